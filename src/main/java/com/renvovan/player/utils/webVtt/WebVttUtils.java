/*
 * Parses WebVTT header and dialogue text through native methods and casts their Object results to
 * WebVttHeader and WebVttDialogue. When i_2.b() is false, both methods return a new empty object
 * instead of calling native code.
 */
package com.renvovan.player.utils.webVtt;

import com.aliyun.utils.i_2;

public class WebVttUtils {
    static {
        i_2.d();
    }

    /**
     * Has no body; calling it only forces class initialisation and so runs i_2.d().
     */
    public static void loadClass() {

    }

    private static native Object nParseWebVttHeader(String dialogue);

    private static native Object nParseWebVttDialogue(Object header, String text);

    public static WebVttHeader parseWebVttHeader(String event) {
        if (!i_2.b()) {
            return new WebVttHeader();
        }
        return (WebVttHeader) nParseWebVttHeader(event);
    }

    public static WebVttDialogue parseWebVttDialogue(Object header, String text) {
        if (!i_2.b()) {
            return new WebVttDialogue();
        }
        return (WebVttDialogue) nParseWebVttDialogue(header, text);
    }
}

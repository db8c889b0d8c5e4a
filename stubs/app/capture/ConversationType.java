// Stand-in for a capture output target (descriptive name app.capture.ConversationType).
package app.capture;

import android.os.Handler;

public class ConversationType {
    public String filePath;
    public Handler handler;
}

// Stand-in for a class of the Aliyun player SDK (obfuscated name).
package com.aliyun.utils;

public class e_2 {
    public d_2 outerListener;

    public void runInBackground() {
        throw new UnsupportedOperationException();
    }
}

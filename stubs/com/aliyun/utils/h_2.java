// Stand-in for a class of the Aliyun player SDK (obfuscated name).
package com.aliyun.utils;

public class h_2 {
    public static java.util.concurrent.ExecutorService h;
    public java.net.URLConnection a;
}

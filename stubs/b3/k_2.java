// Stand-in for a class of AndroidX WorkManager/Room (obfuscated name).
package b3;

public class k_2 {
    public static final Object b = new Object();
    public static final java.util.Map c = new java.util.LinkedHashMap();
    public static android.net.ConnectivityManager.NetworkCallback a;
    public static Object d;
    public static boolean e;
    public static Object f;
}

// Stand-in for a class of AndroidX (obfuscated name).
package androidx.fragment.app;

public class w0 {

}

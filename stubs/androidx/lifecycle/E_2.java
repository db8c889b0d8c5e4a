// Stand-in for a class of AndroidX (obfuscated name).
package androidx.lifecycle;

public interface E_2 {

}

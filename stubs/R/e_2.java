// Stand-in for a class of AndroidX WorkManager/Room (obfuscated name).
package R;

public interface e_2 extends java.util.concurrent.Executor {

}

// Stand-in for the Play services OnCompleteListener (obfuscated name).
package U6;

public interface c_2 {
    void onComplete(h_2 task);
}

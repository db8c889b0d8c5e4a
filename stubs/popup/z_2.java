// Stand-in for AppCompat's MenuPresenter (obfuscated name): g is setCallback.
package popup;

public interface z_2 {
    void g(y_2 callback);
}

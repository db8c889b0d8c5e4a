// Stand-in for a Pigeon/Tasks result role merged into CallbackAdapter (only dead branches use it).
package callbacks;

public interface Callback {
    void onVoidResult(Object result);

    void setResult(Object result);

    Object get();
}

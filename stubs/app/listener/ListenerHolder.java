// Stand-in for a class of Google Play services (renamed here ListenerHolder).
package app.listener;

public class ListenerHolder {
    public final Object lock = new Object();
    public Object listener;
}

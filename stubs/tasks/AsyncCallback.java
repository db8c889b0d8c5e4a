// Stand-in for a class of Google Play services (renamed here AsyncCallback).
package tasks;

public interface AsyncCallback {
}

// Stand-in for a class of Google Play services (renamed here RequestHandler).
package tasks;

public interface RequestHandler {
}

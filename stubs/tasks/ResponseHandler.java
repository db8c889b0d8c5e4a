// Stand-in for a class of Google Play services (renamed here ResponseHandler).
package tasks;

public interface ResponseHandler {
}

// Stand-in for the GMS GoogleApiManager (descriptive name connect.ApiManager).
package connect;

public class ApiManager {
}

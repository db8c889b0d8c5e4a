// Stand-in for the GMS Api.Client interface (descriptive name api.ApiClient).
package api;

public interface ApiClient {
}

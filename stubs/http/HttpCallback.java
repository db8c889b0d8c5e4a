// Stand-in for the mPaaS transport HTTP callback type.
package http;

public interface HttpCallback {
}

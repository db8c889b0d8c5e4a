// Stand-in for the mPaaS transport HTTP request base type.
package download;

public class HttpRequest2 {
}

// Stand-in for the Alipay transport HttpManager (descriptive name).
package app.http;

public class HttpManager {
}

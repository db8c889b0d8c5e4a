// Stand-in for the Alipay transport request tracker (descriptive name app.http.HttpUrlRequest).
package app.http;

public class HttpUrlRequest {
}

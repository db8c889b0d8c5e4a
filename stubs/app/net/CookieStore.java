// Stand-in for the Alipay transport cookie store (descriptive name app.net.CookieStore).
package app.net;

public class CookieStore {
}

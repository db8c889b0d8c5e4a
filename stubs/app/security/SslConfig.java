// Stand-in for the Alipay transport SSL settings (descriptive name app.security.SslConfig).
package app.security;

public class SslConfig {
}

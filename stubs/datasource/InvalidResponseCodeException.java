// Stand-in for Media3's DataSourceException with a reason.
package datasource;

public class InvalidResponseCodeException extends java.io.IOException {
    public int reason;
}

// Stand-in for Media3's DashManifestStaleException.
package failures;

public class LoadFailure extends java.io.IOException {
}

// Stand-in for an androidx.webkit boundary role merged into CallbackAdapter (only dead branches use it).
package sink;

public interface CueSink {
    String[] getSupportedFeatures2();

    org.chromium.support_lib_boundary.StaticsBoundaryInterface getStatics();

    org.chromium.support_lib_boundary.WebkitToCompatConverterBoundaryInterface getWebkitToCompatConverter();
}

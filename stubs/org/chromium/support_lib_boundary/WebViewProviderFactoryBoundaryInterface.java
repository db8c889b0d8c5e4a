// Stand-in for androidx.webkit's WebViewProviderFactoryBoundaryInterface.
package org.chromium.support_lib_boundary;

public interface WebViewProviderFactoryBoundaryInterface {
    String[] getSupportedFeatures();

    java.lang.reflect.InvocationHandler getStatics();

    java.lang.reflect.InvocationHandler getWebkitToCompatConverter();
}

// Stand-in for androidx.webkit's WebkitToCompatConverterBoundaryInterface.
package org.chromium.support_lib_boundary;

public interface WebkitToCompatConverterBoundaryInterface {
}

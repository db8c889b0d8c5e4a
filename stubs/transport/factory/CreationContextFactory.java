// Stand-in for datatransport's backend discovery: the CCT factory is registered under "cct".
package transport.factory;

import android.content.Context;

import com.google.android.datatransport.cct.CctBackendFactory;

public class CreationContextFactory {
    public CreationContextFactory(Context context) {
    }

    public CctBackendFactory getFactory(String backendName) {
        return "cct".equals(backendName) ? new CctBackendFactory() : null;
    }
}

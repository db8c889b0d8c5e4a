// Stand-in for datatransport's CctBackendFactory: creates the CCT backend for a request.
package com.google.android.datatransport.cct;

import transport.backend.BackendRequest;
import transport.backend.TransportBackend;

public class CctBackendFactory {
    public TransportBackend create(BackendRequest request) {
        return new TransportBackend() {
        };
    }
}

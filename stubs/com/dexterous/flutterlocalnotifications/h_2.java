// Stand-in for flutter_local_notifications' PermissionRequestListener (obfuscated name).
package com.dexterous.flutterlocalnotifications;

public interface h_2 {
    void reportPermissionInProgress();

    void reportSuccess(boolean didDisplay);
}

// Stand-in for the SecurityGuard SDK entry: one instance holding the components the native SDK would provide.
package com.alibaba.wireless.security.open;

import android.content.Context;

import com.alibaba.wireless.security.open.initialize.IInitializeComponent;
import com.alibaba.wireless.security.open.securesignature.ISecureSignatureComponent;
import com.alibaba.wireless.security.open.staticdataencrypt.IStaticDataEncryptComponent;
import com.alibaba.wireless.security.open.staticdatastore.IStaticDataStoreComponent;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class SecurityGuardManager {
    private static final SecurityGuardManager INSTANCE = new SecurityGuardManager();
    public static final List<IInitializeComponent.IInitFinishListener> initListeners = new CopyOnWriteArrayList<>();
    public volatile IStaticDataStoreComponent staticDataStore;
    public volatile IStaticDataEncryptComponent staticDataEncrypt;
    public volatile ISecureSignatureComponent secureSignature;

    public static SecurityGuardManager getInstance(Context context) {
        if (context == null) {
            throw new SecException("context is null", 101);
        }
        return INSTANCE;
    }

    /**
     * Only adds listeners to initListeners; nothing here ever calls them back, unlike the SDK.
     */
    public static IInitializeComponent getInitializer() {
        return initListeners::add;
    }

    /**
     * Returns null until something assigns the field, whereas the SDK supplies the component
     * itself.
     */
    public IStaticDataStoreComponent getStaticDataStoreComp() {
        return staticDataStore;
    }

    public IStaticDataEncryptComponent getStaticDataEncryptComp() {
        return staticDataEncrypt;
    }

    public ISecureSignatureComponent getSecureSignatureComp() {
        return secureSignature;
    }
}

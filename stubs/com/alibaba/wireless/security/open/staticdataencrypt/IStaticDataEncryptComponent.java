// Stand-in for the SecurityGuard SDK's static data encryption component.
package com.alibaba.wireless.security.open.staticdataencrypt;

public interface IStaticDataEncryptComponent {
    byte[] staticBinarySafeEncrypt(int mode, String key, byte[] data, String authCode);
}

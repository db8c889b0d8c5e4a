// Stand-in for the Alipay edge SDK native bridge: STEE init/encrypt/decrypt/release as AES-GCM under a per-process key; other events are unknown.
package com.alipay.edge.impl;

import com.alipay.edge.face.EdgeException;

import java.nio.ByteBuffer;
import java.security.SecureRandom;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.SecretKey;
import javax.crypto.spec.GCMParameterSpec;

public final class EdgeNativeBridge {
    private static SecretKey key;

    public static synchronized Object scpInvokeEvent(int event, Object... args) throws EdgeException {
        try {
            switch (event) {
                case 314226050: // STEE init
                    if (key == null) {
                        KeyGenerator gen = KeyGenerator.getInstance("AES");
                        gen.init(256);
                        key = gen.generateKey();
                    }
                    return 0;
                case -607803491: { // STEE encrypt
                    requireInit();
                    byte[] iv = new byte[12];
                    new SecureRandom().nextBytes(iv);
                    Cipher c = Cipher.getInstance("AES/GCM/NoPadding");
                    c.init(Cipher.ENCRYPT_MODE, key, new GCMParameterSpec(128, iv));
                    byte[] body = c.doFinal((byte[]) args[0]);
                    return ByteBuffer.allocate(12 + body.length).put(iv).put(body).array();
                }
                case -1791144970: { // STEE decrypt
                    requireInit();
                    byte[] in = (byte[]) args[0];
                    Cipher c = Cipher.getInstance("AES/GCM/NoPadding");
                    c.init(Cipher.DECRYPT_MODE, key, new GCMParameterSpec(128, in, 0, 12));
                    return c.doFinal(in, 12, in.length - 12);
                }
                case -1413028800: // STEE release
                    key = null;
                    return null;
                default:
                    throw new EdgeException(2);
            }
        } catch (EdgeException e) {
            throw e;
        } catch (Exception e) {
            throw new EdgeException(4);
        }
    }

    private static void requireInit() throws EdgeException {
        if (key == null) {
            throw new EdgeException(3);
        }
    }
}

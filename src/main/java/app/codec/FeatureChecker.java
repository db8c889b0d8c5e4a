/*
 * Implements four unrelated callbacks: a text predicate that rejects every input, a logger for
 * failed feature-availability checks, a test for whether a class is a Wire protobuf Message, and a
 * KeyPairGenerator lookup by algorithm name.
 */
package app.codec;

import logging.ExceptionLogger;

import api.ClientCodec;

import response.ResponseHandler;

import android.util.Log;

import com.mpaas.thirdparty.squareup.wire.Message;

import java.security.KeyPairGenerator;
import java.security.NoSuchAlgorithmException;
import java.security.Provider;

import crypto.DigestProvider;

import text.TextPredicate;

public class FeatureChecker implements ClientCodec, ResponseHandler, DigestProvider, TextPredicate {
    public boolean isSupported(CharSequence mask) {
        return false;
    }

    @Override
    public void onFailure(Exception e1) {
        Log.e("OptionalModuleUtils", "Failed to check feature availability", e1);
    }

    public boolean isPbBean(Class cls) {
        // Any Throwable, such as a NullPointerException for a null class, is logged under the
        // WireProtobufCodecImpl tag and answered with false.
        try {
            return Message.class.isAssignableFrom(cls);
        } catch (Throwable e2) {
            ExceptionLogger.logWithPrefix(e2, new StringBuilder("isPBBean class "), "WireProtobufCodecImpl");
            return false;
        }
    }

    @Override
    public Object getInstance(String str, Provider provider) throws NoSuchAlgorithmException {
        // A null provider falls back to the platform's provider search; otherwise only the given
        // provider is asked.
        if (provider == null) {
            return KeyPairGenerator.getInstance(str);
        }
        return KeyPairGenerator.getInstance(str, provider);
    }
}

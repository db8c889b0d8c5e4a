/*
 * Decodes a byte array into a reflected Type through RtcAlias after validating config. snapshot
 * reads the type from the inherited registry field and the bytes from context, and returns null
 * for void. A PbException passes through unchanged; any other failure is logged with its stack
 * trace and wrapped in a PbException with code 10. Creating a default bean always throws.
 */
package serial.pb;

import java.lang.reflect.Type;

import codec.RtcAlias;

import config.DeserializeConfig;

import errors.PbException;

import app.core.registry.BaseRegistry;

import app.media.signature.CommonUtils;
import util.SignatureLogger;

import validation.ConfigValidator;

public class PbDeserializer extends BaseRegistry {
   @Override
   public Object snapshot() {
      Type type = (Type) super.registry;
      try {
         ConfigValidator.validate(config);
         return type == void.class ? null : RtcAlias.getInstance().decode(type, (byte[]) super.context);
      } catch (Throwable e) {
         // Rethrown as is so that its own code is kept rather than rewrapped as code 10.
         if (e instanceof PbException)
            throw (PbException) e;
         SignatureLogger.error("PBDeserializer", CommonUtils.stackTraceOf(e));
         throw new PbException(10, e);
      }
   }

   @Override
   public Object newDefaultBean() {
      throw new UnsupportedOperationException();
   }

   @Override
   public Object createDefaultBean() {
      throw new UnsupportedOperationException();
   }

   public PbDeserializer(Type type, byte[] obj) {
      super(type, obj);
   }

   public DeserializeConfig config;
}

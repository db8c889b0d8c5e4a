// Stand-in for mPaaS RPC's protobuf deserializer facade (renamed codec.RtcAlias): hands the bytes to the target type's parseFrom.
package codec;

import java.lang.reflect.Type;

public final class RtcAlias {
    private static final RtcAlias INSTANCE = new RtcAlias();

    public static RtcAlias getInstance() {
        return INSTANCE;
    }

    public Object decode(Type type, byte[] data) throws Exception {
        return ((Class<?>) type).getMethod("parseFrom", byte[].class).invoke(null, (Object) data);
    }
}

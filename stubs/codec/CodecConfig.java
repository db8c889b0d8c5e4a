// Stand-in for the Alipay transport monitor record (decompiled as codec.CodecConfig; same as monitor/perf.CodecConfig).
package codec;

public class CodecConfig {
    public Object subType;
    public final java.util.Map<String, Object> extras = new java.util.LinkedHashMap<>();

    public Object category;
    public Object type;
    public Object bizName;
    public Object bizType;
    public Object level;
    public final java.util.HashMap<String, Object> extParams = new java.util.HashMap<>();
    /** The same map under the other decompiled name. */
    public final java.util.HashMap params = extParams;

    @Override
    public String toString() {
        return "type=" + type + ",bizName=" + (bizName != null ? bizName : bizType) + ",subType=" + subType + ",category=" + category + ",level=" + level + ",params=" + extParams + extras;
    }

    public CodecConfig(int unused) {
    }

    public Object param;
}

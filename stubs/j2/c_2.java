// Stand-in for Media3's TtmlNode (obfuscated name; only dead branches of IpRankCache use it).
package j2;

public abstract class c_2 {
    public String h;

    public abstract void d(java.util.TreeSet<Long> out, boolean descendsPNode);

    public abstract void g(long timeUs, String regionId, java.util.List<Object> regionImageOutputs);

    public abstract void i(long timeUs, boolean descendsPNode, String regionId, java.util.Map<Object, Object> regionOutputs);

    public abstract void h(long timeUs, java.util.Map<?, ?> globalStyles, java.util.Map<?, ?> regionMap, String regionId, java.util.Map<Object, Object> regionOutputs);
}

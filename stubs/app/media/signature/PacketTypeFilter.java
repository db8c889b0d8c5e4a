// Stand-in for the mPaaS push SDK's packet type filter (obfuscated name).
package app.media.signature;

public class PacketTypeFilter {
    public int type;

    public PacketTypeFilter(int type, boolean strict) {
        this.type = type;
    }
}

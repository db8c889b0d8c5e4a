// Stand-in for a GMS client holding its service proxy.
package plugin.videoplayer;

public interface ServiceClient {
    Object getService();
}

// Stand-in for a GMS service proxy.
package plugin.videoplayer;

public class ServiceProxy extends ipc.BaseProxy {
}

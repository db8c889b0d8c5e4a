// Stand-in for a plugin's engine-binding state (descriptive name plugin.PluginState): engine.listener receives results.
package plugin;

public class PluginState {
    public PluginState engine;
    public Object listener;
}

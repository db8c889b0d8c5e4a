// Stand-in for a class of the Flutter engine / plugins (renamed here TextInputChannelState).
package systemchannels;

public class TextInputChannelState {
    public Object data;
    public boolean frameworkRequestedData;
    public boolean engineProvidedData;
    public boolean waitForData;
    public V9.r_2 pendingResult;

    /** restoration data as the map the framework reads. */
    public static java.util.HashMap packageData(byte[] data) {
        java.util.HashMap map = new java.util.HashMap();
        map.put("enabled", Boolean.TRUE);
        map.put("data", data);
        return map;
    }
}

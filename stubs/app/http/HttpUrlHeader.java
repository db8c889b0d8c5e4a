// Stand-in for the mPaaS RPC HttpUrlHeader (obfuscated name).
package app.http;

public class HttpUrlHeader {
    public final java.util.LinkedHashMap<String, java.util.List<String>> headers = new java.util.LinkedHashMap<>();

    public void addHeader(String name, String value) {
        headers.computeIfAbsent(name, k -> new java.util.ArrayList<>()).add(value);
    }

    @Override
    public String toString() {
        return headers.toString();
    }
}

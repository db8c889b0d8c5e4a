// Stand-in for a GMS SafeParcelable request (obfuscated name).
package app.remote;

public class RemoteRequest {
}

// Stand-in for a GMS SafeParcelable request.
package payload;

public interface Payload extends android.os.Parcelable {
}

// Stand-in for com.google.android.gms.tasks.OnFailureListener (obfuscated name).
package response;

public interface ResponseHandler {
    void onFailure(Exception e);
}

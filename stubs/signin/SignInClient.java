// Stand-in for the GMS sign-in client (descriptive name signin.SignInClient): the binder callbacks post to handler and report to callbacks.
package signin;

import android.os.Handler;

import app.parcel.SignInServiceStub;
import app.tasks.ResultCallback;

public class SignInClient extends SignInServiceStub {
    public final Handler handler;
    public ResultCallback callbacks;

    public SignInClient(Handler handler) {
        super("com.google.android.gms.signin.internal.ISignInCallbacks", 0);
        this.handler = handler;
    }
}

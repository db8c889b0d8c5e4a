/*
 * Decodes incoming binder transactions by code. Each known code reads its typed arguments from the
 * request parcel and then confirms the end of the parcel. Code 8 also builds a refresh task from
 * the ResponseHolder and posts it to the client's handler.
 */
package app.parcel;

import android.os.Parcel;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.Status;

import binder.ServiceStubBase;
import binder.StubHelper;

import response.ResponseData;

import signin.SignInClient;

import callbacks.IpRefreshTask;

public abstract class SignInServiceStub extends ServiceStubBase {
    public SignInServiceStub(String descriptor, int version) {
        super(descriptor, version);
    }

    @Override
    public final boolean dispatchTransaction(int code, Parcel paramParcel1, Parcel paramParcel2) {
        GoogleSignInAccount accountInfo;
        IntentHolder intentHolder;
        ResponseData responseData;
        Status status;
        StringListHolder stringListHolder;
        ResponseHolder holder;
        switch (code) {
            case 4:
                // Every case calls checkEnd after its last read, so the read order for each code
                // must match what the sender writes.
                status = (Status) StubHelper.readTyped(paramParcel1, Status.CREATOR);
                StubHelper.checkEnd(paramParcel1);
                break;
            case 3:
                responseData = (ResponseData) StubHelper.readTyped(paramParcel1, ResponseData.CREATOR);
                intentHolder = (IntentHolder) StubHelper.readTyped(paramParcel1, IntentHolder.CREATOR);
                StubHelper.checkEnd(paramParcel1);
                break;
            case 8:
                holder = (ResponseHolder) StubHelper.readTyped(paramParcel1, ResponseHolder.CREATOR);
                StubHelper.checkEnd(paramParcel1);
                // This cast requires the concrete subclass to be a SignInClient; any other
                // subclass fails here with a ClassCastException on code 8.
                SignInClient client = (SignInClient) this;
                IpRefreshTask task = new IpRefreshTask(client, holder, 12, false);
                // The task is handed to the client's handler instead of being run inside the
                // dispatch call.
                client.handler.post(task);
                break;
            case 6:
                status = (Status) StubHelper.readTyped(paramParcel1, Status.CREATOR);
                StubHelper.checkEnd(paramParcel1);
                break;
            case 7:
                status = (Status) StubHelper.readTyped(paramParcel1, Status.CREATOR);
                accountInfo = (GoogleSignInAccount) StubHelper.readTyped(paramParcel1, GoogleSignInAccount.CREATOR);
                StubHelper.checkEnd(paramParcel1);
                break;
            case 9:
                stringListHolder = (StringListHolder) StubHelper.readTyped(paramParcel1, StringListHolder.CREATOR);
                StubHelper.checkEnd(paramParcel1);
                break;
            default:
                return false;
        }
        paramParcel2.writeNoException();
        return true;
    }
}

// Stand-in for the mPaaS push SDK's register task (run by the connection manager's task queue): sends the login packet.
package task;

import app.bindservice.ConnectionManager;
import app.packet.Message2;

import com.alipay.pushsdk.rpc.info.Infos;

import org.json.JSONException;
import org.json.JSONObject;

import push.core.ClientIdManager;

public final class RegisterTask extends BaseTask {
    public final ConnectionManager manager;

    public RegisterTask(ConnectionManager manager) {
        this.manager = manager;
    }

    @Override
    public void run() {
        Message2 login = new Message2();
        login.type = 0;
        try {
            login.setBody(new JSONObject().put("clientId", ClientIdManager.getInstance(manager.context).clientId)
                    .put("appId", Infos.info.appId(manager.context)).put("workspaceId", Infos.info.worksapceId(manager.context))
                    .put("osType", Infos.info.osType()).toString());
        } catch (JSONException e) {
            ConnectionManager.log("register: " + e);
            return;
        }
        manager.send(login);
    }
}

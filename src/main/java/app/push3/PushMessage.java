/*
 * Parses a push JSON payload into a flat message. Field k supplies the key, and the MPPushMsg
 * built from bData supplies the content, title, urls, params and action. Non-silent messages get
 * category 0; silent ones get 2 for a diagnosis task and 4 otherwise.
 */
package app.push3;

import android.text.TextUtils;

import com.alipay.pushsdk.data.MPPushMsg;

import org.json.JSONException;
import org.json.JSONObject;

public final class PushMessage {
   public String content;
   public String title;
   public String key;
   public String category;
   public String url;
   public String customId;
   public String diagnosisFlag;
   public int action;
   public String params;
   public String imageUrl;
   public String iconUrl;

   public static PushMessage parse(String json) throws JSONException {
      JSONObject object = new JSONObject(json);
      String key = object.optString("k");
      String body = object.optString("bData");
      // optString returns an empty string for a missing key, so a missing or empty k returns null
      // before bData is parsed.
      if (TextUtils.isEmpty(key)) {
         return null;
      } else {
         MPPushMsg msg = com.alipay.pushsdk.data.a_2.a(body);
         PushMessage message = new PushMessage();
         message.content = msg.getContent();
         message.key = key;
         message.title = msg.getTitle();
         message.url = msg.getUrl();
         message.customId = msg.getCustomId();
         String category;
         if (!msg.isSilent()) {
            category = "0";
         } else {
            label39: {
               JSONObject paramsObject;
               String templateCode;
               try {
                  paramsObject = new JSONObject(msg.getParams());
                  // ALIMpsTemplateCode takes precedence; templateCode is read only as the fallback
                  // when the first field is absent.
                  templateCode = paramsObject.optString("ALIMpsTemplateCode", paramsObject.optString("templateCode"));
               } catch (JSONException e) {
                  // Params that are not valid JSON still leave the silent message in category 4.
                  category = "4";
                  break label39;
               }

               category = "4";
               // Either the template code or this exact title marks a diagnosis task, giving
               // category 2.
               if ("MANALISYS_DIAGNOSIS_TASK".equals(templateCode) || "诊断任务".equals(msg.getTitle())) {
                  category = "2";
               }
            }
         }

         message.category = category;
         String flag = "0";
         // diagnosisFlag is 1 only for category 2, so it mirrors the diagnosis branch.
         if (category.equals("2")) {
            flag = "1";
         }

         message.diagnosisFlag = flag;
         // action becomes 0 only when the action string is exactly 0; any other value becomes 1.
         boolean defaultAction = msg.getAction().equals("0");
         short actionValue;
         if (!defaultAction) {
            actionValue = 1;
         } else {
            actionValue = 0;
         }

         message.action = actionValue;
         message.params = msg.getParams();
         message.imageUrl = msg.getImageUrl();
         message.iconUrl = msg.getIconUrl();
         return message;
      }
   }
}

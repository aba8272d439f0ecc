/*
 * Maps each Unity event name to an action, with one constant per event, each overriding handle.
 * MainActivity picks the constant with valueOf on the name Unity sent. Three constants act on the
 * activity stored in Unity2AndroidManager, which is null until MainActivity.onCreate runs. SDK
 * hands the message body on to every loaded SDK.
 */
package reset.com.unity2android;

import org.json.JSONException;
import org.json.JSONObject;

import reset.com.unity2android.handler.BaseUnityEventHandle;
import reset.com.unity2android.sdk.IDoToSdk;
import reset.com.unity2android.sdk.ISdk;
import reset.com.unity2android.sdk.SdkManager;

public enum UnityEventHandler implements BaseUnityEventHandle {

    RESTART {
        @Override
        public void handle(String msg) {
            // msg is ignored, so any body works.
            AndroidUtil.RestartApp(Unity2AndroidManager.getInstance().mainActivity);
        }
    },

    INSTALLAPP {
        @Override
        public void handle(String msg) throws JSONException {
            // msg must be a JSON object with a "path" key. A missing key or bad JSON throws
            // JSONException, which MainActivity catches and prints.
            JSONObject obj = new JSONObject(msg);
            String path = obj.getString("path");
            AndroidUtil.InstallApk(Unity2AndroidManager.getInstance().mainActivity, path);
        }
    },

    SHOWTOAST {
        @Override
        public void handle(String msg) throws JSONException {
            JSONObject obj = new JSONObject(msg);
            String showMsg = obj.getString("msg");
            AndroidUtil.ShowToast(Unity2AndroidManager.getInstance().mainActivity, showMsg);
        }
    },

    SDK {
        @Override
        public void handle(final String data) {
            SdkManager.getInstance().AllSDKDo(new IDoToSdk() {
                @Override
                public void DoToSdk(ISdk sdk) {
                    // The body goes to every SDK raw and unparsed, so each SDK has to decide
                    // whether the message is meant for it.
                    sdk.HandleUnityMessage(data);
                }
            });
        }
    }

}

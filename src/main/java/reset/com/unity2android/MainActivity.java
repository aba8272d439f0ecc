/*
 * Forwards each activity lifecycle callback of the Unity player activity to every loaded SDK
 * through SdkManager.AllSDKDo, calling super first each time. It also takes messages from Unity by
 * event name and runs the matching UnityEventHandler on the UI thread. The SDK set is loaded in
 * MainApplication.onCreate, which Android runs before any activity is created, so every forward
 * here reaches the same SDKs. SDKs get the activity itself through ISdk.Activity(), which reads
 * the field set in onCreate.
 */
package reset.com.unity2android;

import android.content.Intent;
import android.os.Bundle;

import com.unity3d.player.UnityPlayerActivity;

import org.json.JSONException;

import reset.com.unity2android.sdk.IDoToSdk;
import reset.com.unity2android.sdk.ISdk;
import reset.com.unity2android.sdk.SdkManager;

public class MainActivity extends UnityPlayerActivity {

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The bundle may be null on a fresh start.
        // Set before the SDKs run so that ISdk.Activity() already returns this activity inside
        // OnActivityCreate.
        Unity2AndroidManager.getInstance().mainActivity = this;
        // Each SDK receives the same bundle. The SDKs run in the map's iteration order, not in the
        // order they appear in the sdkList resource.
        SdkManager.getInstance().AllSDKDo(new IDoToSdk() {
            @Override
            public void DoToSdk(ISdk sdk) {
                sdk.OnActivityCreate(savedInstanceState);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        SdkManager.getInstance().AllSDKDo(new IDoToSdk() {
            @Override
            public void DoToSdk(ISdk sdk) {
                sdk.OnActivityResume();
            }
        });
    }

    @Override
    protected void onStart() {
        super.onStart();
        SdkManager.getInstance().AllSDKDo(new IDoToSdk() {
            @Override
            public void DoToSdk(ISdk sdk) {
                sdk.OnActivityStart();
            }
        });
    }

    @Override
    protected void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every SDK sees every result, whichever of them started the request, so each one must
        // filter on requestCode itself.
        SdkManager.getInstance().AllSDKDo(new IDoToSdk() {
            @Override
            public void DoToSdk(ISdk sdk) {
                sdk.OnActivityResult(requestCode, resultCode, data);
            }
        });
    }

    @Override
    protected void onNewIntent(final Intent intent) {
        super.onNewIntent(intent);
        SdkManager.getInstance().AllSDKDo(new IDoToSdk() {
            @Override
            public void DoToSdk(ISdk sdk) {
                sdk.OnActivityNewIntent(intent);
            }
        });
    }

    @Override
    protected void onPause() {
        super.onPause();
        SdkManager.getInstance().AllSDKDo(new IDoToSdk() {
            @Override
            public void DoToSdk(ISdk sdk) {
                sdk.OnActivityPause();
            }
        });
    }

    @Override
    protected void onStop() {
        super.onStop();
        SdkManager.getInstance().AllSDKDo(new IDoToSdk() {
            @Override
            public void DoToSdk(ISdk sdk) {
                sdk.OnActivityStop();
            }
        });
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        SdkManager.getInstance().AllSDKDo(new IDoToSdk() {
            @Override
            public void DoToSdk(ISdk sdk) {
                sdk.OnActivityRestart();
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Super has already run, so SDKs are told after the activity is destroyed.
        // Unity2AndroidManager.mainActivity still refers to this instance afterwards.
        SdkManager.getInstance().AllSDKDo(new IDoToSdk() {
            @Override
            public void DoToSdk(ISdk sdk) {
                sdk.OnActivityDestroy();
            }
        });
    }

    /**
     * The work is posted to the UI thread, so the caller's thread returns before the handler runs.
     * For example, name "SHOWTOAST" with msg {"msg":"hi"} runs UnityEventHandler.SHOWTOAST.handle
     * on the UI thread.
     */
    public void OnReceiveUnityMessage(final String name, final String msg) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    // valueOf needs the exact, case-sensitive constant name, and only
                    // JSONException is caught here. An unknown name throws
                    // IllegalArgumentException from inside the posted Runnable.
                    UnityEventHandler.valueOf(name).handle(msg);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }
}

/*
 * Base class for pluggable SDKs that SdkManager loads by reflection. Every hook is a no-op, so a
 * subclass overrides only the callbacks it needs. The hooks are driven by MainApplication,
 * MainActivity and the SDK event from Unity. Subclasses reach the host objects through the two
 * accessors, which read the fields stored in Unity2AndroidManager.
 */
package reset.com.unity2android.sdk;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;

import reset.com.unity2android.MainActivity;
import reset.com.unity2android.MainApplication;
import reset.com.unity2android.Unity2AndroidManager;

public abstract class ISdk {
    /**
     * Returns null until MainActivity.onCreate has stored the activity, which includes any call
     * made while the SDK is being constructed or in OnApplicationCreate.
     */
    public MainActivity Activity() {
        return Unity2AndroidManager.getInstance().mainActivity;
    }

    public MainApplication Application() {
        // MainApplication stores itself before loading any SDK, so this is already set inside SDK
        // constructors.
        return Unity2AndroidManager.getInstance().mainApplication;
    }

    /// Application
    public void OnApplicationCreate() {
    }

    public void OnApplicationConfigurationChanged(Configuration newConfig) {
    }

    public void OnApplicationLowMemory() {
    }

    public void OnApplicataionTrimMemory(int level) {
    }

    public void OnApplicationTerminate() {
    }
    /// Application


    /// Activity
    public void OnActivityCreate(Bundle savedInstanceState) {
    }

    public void OnActivityStart() {
    }

    public void OnActivityResult(int requestCode, int resultCode, Intent data) {
    }

    public void OnActivityNewIntent(Intent intent) {
    }

    public void OnActivityResume() {
    }

    public void OnActivityPause() {
    }

    public void OnActivityRestart() {
    }

    public void OnActivityStop() {
    }

    public void OnActivityDestroy() {
    }
    /// Activity

    public void HandleUnityMessage(String data) {}
}

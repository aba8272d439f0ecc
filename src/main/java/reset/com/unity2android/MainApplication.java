/*
 * Creates the SDK set once per process and forwards application-level callbacks to it. onCreate
 * first publishes this application, then reads the comma-separated SDK names from the string
 * resource sdkList and loads them. Only after that does it tell each SDK the application was
 * created; the other overrides just call super and forward to every SDK.
 */
package reset.com.unity2android;

import android.app.Application;
import android.content.res.Configuration;

import reset.com.unity2android.sdk.IDoToSdk;
import reset.com.unity2android.sdk.ISdk;
import reset.com.unity2android.sdk.SdkManager;

public class MainApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        // Set before Load, so SDK constructors and OnApplicationCreate can already reach this
        // through ISdk.Application().
        Unity2AndroidManager.getInstance().mainApplication = this;

        // The code treats an id of 0 as no such resource and keeps the empty list.
        int id = AndroidUtil.GetR(this, "string", "sdkList");
        String sdkList = "";

        if (id != 0) {
            sdkList = getString(id);
        }
        // When there is no resource, "" equals SdkManager's initial list, so Load returns at once
        // and the map stays empty. Every forward in this class then does nothing.
        SdkManager.getInstance().Load(sdkList);
        SdkManager.getInstance().AllSDKDo(new IDoToSdk() {
            @Override
            public void DoToSdk(ISdk sdk) {
                sdk.OnApplicationCreate();
            }
        });
    }

    @Override
    public void onConfigurationChanged(final Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        SdkManager.getInstance().AllSDKDo(new IDoToSdk() {
            @Override
            public void DoToSdk(ISdk sdk) {
                sdk.OnApplicationConfigurationChanged(newConfig);
            }
        });
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        SdkManager.getInstance().AllSDKDo(new IDoToSdk() {
            @Override
            public void DoToSdk(ISdk sdk) {
                sdk.OnApplicationLowMemory();
            }
        });
    }

    @Override
    public void onTrimMemory(final int level) {
        super.onTrimMemory(level);
        SdkManager.getInstance().AllSDKDo(new IDoToSdk() {
            @Override
            public void DoToSdk(ISdk sdk) {
                sdk.OnApplicataionTrimMemory(level);
            }
        });
    }

    @Override
    public void onTerminate() {
        super.onTerminate();
        SdkManager.getInstance().AllSDKDo(new IDoToSdk() {
            @Override
            public void DoToSdk(ISdk sdk) {
                sdk.OnApplicationTerminate();
            }
        });
    }
}

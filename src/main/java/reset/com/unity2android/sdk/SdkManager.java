/*
 * Singleton registry that turns a comma-separated list of names into ISdk instances by reflection
 * and keeps them in a map keyed by trimmed name. Load rebuilds the map when the list changes.
 * AllSDKDo is the single fan-out point that the application, the activity and Unity events use to
 * reach every SDK.
 */
package reset.com.unity2android.sdk;

import android.util.Log;

import java.util.HashMap;
import java.util.Map;

public class SdkManager {
    private SdkManager() {
    }

    private static SdkManager instance = new SdkManager();

    public static SdkManager getInstance() {
        return instance;
    }

    /**
     * Keys are trimmed names. Since it is a HashMap, the iteration order in AllSDKDo is
     * unspecified.
     */
    private Map<String, ISdk> sdkMap = new HashMap<>();

    private String sdkList = "";

    public void Load(String sdkList) {
        Load(sdkList, false);
    }

    public void Load(String sdkList, boolean forceReload) {
        // The same list as last time is skipped unless forced. The initial "" makes a first
        // Load("") a no-op.
        if (sdkList != null && sdkList.equals(this.sdkList) && !forceReload) {
            return;
        }
        this.sdkList = sdkList;
        // "a,,b" splits to ["a", "", "b"], and AddSDK logs the empty entry and skips it. Only a
        // string made of commas alone, such as ",,", gives length 0, because split drops trailing
        // empty strings.
        String[] sdks = sdkList.split(",");
        if (sdks.length == 0) {
            return;
        }

        RemoveAllSDK();
        for (String sdk : sdks) {
            AddSDK(sdk);
        }
    }

    /**
     * A duplicate name replaces the earlier instance under the same key. On any failure the method
     * logs and returns, leaving the map unchanged.
     */
    public void AddSDK(String sdkName) {
        if (sdkName != null && !sdkName.equals("")) {
            Class<?> type = null;
            ISdk sdk = null;
            ///Class Check
            try {
                // Spaces are trimmed, so " a" loads wdsdk_a and is stored under "a".
                type = Class.forName("com.wooduan.wdsdk.wdsdk_" + sdkName.trim());
            } catch (Exception exp) {
                Log.e("Unity", "sdk class not found : com.wooduan.wdsdk.wdsdk_" + sdkName.trim());
                return;
            }
            ///Class Check

            ///object check
            try {
                // The class needs an accessible no-argument constructor. A class that is not an
                // ISdk fails the cast, and that exception is caught here too.
                sdk = (ISdk) type.newInstance();
            } catch (Exception exp) {
                Log.e("Unity", "sdk class object create failed : com.wooduan.wdsdk.wdsdk_" + sdkName.trim());
                return;
            }
            ///object check
            sdkMap.put(sdkName.trim(), sdk);
        } else {
            Log.e("sdk", "sdkName can not by null");
        }
    }


    /**
     * Lookup is by trimmed name, so GetSDK(" a") returns null even after " a" was loaded as "a".
     */
    public ISdk GetSDK(String sdkName) {
        if (sdkMap.containsKey(sdkName)) {
            return sdkMap.get(sdkName);
        }
        return null;
    }

    public void RemoveAllSDK() {
        sdkMap.clear();
    }

    /**
     * Runs synchronously on the caller's thread. An exception from one SDK stops the loop before
     * the SDKs that remain.
     */
    public void AllSDKDo(IDoToSdk act) {
        for (ISdk sdk : sdkMap.values()) {
            act.DoToSdk(sdk);
        }
    }
}

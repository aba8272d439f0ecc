/*
 * Callback that SdkManager.AllSDKDo invokes once per loaded SDK.
 */
package reset.com.unity2android.sdk;

public interface IDoToSdk {
    void DoToSdk(ISdk sdk);
}

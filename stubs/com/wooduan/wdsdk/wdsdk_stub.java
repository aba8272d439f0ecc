package com.wooduan.wdsdk;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.util.Log;

import java.util.Arrays;

import reset.com.unity2android.sdk.ISdk;

/**
 * Stand-in SDK plugin (a game's third-party SDK wrapper is not rebuilt here), loaded through
 * sdkList as "stub": it logs each hook it receives with its arguments.
 */
public class wdsdk_stub extends ISdk {
    private static void log(String hook, Object... args) {
        Log.i("wdsdk_stub", hook + " " + Arrays.toString(args));
    }

    @Override
    public void OnApplicationCreate() {
        log("OnApplicationCreate");
    }

    @Override
    public void OnApplicationConfigurationChanged(Configuration newConfig) {
        log("OnApplicationConfigurationChanged", newConfig);
    }

    @Override
    public void OnApplicationLowMemory() {
        log("OnApplicationLowMemory");
    }

    @Override
    public void OnApplicataionTrimMemory(int level) {
        log("OnApplicataionTrimMemory", level);
    }

    @Override
    public void OnApplicationTerminate() {
        log("OnApplicationTerminate");
    }

    @Override
    public void OnActivityCreate(Bundle savedInstanceState) {
        log("OnActivityCreate", savedInstanceState, "Activity()=" + Activity());
    }

    @Override
    public void OnActivityStart() {
        log("OnActivityStart");
    }

    @Override
    public void OnActivityResult(int requestCode, int resultCode, Intent data) {
        log("OnActivityResult", requestCode, resultCode, data);
    }

    @Override
    public void OnActivityNewIntent(Intent intent) {
        log("OnActivityNewIntent", intent);
    }

    @Override
    public void OnActivityResume() {
        log("OnActivityResume");
    }

    @Override
    public void OnActivityPause() {
        log("OnActivityPause");
    }

    @Override
    public void OnActivityRestart() {
        log("OnActivityRestart");
    }

    @Override
    public void OnActivityStop() {
        log("OnActivityStop");
    }

    @Override
    public void OnActivityDestroy() {
        log("OnActivityDestroy");
    }

    @Override
    public void HandleUnityMessage(String data) {
        log("HandleUnityMessage", data);
    }
}

/*
 * An eagerly created singleton that holds the running activity and application for SDK code. It
 * also provides helpers that send a string to a method on a Unity game object.
 */
package reset.com.unity2android;

import com.unity3d.player.UnityPlayer;

public class Unity2AndroidManager {
    private Unity2AndroidManager() {
    }

    private static Unity2AndroidManager instance = new Unity2AndroidManager();

    public static Unity2AndroidManager getInstance() {
        return instance;
    }

    public MainActivity mainActivity;

    public MainApplication mainApplication;


    /**
     * The overloads chain downwards: SendUnityMessage("OnX") becomes ("OnX", "") and then
     * UnitySendMessage("DeviceManager", "OnX", "").
     */
    public static void SendUnityMessage(String func) {
        SendUnityMessage(func, "");
    }

    public static void SendUnityMessage(String func, String args) {
        SendUnityMessage("DeviceManager", func, args);
    }

    public static void SendUnityMessage(String go, String func, String args) {
        UnityPlayer.UnitySendMessage(go, func, args);
    }

}

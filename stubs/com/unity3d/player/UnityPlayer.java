package com.unity3d.player;

import android.util.Log;

/**
 * Stand-in for the Unity engine's player, which is not rebuilt here: a message sent to the game
 * is only logged.
 */
public class UnityPlayer {
    public static void UnitySendMessage(String gameObject, String method, String args) {
        // This only logs, unlike Unity, which calls the method on the named GameObject.
        Log.i("Unity", gameObject + "." + method + "(" + args + ")");
    }
}

/*
 * Stand-in for the Unity engine's UnityPlayer, which is not rebuilt here. It is the view that the
 * activity shows, and UnitySendMessage writes each message that Unity would receive to the
 * Android log, tag "UnityPlayer", as <object>.<method>(<message>).
 */
package com.unity3d.player;

import android.content.Context;
import android.util.Log;
import android.widget.FrameLayout;

public class UnityPlayer extends FrameLayout {
    public UnityPlayer(Context context) {
        super(context);
    }

    public static void UnitySendMessage(String obj, String method, String message) {
        Log.i("UnityPlayer", obj + "." + method + "(" + message + ")");
    }
}

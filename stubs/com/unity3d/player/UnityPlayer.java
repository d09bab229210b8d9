// Stand-in for Unity's player: Unity, the host, is not rebuilt here. UnitySendMessage logs the game
// object, method and message under the tag "Unity", where a run or a test can read them.
package com.unity3d.player;

import android.util.Log;

public class UnityPlayer {
    public static void UnitySendMessage(String gameObject, String method, String message) {
        Log.i("Unity", gameObject + "." + method + "(" + message + ")");
    }
}

// Stand-in for Unity's player activity: Unity, the host, is not rebuilt here. It is a plain
// Activity, so that MobileKitActivity can start and run without the engine.
package com.unity3d.player;

import android.app.Activity;

public class UnityPlayerActivity extends Activity {
}

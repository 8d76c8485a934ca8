// Stand-in for Unity's player activity.
package com.unity3d.player;

import android.app.Activity;

/**
 * Empty, unlike Unity's, which creates a player.
 */
public class UnityPlayerActivity extends Activity
{
}

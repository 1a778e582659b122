// Stand-in for Unity's UnityPlayer, which only a Unity game has: the host sets currentActivity,
// and UnitySendMessage logs the message instead of handing it to a game object.
package com.unity3d.player;

import android.app.Activity;
import android.util.Log;

public class UnityPlayer
{
	public static Activity currentActivity;
	
	public static void UnitySendMessage(String gameObject, String method, String arg)
	{
		Log.i("UnityPlayer", gameObject + "." + method + "(" + arg + ")");
	}
}

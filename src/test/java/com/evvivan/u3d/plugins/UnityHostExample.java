package com.evvivan.u3d.plugins;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;

import com.evvivan.u3d.plugins.flurry.FlurryPlugin;
import com.evvivan.u3d.plugins.google.admob.AdMobBanner;
import com.unity3d.player.UnityPlayer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/**
 * The start: Unity can't be had here, so this does Unity's part under Robolectric and prints the
 * log. Run it with: mvn -B -q test -Dtest=UnityHostExample
 */
@RunWith(RobolectricTestRunner.class)
public class UnityHostExample
{
	@Test
	public void runGame()
	{
		ShadowLog.stream = System.out;
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		// A game's manifest gives its version name and the permissions that
		// src/main/AndroidManifest.xml asks for.
		shadowOf(activity.getPackageManager()).getInternalMutablePackageInfo(activity.getPackageName()).versionName = "1.0";
		shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.INTERNET, Manifest.permission.ACCESS_NETWORK_STATE);
		UnityPlayer.currentActivity = activity;
		
		FlurryPlugin flurry = FlurryPlugin.getInstance();
		flurry.configureSession("EXAMPLE_API_KEY", true, false, true, true, true);
		flurry.startSession();
		flurry.logEvent("level_complete", new String[] { "level" + flurry.getSeparator() + "3", "hard" }, true);
		flurry.endTimedEvent("level_complete", null);
		flurry.setUserId("player-1");
		flurry.setAge(30);
		flurry.logPageView();
		flurry.logError("E1", "example error", "at Game.update");
		flurry.endSession();
		
		AdMobBanner.getInstance().createBanner("EXAMPLE_AD_UNIT", true, "EXAMPLE_DEVICE", false, 0, 3, 0, 0);
	}
}

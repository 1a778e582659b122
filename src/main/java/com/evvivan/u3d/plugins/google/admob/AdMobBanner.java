package com.evvivan.u3d.plugins.google.admob;

import android.app.Activity;
import android.util.Log;
import android.widget.RelativeLayout;

import com.google.ads.AdListener;
import com.google.ads.AdView;
import com.unity3d.player.UnityPlayer;

/**
 * AdMob banner for Unity. createBanner posts an AdMobBannerTask, which builds the banner on the
 * activity's UI thread.
 */
public class AdMobBanner
{
	private static final String TAG = "AdMobBanner";
	
	/**
	 * Given to every AdView that AdMobBannerTask makes; it logs what it hears.
	 */
	static final AdListener adListener = new AdListener()
	{
		@Override
		public void onReceiveAd(AdView adView)
		{
			Log.i(TAG, "onReceiveAd");
		}
	};
	
	private static AdMobBanner instance = null;
	
	Activity       activity = UnityPlayer.currentActivity;
	/**
	 * The container that AdMobBannerTask reuses on every rebuild.
	 */
	RelativeLayout layout   = null;
	AdView         adView   = null;
	
	String  adUnitId     = null;
	boolean testMode     = false;
	String  testDeviceId = null;
	boolean hidden       = false;
	
	private AdMobBanner()
	{
	}
	
	/**
	 * Returns the shared AdMobBanner, creating it on first use.
	 */
	public static AdMobBanner getInstance()
	{
		if (AdMobBanner.instance == null)
		{
			AdMobBanner.instance = new AdMobBanner();
		}
		return AdMobBanner.instance;
	}
	
	/**
	 * Builds the banner, or rebuilds it in the same container.
	 * 
	 * @param adType
	 *            0 smart, 1 banner, 2 IAB_MRECT, 3 IAB_BANNER, 4 IAB_LEADERBOARD,
	 *            5 IAB_WIDE_SKYSCRAPER, other values smart.
	 * @param position
	 *            0 top, 1 top-left, 2 top-right, 3 bottom, 4 bottom-left, 5 bottom-right,
	 *            6 center, 7 center-left, 8 center-right.
	 */
	public void createBanner(String adUnitId, boolean testMode, String testDeviceId, boolean hidden, int adType, int position, int marginX, int marginY)
	{
		this.adUnitId     = adUnitId;
		this.testMode     = testMode;
		this.testDeviceId = testDeviceId;
		
		this.activity.runOnUiThread(new AdMobBannerTask(this, hidden, adType, position, marginX, marginY, null));
	}
	
	void destroyAdView()
	{
		this.adView.destroy();
		this.adView = null;
	}
}

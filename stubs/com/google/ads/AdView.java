// Stand-in for the old AdMob SDK's AdView, which can't be had here: a plain View that keeps its
// size and unit id; loadAd logs them with the request under tag "AdView", serves no ad and tells
// the listener.
package com.google.ads;

import android.app.Activity;
import android.util.Log;
import android.view.View;

public class AdView extends View
{
	private final AdSize adSize;
	private final String adUnitId;
	private AdListener adListener;
	
	public AdView(Activity activity, AdSize adSize, String adUnitId)
	{
		super(activity);
		this.adSize = adSize;
		this.adUnitId = adUnitId;
	}
	
	public void setAdListener(AdListener adListener)
	{
		this.adListener = adListener;
	}
	
	public void loadAd(AdRequest request)
	{
		Log.i("AdView", "loadAd " + adUnitId + " " + adSize + " " + request);
		if (null != adListener)
		{
			adListener.onReceiveAd(this);
		}
	}
	
	public void destroy()
	{
		Log.i("AdView", "destroy " + adUnitId);
	}
}

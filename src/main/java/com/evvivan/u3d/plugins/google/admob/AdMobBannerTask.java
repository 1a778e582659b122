/*
 * Rebuilds the banner on screen: detaches and clears the banner's container or creates one,
 * replaces its AdView with one sized by adType, re-adds the container, anchors the ad by position
 * code and margins, applies the hidden flag and loads a fresh AdRequest. Its view calls must run
 * on the UI thread.
 */
package com.evvivan.u3d.plugins.google.admob;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.google.ads.AdRequest;
import com.google.ads.AdSize;
import com.google.ads.AdView;
import com.google.ads.mediation.admob.AdMobAdapterExtras;

class AdMobBannerTask implements Runnable
{	
	final AdMobBanner banner;
	
	private final AdMobAdapterExtras extras;
	
	private final boolean hidden;
	/**
	 * Ad size code 0 to 5, see the switch in run; any other value, negative included, gives a
	 * smart banner.
	 */
	private final int adType;
	/**
	 * Anchor code 0 to 8; any other value adds no rule, so the ad sits top-left with no margins.
	 */
	private final int position;
	private final int marginX;
	private final int marginY;

	AdMobBannerTask(AdMobBanner bannerCaller, boolean hidden, int adType, int position, int marginX, int marginY, AdMobAdapterExtras extras)
	{
		this.banner = bannerCaller;
		this.hidden = hidden;
		this.adType = adType;
		this.position = position;
		this.marginX = marginX;
		this.marginY = marginY;
		this.extras = extras;
	}
	
	@Override
	public void run()
	{	
		final RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
		
		// A reused container is detached first because addContentView below would fail on a view
		// that still has a parent; the cast assumes that parent is a FrameLayout.
		if (null != this.banner.layout)
		{
			FrameLayout parent = (FrameLayout) this.banner.layout.getParent();
			if (null != parent)
			{
				parent.removeView(this.banner.layout);
			}
			this.banner.layout.removeAllViews();
		}
		else
		{
			this.banner.layout = new RelativeLayout(this.banner.activity);
		}
		
		if (null != this.banner.adView)
		{
			// The old AdView goes through destroyAdView before the switch below overwrites the
			// field.
			this.banner.destroyAdView();
		}
		
		this.banner.hidden = this.hidden;
		
		switch (this.adType)
		{
		case 0: //Smart Banner
			
			this.banner.adView = new AdView(this.banner.activity, AdSize.SMART_BANNER, this.banner.adUnitId);
			break;
			
		case 1: //Plain Banner, not smart
			
			this.banner.adView = new AdView(this.banner.activity, AdSize.BANNER, this.banner.adUnitId);
			break;
			
		case 2: //300x250
			
			this.banner.adView = new AdView(this.banner.activity, AdSize.IAB_MRECT, this.banner.adUnitId);
			break;
			
		case 3:
			this.banner.adView = new AdView(this.banner.activity, AdSize.IAB_BANNER, this.banner.adUnitId);
			break;
			
		case 4: //728x90
			
			this.banner.adView = new AdView(this.banner.activity, AdSize.IAB_LEADERBOARD, this.banner.adUnitId);
			break;
			
		case 5:
			this.banner.adView = new AdView(this.banner.activity, AdSize.IAB_WIDE_SKYSCRAPER, this.banner.adUnitId);
			break;
			
		default:
			this.banner.adView = new AdView(this.banner.activity, AdSize.SMART_BANNER, this.banner.adUnitId);
			break;
		}
		
		// The container fills the content area, so the RelativeLayout rules below place the ad
		// against that whole area.
		this.banner.activity.addContentView(this.banner.layout, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.FILL_PARENT));
		switch (this.position)
		{
		case 0: // At Top
			params.addRule(RelativeLayout.ALIGN_PARENT_TOP);
			params.addRule(RelativeLayout.CENTER_HORIZONTAL);
			params.setMargins(this.marginX, this.marginY, 0, 0);
			break;
			
		case 1: // At Top-Left
			params.addRule(RelativeLayout.ALIGN_PARENT_TOP);
			params.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
			params.setMargins(this.marginX, this.marginY, 0, 0);
			break;
			
		case 2: // At Top-Right
			params.addRule(RelativeLayout.ALIGN_PARENT_TOP);
			params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
			// Right-anchored cases put marginX on the right: marginX 10 and marginY 20 give
			// setMargins(0, 20, 10, 0), 10 px in from the right edge and 20 px down.
			params.setMargins(0, this.marginY, this.marginX, 0);
			break;
			
		case 3: // At Bottom
			params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
			params.addRule(RelativeLayout.CENTER_HORIZONTAL);
			params.setMargins(this.marginX, 0, 0, this.marginY);
			break;
			
		case 4: // At Bottom-Left
			params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
			params.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
			params.setMargins(this.marginX, 0, 0, this.marginY);
			break;
			
		case 5: // At Bottom-Right
			params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
			params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
			params.setMargins(0, 0, this.marginX, this.marginY);
			break;
			
		case 6: // In Center
			params.addRule(RelativeLayout.CENTER_IN_PARENT);
			params.setMargins(this.marginX, this.marginY, 0, 0);
			break;
			
		case 7: // Center-Left
			params.addRule(RelativeLayout.CENTER_VERTICAL);
			params.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
			params.setMargins(this.marginX, this.marginY, 0, 0);
			break;
			
		case 8: // Center-Right
			params.addRule(RelativeLayout.CENTER_VERTICAL);
			params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
			params.setMargins(0, this.marginY, this.marginX, 0);
			break;
		}
		
		
		this.banner.layout.addView(this.banner.adView, params);
		// The container is always shown; only the ad view follows the hidden flag, and GONE takes
		// no layout space.
		this.banner.layout.setVisibility(View.VISIBLE);
		
		if (! this.banner.hidden)
		{
			this.banner.adView.setVisibility(View.VISIBLE);
		}
		else
		{
			this.banner.adView.setVisibility(View.GONE);
		}
		AdRequest request = new AdRequest();
		if (null != this.extras)
		{
			request.setNetworkExtras(this.extras);
		}
		// A test device is added only when test mode is on and an ID was supplied.
		if (this.banner.testMode && this.banner.testDeviceId != null)
		{
			request.addTestDevice(this.banner.testDeviceId);
		}
		// The shared static listener is set before loadAd so it receives the callbacks for this
		// request.
		this.banner.adView.setAdListener(AdMobBanner.adListener);
		this.banner.adView.loadAd(request);
	}
}

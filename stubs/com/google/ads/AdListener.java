// Stand-in for the old AdMob SDK's AdListener, which can't be had here: the one callback that the
// AdView stand-in makes.
package com.google.ads;

public interface AdListener
{
	void onReceiveAd(AdView adView);
}

// Stand-in for the old AdMob SDK's AdMobAdapterExtras, which can't be had here: holds nothing.
package com.google.ads.mediation.admob;

public class AdMobAdapterExtras
{
}

// Stand-in for the ad service's InterstitialAd: a plain class so that Setting's field compiles. No
// member is called and no ad is shown.
package com.google.android.gms.ads;

public class InterstitialAd {
}

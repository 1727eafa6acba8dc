// Stand-in for the Google Mobile Ads SDK (AdMob), which is not used here: it shows no ad.
// No ad ever loads, so the listener is never called.
package com.google.android.gms.ads;

import android.content.Context;

public final class InterstitialAd {

	public InterstitialAd(Context context) {
	}

	public void setAdUnitId(String adUnitId) {
	}

	public void setAdListener(AdListener listener) {
	}

	public void loadAd(AdRequest adRequest) {
	}

	public void show() {
	}
}

// Stand-in for the old ad SDK, which no registry here serves. There is no ad network here,
// so every request is answered with NO_FILL and no ad is ever shown.
package com.google.ads;

import android.app.Activity;

public class InterstitialAd implements Ad {
	private AdListener listener;

	public InterstitialAd(Activity activity, String adUnitId) {
	}

	public void setAdListener(AdListener listener) {
		this.listener = listener;
	}

	public void loadAd(AdRequest request) {
		if (listener != null) {
			listener.onFailedToReceiveAd(this, AdRequest.ErrorCode.NO_FILL);
		}
	}

	/**
	 * Does nothing here. The real class displays the loaded ad.
	 */
	public void show() {
	}
}

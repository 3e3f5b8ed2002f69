/*
 * Wraps one Google Mobile Ads interstitial. requestIntrestial_handler creates the ad on the given
 * context, reads the unit id from the activity's string resources and starts loading.
 * showInterstitial shows the ad only if that load has finished.
 */
package com.evletro.nameoncakephotoeditor;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

/**
 * Loads the editor's interstitial ad and shows it when asked, once it has loaded.
 */
public class AdRequestHandler_Fb {
    private final Activity activity;
    private InterstitialAd interstitialAd;

    public AdRequestHandler_Fb(Context context, Activity activity) {
        this.activity = activity;
    }

    public void requestIntrestial_handler(Context context) {
        interstitialAd = new InterstitialAd(context);
        interstitialAd.setAdUnitId(activity.getString(R.string.admob_interstitial_id));
        interstitialAd.loadAd(new AdRequest.Builder().build());
    }

    public void showInterstitial() {
        // Before any request, or while the ad is still loading, nothing happens, and the call is
        // not queued for later.
        if (interstitialAd != null && interstitialAd.isLoaded()) {
            interstitialAd.show();
        }
    }
}

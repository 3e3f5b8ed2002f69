// Stand-in for Google Mobile Ads (no registry here serves it, and there is no ad server): called members only.
package com.google.android.gms.ads.formats;

import android.graphics.drawable.Drawable;

/** A loaded native ad; with no ad server none is ever made. */
public abstract class UnifiedNativeAd {
    public abstract String getHeadline();

    public abstract String getBody();

    public abstract String getCallToAction();

    public abstract Image getIcon();

    public abstract String getPrice();

    public abstract String getStore();

    public abstract Double getStarRating();

    public abstract String getAdvertiser();

    /**
     * This returns Object here, where the real class returns a VideoController.
     */
    public abstract Object getVideoController();

    public abstract void destroy();

    public interface Image {
        Drawable getDrawable();
    }

    public interface OnUnifiedNativeAdLoadedListener {
        void onUnifiedNativeAdLoaded(UnifiedNativeAd unifiedNativeAd);
    }
}

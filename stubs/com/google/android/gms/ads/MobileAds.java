// Stand-in for Google Mobile Ads (no registry here serves it, and there is no ad server): called members only.
package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public class MobileAds {
    /** Nothing to start: reports completion at once. */
    public static void initialize(Context context, OnInitializationCompleteListener listener) {
        // The listener is called before initialize returns; the real SDK calls it once start-up
        // finishes.
        listener.onInitializationComplete(new InitializationStatus() { });
    }
}

// Stand-in for Google Mobile Ads (no registry here serves it, and there is no ad server): called members only.
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdFailedToLoad(int errorCode) {
    }
}

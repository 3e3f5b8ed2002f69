// Stand-in for Google Mobile Ads (no registry here serves it, and there is no ad server): called members only.
package com.google.android.gms.ads;

public class AdRequest {
    /** The error every load reports here: no ad server answers. */
    public static final int ERROR_CODE_NO_FILL = 3;

    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}

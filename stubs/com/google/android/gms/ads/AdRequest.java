// Stand-in for the ad SDK's AdRequest, which no registry reached here serves: a request carries
// nothing, as no ad server answers here.
package com.google.android.gms.ads;

public final class AdRequest {
    private AdRequest() {
    }

    public static final class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}

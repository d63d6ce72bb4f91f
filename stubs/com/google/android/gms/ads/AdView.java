// Stand-in for the ad SDK's banner view, which no registry reached here serves: it takes the
// banner's size and unit id, stays empty and has nothing to release, as no ad server answers here.
package com.google.android.gms.ads;

import android.content.Context;
import android.view.View;

public class AdView extends View {
    public AdView(Context context) {
        super(context);
    }

    /**
     * Ignored here. The SDK throws if the size is set twice.
     */
    public void setAdSize(AdSize adSize) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void loadAd(AdRequest request) {
    }

    public void destroy() {
    }
}

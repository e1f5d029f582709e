// Stand-in for the ad service's banner view, which no registry here serves: an empty view that
// shows no ad, makes no request and calls no listener.
package com.google.android.gms.ads;

import android.content.Context;
import android.view.View;

/**
 * Extends a plain View here, while the library's AdView is a ViewGroup.
 */
public class AdView extends View {

    public AdView(Context context) {
        super(context);
    }

    public void setAdSize(AdSize adSize) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void loadAd(AdRequest adRequest) {
    }

    public void setAdListener(AdListener adListener) {
    }
}

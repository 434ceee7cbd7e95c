/*
 * Stand-in for the banner view of Google's mobile ads SDK, which the package registries here do
 * not serve. It is a plain View that a layout can hold; loadAd fetches and shows no ad.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class AdView extends View {

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void loadAd(AdRequest request) {
    }
}

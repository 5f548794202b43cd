// Stand-in for the mobile ads SDK's banner view: the ad network is not part of this project.
// A load with a unit id and a size shows a plain coloured strip of that size.
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.widget.TextView;

import i.f.b.c.a.g_2;

public class AdView extends TextView {
    private String adUnitId;
    private g_2 adSize;

    public AdView(Context context) {
        super(context);
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdSize(g_2 adSize) {
        this.adSize = adSize;
    }

    /** Loads the banner for the request. */
    public void a(AdRequest request) {
        // Returns quietly without a unit id or size, whereas the SDK throws when either is unset.
        if (TextUtils.isEmpty(adUnitId) || adSize == null) return;
        float density = getResources().getDisplayMetrics().density;
        setMinimumHeight(Math.round(adSize.b * density));
        setBackgroundColor(Color.parseColor("#FDE68A"));
        setTextColor(Color.BLACK);
        setText("Ad");
    }
}

// Stand-in for the Google Mobile Ads SDK's banner ad view: a grey placeholder box that says
// "Ad" once a request has been loaded. It fetches nothing and shows no ad content.
package com.google.android.gms.ads;

import adbase.AdLoadRequest;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

public class AdView extends TextView {
    /** How many times loadAd has been called, so a test can see the request went out once. */
    public int loads;

    /** Used by the activity_main layout. */
    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.LTGRAY);
        setGravity(Gravity.CENTER);
    }

    /** Counts the request and labels the box; nothing is fetched. */
    public void loadAd(AdLoadRequest request) {
        loads++;
        setText("Ad");
    }

    /** Nothing runs in the placeholder, so there is nothing to pause. */
    public void pause() {
    }

    /** Nothing runs in the placeholder, so there is nothing to resume. */
    public void resume() {
    }

    /** The placeholder holds no resources to release. */
    public void destroy() {
    }
}

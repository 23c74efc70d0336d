// Stand-in for the Chartboost ad service: it shows no ads.
package com.chartboost.sdk;

import android.app.Activity;

public class Chartboost {
    private static final Chartboost shared = new Chartboost();

    public static Chartboost sharedChartboost() {
        return shared;
    }

    public void onCreate(Activity activity, String appId, String appSignature, Object delegate) {
    }

    public void onStart(Activity activity) {
    }

    public void startSession() {
    }

    public void onStop(Activity activity) {
    }

    public void onDestroy(Activity activity) {
    }

    /** True only when it closes an ad of its own, and it never shows one. */
    public boolean onBackPressed() {
        return false;
    }
}

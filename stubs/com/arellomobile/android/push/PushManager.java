// Stand-in for the push client: its push server can't be had, so it registers with none.
package com.arellomobile.android.push;

import android.content.Context;

public class PushManager {
    public PushManager(Context context, String appId, String senderId) {
    }

    public void onStartup(Context context) {
    }
}

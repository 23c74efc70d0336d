// Stand-in for the RevMob ad bridge: it shows no ads and keeps the activity only.
package org.cocos2dx;

import android.app.Activity;

public class RevMobXBridge {
    private static Activity activity;

    public static void initRevMobXBridge(Activity activity) {
        RevMobXBridge.activity = activity;
    }
}

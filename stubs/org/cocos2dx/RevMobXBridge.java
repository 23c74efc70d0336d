// Stand-in for the RevMob ad bridge: it shows no ads.
package org.cocos2dx;

import android.app.Activity;

public class RevMobXBridge {
    public static void initRevMobXBridge(Activity activity) {
    }
}

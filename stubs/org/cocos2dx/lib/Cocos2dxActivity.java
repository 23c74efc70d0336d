// Stand-in for the Cocos2d-x engine's activity: no engine runs here.
package org.cocos2dx.lib;

import android.app.Activity;

public class Cocos2dxActivity extends Activity {
    protected void setPackageName(String packageName) {
    }
}

// Stand-in for the Cocos2d-x engine's GL view: no renderer runs here, so nothing is drawn.
package org.cocos2dx.lib;

import android.content.Context;
import android.opengl.GLSurfaceView;
import android.util.AttributeSet;

public class Cocos2dxGLSurfaceView extends GLSurfaceView {
    public Cocos2dxGLSurfaceView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Drops the field, while Cocos2d-x's view keeps it for keyboard input.
     */
    public void setTextField(Cocos2dxEditText textField) {
    }

    // GLSurfaceView's own pause and resume need a renderer's thread, and there is none.
    @Override
    public void onPause() {
    }

    @Override
    public void onResume() {
    }
}

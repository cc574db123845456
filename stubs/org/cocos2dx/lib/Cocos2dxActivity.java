/*
 * Stand-in for the Cocos2d-x engine's host activity (the engine is not rebuilt here). There is no
 * GL thread, so runOnGLThread runs the work on the main thread.
 */
package org.cocos2dx.lib;

import android.app.Activity;

public class Cocos2dxActivity extends Activity {
    public void runOnGLThread(Runnable runnable) {
        runOnUiThread(runnable);
    }
}

/*
 * Hands activity creation and the back key to Platform.
 */
package org.cocos2dx.javascript;

import android.app.Activity;
import android.os.Bundle;

// The launcher. The engine's activity is not rebuilt: this one only joins the game to Platform.
public class AppActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Platform.onInit(this);
    }

    @Override
    public void onBackPressed() {
        // super is skipped, so back closes the game only if Platform's exit is confirmed.
        Platform.onExit(this);
    }
}

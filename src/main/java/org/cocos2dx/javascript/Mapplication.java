/*
 * Exposes the process's Application statically and, at process start, runs Platform's game core,
 * ad and Umeng setup.
 */
package org.cocos2dx.javascript;

import android.app.Application;

public class Mapplication extends Application {

    private static Mapplication instance;

    public static Mapplication getInstance(){
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // getInstance returns null until here.
        instance = this;
        Platform.init_game_core();
        Platform.init_game_ad();
        Platform.init_um();
    }
}

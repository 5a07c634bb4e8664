// Stand-in for the Cocos2d-x engine's JS bridge (the engine is not rebuilt here): evalString runs
// no JS; it logs each script and keeps it, in order, for the example and the tests to read.
package org.cocos2dx.lib;

import android.util.Log;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class Cocos2dxJavascriptJavaBridge {
    private static final List<String> sScripts = new CopyOnWriteArrayList<>();

    public static void evalString(String script) {
        Log.d("Cocos2dxJavascriptJavaBridge", script);
        sScripts.add(script);
    }

    /** The scripts handed in so far, oldest first. */
    public static List<String> getEvaluatedScripts() {
        return sScripts;
    }
}

// Stand-in for the Cocos2d-x engine's helper (the engine is not rebuilt here): runOnGLThread queues
// each runnable, in order, to one thread of its own that stands for the engine's GL thread.
package org.cocos2dx.lib;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class Cocos2dxHelper {
    private static final ExecutorService sGLThread = Executors.newSingleThreadExecutor(runnable -> {
        Thread thread = new Thread(runnable, "GLThread");
        thread.setDaemon(true);
        return thread;
    });

    /**
     * The engine queues to its GL view; this needs no view.
     */
    public static void runOnGLThread(Runnable runnable) {
        sGLThread.execute(runnable);
    }
}

/*
 * Helpers shared by the tests. takeScripts makes the asynchronous GL-thread queue readable at once
 * by posting a marker task, waiting for it, and then draining the engine's list of evaluated
 * scripts. recordPermissionRequests swaps the ActivityCompat delegate, so requests are captured as
 * strings and never reach Android.
 */
package org.cocos2dx.javascript;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import androidx.core.app.ActivityCompat;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.cocos2dx.lib.Cocos2dxHelper;
import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;

/** Helpers for the tests: the scripts that reached the engine, and the permission requests made. */
final class TestSupport {

    /** Waits until the GL thread has run all that is queued, then takes the scripts it evaluated. */
    static List<String> takeScripts() throws InterruptedException {
        CountDownLatch done = new CountDownLatch(1);
        // The latch opens only when this task has run on the GL thread; the five-second limit
        // fails the test instead of hanging it.
        Cocos2dxHelper.runOnGLThread(done::countDown);
        assertTrue(done.await(5, TimeUnit.SECONDS));
        // Copied before the clear on the next line, so the returned list keeps its entries.
        List<String> scripts = new ArrayList<>(Cocos2dxJavascriptJavaBridge.getEvaluatedScripts());
        Cocos2dxJavascriptJavaBridge.getEvaluatedScripts().clear();
        return scripts;
    }

    /** From now on each permission request is recorded as "code:permission,permission". */
    static List<String> recordPermissionRequests() {
        List<String> requests = new ArrayList<>();
        // The delegate stays installed after the test; returning true tells ActivityCompat the
        // request was handled, so the activity's own request and its result callback never happen.
        ActivityCompat.setPermissionCompatDelegate(new ActivityCompat.PermissionCompatDelegate() {
            @Override
            public boolean requestPermissions(Activity activity, String[] permissions, int requestCode) {
                requests.add(requestCode + ":" + String.join(",", permissions));
                return true;
            }

            @Override
            public boolean onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
                // False leaves activity results on their normal path.
                return false;
            }
        });
        return requests;
    }
}

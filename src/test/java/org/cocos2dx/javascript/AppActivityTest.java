/*
 * Robolectric tests of AppActivity: getActivity() must return the launched activity, and a bridge
 * known to SDKManager must receive each hook once and in order. RecordingBridge writes every hook
 * it hears into a list, so the whole sequence is compared in one assertion.
 */
package org.cocos2dx.javascript;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.content.Intent;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class AppActivityTest {

    /**
     * Only pause, resume, destroy and the two results are recorded; start and stop leave no entry,
     * which is why the expected list has none.
     */
    static class RecordingBridge extends SDKBase {
        final List<String> hooks = new ArrayList<>();

        @Override
        public void onPause() {
            hooks.add("pause");
        }

        @Override
        public void onResume() {
            hooks.add("resume");
        }

        @Override
        public void onDestroy() {
            hooks.add("destroy");
        }

        @Override
        public void onActivityResult(int requestCode, int resultCode, Intent data) {
            hooks.add("result " + requestCode);
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
            hooks.add("permissions " + requestCode);
        }
    }

    @Test
    public void launchedActivityIsWhatBridgesFind() {
        AppActivity activity = Robolectric.buildActivity(AppActivity.class).setup().get();
        assertSame(activity, AppActivity.getActivity());
    }

    @Test
    public void bridgeRegisteredTwiceGetsEachHookOnce() {
        ActivityController<AppActivity> controller = Robolectric.buildActivity(AppActivity.class).setup();
        RecordingBridge bridge = new RecordingBridge();
        // Constructing the bridge may already register it, as the registerSdk comment says; this
        // call must not add it again, or every entry below would appear twice. Registering after
        // setup() also means launch's own hooks are not recorded.
        SDKManager.getInstance().registerSdk(bridge);

        controller.pause().resume();
        controller.get().onActivityResult(7, 0, null);
        controller.get().onRequestPermissionsResult(1, new String[0], new int[0]);
        // The second pause() records a second "pause", stop() records nothing and destroy()
        // records "destroy", which gives the six entries expected below.
        controller.pause().stop().destroy();

        assertEquals(List.of("pause", "resume", "result 7", "permissions 1", "pause", "destroy"), bridge.hooks);
    }
}

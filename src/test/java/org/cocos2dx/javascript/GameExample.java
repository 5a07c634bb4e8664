/*
 * A runnable walk-through rather than a check: it drives the TradPlus, QuickGame and Adjust
 * bridges in turn and prints their output. It asserts nothing, so it passes whatever the bridges
 * emit.
 */
package org.cocos2dx.javascript;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The start: Android (Robolectric) launches AppActivity, then this plays what the game's JS does
 * with the bridges and prints every script that reached the engine, and the Adjust events tracked.
 */
@RunWith(RobolectricTestRunner.class)
public class GameExample {

    @Test
    public void play() throws InterruptedException {
        Robolectric.buildActivity(AppActivity.class).setup();

        SDK_TradPlus.init("app-id", false);
        SDK_TradPlus.initRewardVideo("rv-unit");
        // The reward video is shown only when getRvIsReady() reports a loaded ad.
        if (SDK_TradPlus.getRvIsReady()) {
            SDK_TradPlus.showRewardVideo();
        }

        SDK_QuickGame.init("client-1", true);
        SDK_QuickGame.login();
        SDK_QuickGame.pay("100 gems", "extra", "gem_100", "USD", "inapp", 0.99f);

        SDK_Adjust.init("app-token", false);
        SDK_Adjust.logEvent("abc123", "{\"lvl\":3}");

        // takeScripts() first waits for the GL thread, so scripts queued by the calls above are
        // all printed.
        for (String script : TestSupport.takeScripts()) {
            System.out.println("JS <- " + script);
        }
        for (AdjustEvent event : Adjust.getTrackedEvents()) {
            System.out.println("Adjust <- " + event.getEventToken() + " " + event.getCallbackParameters());
        }
    }
}

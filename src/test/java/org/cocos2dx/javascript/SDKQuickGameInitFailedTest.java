/*
 * An empty client id must make init fail, and a login after it must report failure instead of a
 * user; each outcome reaches the engine as its own script.
 */
package org.cocos2dx.javascript;

import static org.junit.Assert.assertEquals;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SDKQuickGameInitFailedTest {

    @Test
    public void initWithoutClientIdFailsAndSoDoesLogin() throws InterruptedException {
        Robolectric.buildActivity(AppActivity.class).setup();
        SDK_QuickGame.init("", true);
        SDK_QuickGame.login();
        assertEquals(List.of("_GRule.quickGameAgent.onInitFailed();", "_GRule.quickGameAgent.onLoginFailed();"),
                TestSupport.takeScripts());
    }
}

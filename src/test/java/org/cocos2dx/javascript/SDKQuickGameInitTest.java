/*
 * Only the first QuickGame init is expected to report: the second, with another client id, adds no
 * second onInitSuccess.
 */
package org.cocos2dx.javascript;

import static org.junit.Assert.assertEquals;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SDKQuickGameInitTest {

    @Test
    public void firstInitSucceedsAndASecondIsIgnored() throws InterruptedException {
        Robolectric.buildActivity(AppActivity.class).setup();
        SDK_QuickGame.init("client-1", true);
        SDK_QuickGame.init("client-2", true);
        assertEquals(List.of("_GRule.quickGameAgent.onInitSuccess();"), TestSupport.takeScripts());
    }
}

/*
 * Tests of the QuickGame bridge against QuickGameManager: sign-in and logout, the three payment
 * outcomes, the extra report for subscriptions, and the float view. setUp launches the activity,
 * inits with a client id and drains the onInitSuccess script, so each test starts from an
 * initialised SDK and an empty script list. QuickGameManager fails every payment unless
 * setNextPayResult comes first, and that setting covers one payment only.
 */
package org.cocos2dx.javascript;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.ViewGroup;

import com.quickgame.android.sdk.QuickGameManager;
import com.quickgame.android.sdk.QuickGameManager.PayResult;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SDKQuickGameTest {
    private static final String AGENT = "_GRule.quickGameAgent.";

    @Before
    public void setUp() throws InterruptedException {
        Robolectric.buildActivity(AppActivity.class).setup();
        SDK_QuickGame.init("client-1", true);
        TestSupport.takeScripts();
    }

    @Test
    public void loginFreeLoginAndLogout() throws InterruptedException {
        SDK_QuickGame.login();
        SDK_QuickGame.freeLogin();
        SDK_QuickGame.logout();

        List<String> scripts = TestSupport.takeScripts();
        assertEquals(3, scripts.size());
        // The uid and display id are made up per sign-in, so the pattern checks only that both are
        // word characters and that the third argument, the guest flag as a quoted string, is
        // 'false' for login and 'true' for freeLogin.
        assertTrue(scripts.get(0), scripts.get(0).matches("_GRule\\.quickGameAgent\\.onLoginSuccess\\('\\w+','\\w+','false'\\);"));
        assertTrue(scripts.get(1), scripts.get(1).matches("_GRule\\.quickGameAgent\\.onLoginSuccess\\('\\w+','\\w+','true'\\);"));
        assertEquals(AGENT + "onLogout();", scripts.get(2));
    }

    @Test
    public void payIsUnpaidUnlessTheStoreIsToldOtherwise() throws InterruptedException {
        // No result is set, so the default FAILED applies.
        SDK_QuickGame.pay("100 gems", "extra", "gem_100", "USD", "inapp", 0.99f);
        QuickGameManager.getInstance().setNextPayResult(PayResult.SUCCESS);
        SDK_QuickGame.pay("100 gems", "extra", "gem_100", "USD", "inapp", 0.99f);
        QuickGameManager.getInstance().setNextPayResult(PayResult.CANCEL);
        SDK_QuickGame.pay("100 gems", "extra", "gem_100", "USD", "inapp", 0.99f);

        List<String> scripts = TestSupport.takeScripts();
        assertEquals(3, scripts.size());
        assertTrue(scripts.get(0), scripts.get(0).startsWith(AGENT + "onPayFailed('gem_100','"));
        // A success carries an order id and the price bare: 0.99f becomes "0.99", which callJS
        // leaves unquoted as a number.
        assertTrue(scripts.get(1), scripts.get(1).matches("_GRule\\.quickGameAgent\\.onPaySuccess\\('\\w+',0\\.99\\);"));
        assertTrue(scripts.get(2), scripts.get(2).startsWith(AGENT + "onPayCancel('gem_100','"));
    }

    @Test
    public void subscriptionAlsoReportsItsState() throws InterruptedException {
        QuickGameManager.getInstance().setNextPayResult(PayResult.SUCCESS);
        // Each subs payment gives two scripts, the payment outcome and then onGooglePlaySub, so
        // four in all; the second pay has no result set and falls back to FAILED, hence
        // 'false','false'.
        SDK_QuickGame.pay("vip", "", "vip_month", "USD", "subs", 4.99f);
        SDK_QuickGame.pay("vip", "", "vip_month", "USD", "subs", 4.99f);

        List<String> scripts = TestSupport.takeScripts();
        assertEquals(4, scripts.size());
        assertEquals(AGENT + "onGooglePlaySub('vip_month','true','true');", scripts.get(1));
        assertEquals(AGENT + "onGooglePlaySub('vip_month','false','false');", scripts.get(3));
    }

    @Test
    public void floatViewIsShownOverTheActivityAndRemoved() {
        // Counting the decor view's children of the bridge's own activity before and after shows
        // the float view added and then removed as exactly one child.
        ViewGroup decor = (ViewGroup) SDK_QuickGame.getInstance().mContext.getWindow().getDecorView();
        int children = decor.getChildCount();
        SDK_QuickGame.showFloatView();
        assertEquals(children + 1, decor.getChildCount());
        SDK_QuickGame.closeFloatView();
        assertEquals(children, decor.getChildCount());
    }
}

/*
 * Tests of the TradPlus bridge and its two ad holders: the permission check on init, the load,
 * show and reload cycle of rewarded and interstitial ads, how readiness follows the activity's
 * lifecycle, and the error code for an empty unit id. The controller is kept so a test can drive
 * pause, stop and destroy itself; setUp drains the launch's scripts first.
 */
package org.cocos2dx.javascript;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class SDKTradPlusTest {
    private ActivityController<AppActivity> controller;

    @Before
    public void setUp() throws InterruptedException {
        controller = Robolectric.buildActivity(AppActivity.class).setup();
        TestSupport.takeScripts();
    }

    @Test
    public void initChecksItsEmptyPermissionList() {
        List<String> requests = TestSupport.recordPermissionRequests();
        // TradPlus has no permission groups to ask for, so init must make no request at all.
        SDK_TradPlus.init("app-id", false);
        assertEquals(List.of(), requests);
    }

    @Test
    public void rewardedVideoLoadsShowsAndStopsWithTheActivity() throws InterruptedException {
        assertFalse(SDK_TradPlus.getRvIsReady());
        SDK_TradPlus.initRewardVideo("rv-unit");
        assertEquals(List.of("_GRule.sdkManager.onRewardedVideoAdLoaded();"), TestSupport.takeScripts());
        assertTrue(SDK_TradPlus.getRvIsReady());
        // entry("shop") is expected true while an ad is loaded; the test does not try it when none
        // is.
        assertTrue(SDK_TradPlus.entry("shop"));

        // One show runs start, reward and close in a single pass, after which the ad is used up
        // and not ready until loadRewardVideo.
        SDK_TradPlus.showRewardVideo();
        assertEquals(List.of("_GRule.sdkManager.onRewardedVideoAdPlayStart();", "_GRule.sdkManager.onReward();",
                "_GRule.sdkManager.onRewardedVideoAdClosed();"), TestSupport.takeScripts());
        assertFalse(SDK_TradPlus.getRvIsReady());

        SDK_TradPlus.loadRewardVideo();
        assertEquals(List.of("_GRule.sdkManager.onRewardedVideoAdLoaded();"), TestSupport.takeScripts());
        // A pause and resume keep the loaded ad, while the stop and destroy below leave it not
        // ready, so readiness is reset by one of those two hooks.
        controller.pause().resume();
        assertTrue(SDK_TradPlus.getRvIsReady());
        controller.pause().stop().destroy();
        assertFalse(SDK_TradPlus.getRvIsReady());
    }

    @Test
    public void interstitialLoadsShowsAndStopsWithTheActivity() throws InterruptedException {
        assertFalse(SDK_TradPlus.getItIsReady());
        SDK_TradPlus.initInterstitial("it-unit");
        assertEquals(List.of("_GRule.sdkManager.onInterstitialAdLoaded();"), TestSupport.takeScripts());
        assertTrue(SDK_TradPlus.getItIsReady());

        SDK_TradPlus.showInterstitial();
        // The interstitial's close is expected under the same onRewardedVideoAdClosed name as the
        // rewarded video's, so the script side sees one close event for both kinds.
        assertEquals(List.of("_GRule.sdkManager.onInterstitialAdVideoStart();",
                "_GRule.sdkManager.onInterstitialAdVideoEnd();", "_GRule.sdkManager.onRewardedVideoAdClosed();"),
                TestSupport.takeScripts());
        assertFalse(SDK_TradPlus.getItIsReady());

        SDK_TradPlus.loadInterstitial();
        assertEquals(List.of("_GRule.sdkManager.onInterstitialAdLoaded();"), TestSupport.takeScripts());
        controller.pause().stop().destroy();
        assertFalse(SDK_TradPlus.getItIsReady());
    }

    @Test
    public void emptyUnitIdsReportTheirErrorCodes() throws InterruptedException {
        // Built directly with the activity and an empty unit id; each must fail at once with code
        // 1 and stay not ready.
        RewardVideoAd rewardVideoAd = new RewardVideoAd();
        rewardVideoAd.init(controller.get(), "");
        InterstitialAd interstitialAd = new InterstitialAd();
        interstitialAd.init(controller.get(), "");

        assertEquals(List.of("_GRule.sdkManager.onRewardedVideoAdFailed(1);",
                "_GRule.sdkManager.onInterstitialAdFailed(1);"), TestSupport.takeScripts());
        assertFalse(rewardVideoAd.getIsReady());
        assertFalse(interstitialAd.getIsReady());
    }
}

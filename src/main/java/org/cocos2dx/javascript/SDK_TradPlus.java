/*
 * Bridges a single ad SDK wrapper between native Android and the game's JavaScript layer, holding
 * one reward-video and one interstitial ad object. Static entry points called from JavaScript
 * lazily create the singleton, which registers itself with SDKManager on first init and checks an
 * empty permission set. Each ad object has to be created by its init call before load or show is
 * called. Lifecycle events are forwarded to whichever ad objects exist, and results go back to
 * JavaScript as code strings run on the GL thread.
 */
package org.cocos2dx.javascript;

import android.app.Activity;

import org.cocos2dx.lib.Cocos2dxHelper;

public class SDK_TradPlus extends SDKBase {
    /**
     * Created on the first getInstance call and reused after that.
     */
    private static SDK_TradPlus mInstance = null;


    private static String[][] PERMISSIONS_PACKAGE_DEFAULT = {
    };

    private boolean mInited = false;
    private String mAdSdkType = "default";

    /**
     * Read once when the singleton is constructed, so both ad objects get the activity that was
     * current at that moment.
     */
    private Activity mContext = AppActivity.getActivity();

    private RewardVideoAd   mRewardVideoAd = null;
    private InterstitialAd   mInterstitialAd = null;

    public static SDK_TradPlus getInstance() {
        if (mInstance == null) {
            mInstance = new SDK_TradPlus();
        }
        return mInstance;
    }

    public static void init(String adAppId, boolean isSplashRule) {
        // Both arguments are ignored, and every call goes to the same no-argument setup.
        getInstance()._init();
    }

    private void _init() {
        // Repeated init calls return here, so the SDK is registered with SDKManager only once.
        if (mInited) {
            return;
        }
        mInited = true;
        SDKManager.getInstance().registerSdk(getInstance());

        handleAdType();

        _handleGDPR();
    }
    private void handleAdType() {

        // mAdSdkType is never reassigned in this class, so this branch always runs.
        if (mAdSdkType.equals("default")) {

            SDKBase.checkPermissions(PERMISSIONS_PACKAGE_DEFAULT);

            return;
        }
    }
    private void _initRewardVideoAd(String adUnitId) {
        // A second init keeps the first ad object, so any later ad unit id is ignored.
        if (mRewardVideoAd != null) {
            return;
        }
        mRewardVideoAd = new RewardVideoAd();
        mRewardVideoAd.init(mContext, adUnitId);
    }

    private void _initInterstitialAd(String adUnitId) {
        if (mInterstitialAd != null) {
            return;
        }
        mInterstitialAd = new InterstitialAd();
        mInterstitialAd.init(mContext, adUnitId);
    }

    @Override
    public void onPause() {
        // Only ad objects that were already created receive the lifecycle call.
        if(mRewardVideoAd!=null)
        {
            mRewardVideoAd.onPause();
        }
        if(mInterstitialAd!=null)
        {
            mInterstitialAd.onPause();
        }
    }

    @Override
    public void onResume() {
        if(mRewardVideoAd!=null)
        {
            mRewardVideoAd.onResume();
        }
        if(mInterstitialAd!=null)
        {
            mInterstitialAd.onResume();
        }
    }

    @Override
    public void onDestroy() {
        if(mRewardVideoAd!=null)
        {
            mRewardVideoAd.onDestroy();
        }
        if(mInterstitialAd!=null)
        {
            mInterstitialAd.onDestroy();
        }
    }
    public static void initRewardVideo(String adUnitId) {
        getInstance()._initRewardVideoAd(adUnitId);
    }

    public static void loadRewardVideo() {
        // initRewardVideo must have been called first, or the field is null and this throws
        // NullPointerException.
        getInstance().mRewardVideoAd.load();
    }

    public static void showRewardVideo() {
        getInstance().mRewardVideoAd.show();
    }

    public static boolean getRvIsReady() {
        // Returns false when the ad was never initialized instead of throwing.
        return (getInstance().mRewardVideoAd!=null && getInstance().mRewardVideoAd.getIsReady());
    }
    public static boolean entry(String placement) {
        return (getInstance().mRewardVideoAd!=null && getInstance().mRewardVideoAd.entry(placement));
    }

    public static void initInterstitial(String adUnitId) {
        getInstance()._initInterstitialAd(adUnitId);
    }

    public static void loadInterstitial() {
        // initInterstitial must come first, for the same null reason as loadRewardVideo.
        getInstance().mInterstitialAd.load();
    }
    public static void showInterstitial() {
        getInstance().mInterstitialAd.show();
    }
    public static boolean getItIsReady() {
        return (getInstance().mInterstitialAd!=null && getInstance().mInterstitialAd.getIsReady());
    }

    @Override
    protected void callJS(String funcName) {
        callJS(funcName, null);
    }

    @Override
    protected void callJS(String func, String[] params) {
        // Parameters are inserted without quoting, so params {"1", "'a'"} with func "onAd" produce
        // "_GRule.sdkManager.onAd(1,'a');".
        String usedParams = "";
        if (params != null && params.length > 0) {
            int length = params.length;
            for (int i = 0; i < length; ++i) {
                usedParams += params[i];
                if (i < length - 1) {
                    usedParams += ",";
                }
            }
        }
        String code = "_GRule.sdkManager." + func + "(" + usedParams + ");";
        // The generated script is queued to run on the engine's GL thread.
        Cocos2dxHelper.runOnGLThread(new SDKBase.MyJSRunnable(code));
    }
    private void _handleGDPR() {
    }
}

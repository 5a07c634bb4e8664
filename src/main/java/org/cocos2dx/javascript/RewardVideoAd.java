/*
 * Wraps one TradPlus rewarded placement and bridges its events to the Cocos JS layer, in the same
 * way InterstitialAd does. The differences are that the ad object is built on the main thread, the
 * third constructor argument is true, load skips the request when an ad is already cached, entry
 * passes an ad scenario through, and a completed reward is reported as onReward. mAd stays null
 * until the init runnable has run on the main thread, so callers of load, show, getIsReady and
 * entry depend on that having happened.
 */
package org.cocos2dx.javascript;

import android.app.Activity;
import android.os.Looper;
import android.util.Log;

import com.tradplus.ads.mobileads.TradPlusErrorCode;
import com.tradplus.ads.mobileads.TradPlusInterstitial;
import com.tradplus.ads.mobileads.TradPlusInterstitialExt;
import com.tradplus.ads.network.CanLoadListener;
import com.tradplus.ads.network.OnAllInterstatitialLoadedStatusListener;

class RewardVideoAd implements TradPlusInterstitial.InterstitialAdListener, OnAllInterstatitialLoadedStatusListener {

    private String TAG="RewardVideoAd";

    private TradPlusInterstitialExt mAd;

    private Activity mContext;

    /**
     * Set before the runnable is posted, so a second init that arrives while the first is still
     * queued on the UI thread is also rejected.
     */
    private boolean mInited = false;

    public void init(Activity context, String placementId) {
        if (mInited){
            return;
        }
        mInited = true;

        // Must be assigned before runOnMainThread, because that helper calls
        // mContext.runOnUiThread when init runs off the main thread.
        mContext = context;

        // When init is called off the main thread, mAd is assigned later on the UI thread and
        // stays null until then; only the lifecycle methods check for that.
        runOnMainThread(new Runnable() {
            @Override
            public void run() {
                mAd = new TradPlusInterstitialExt(context, placementId,true);
                mAd.setCanLoadListener(new CanLoadListener() {
                    @Override
                    public void canLoad() {
                        mAd.load();
                    }
                });
                // RewardVideoAd.this is needed because a plain this inside the anonymous Runnable
                // would refer to the Runnable.
                mAd.setInterstitialAdListener(RewardVideoAd.this);
                mAd.setOnAllInterstatitialLoadedStatusListener(RewardVideoAd.this);
                mAd.initUnitId();
            }
        });
    }

    /**
     * Skips the request when isReady is already true, so repeated load calls from JS don't request
     * again while an ad is cached.
     */
    public void load(){
        if (getIsReady()){
            return;
        }
        mAd.load();
    }

    public void show(){
        mContext.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if(mAd.isReady()){
                    mAd.show();
                }
            }
        });
    }

    /**
     * Returns whatever entryAdScenario returns for the given scenario string.
     */
    public boolean entry(String scenario) {
        return mAd.entryAdScenario(scenario);
    }

    public boolean getIsReady(){
        return mAd.isReady();
    }


    @Override
    public void onLoadStatus(boolean ready, String info) {
        Log.d("TradPlus", "RewardedVideo onLoadStatus = " + ready);
        // Calls mAd.load directly, so the isReady guard in load does not apply to these automatic
        // reloads.
        mAd.load();
    }

    /**
     * SDK请求广告成功回调
     */
    @Override
    public void onInterstitialLoad(TradPlusInterstitial tpInterstitial) {
        Log.i(TAG, "onRewardedVideoAdLoad");
    }

    /**
     * SDK 请求广告成功并且缓存成功，可以播放广告了
     */
    @Override
    public void onInterstitialLoaded(TradPlusInterstitial tpInterstitial) {
        Log.i(TAG, "onRewardedVideoAdLoaded");

        SDK_TradPlus.getInstance().callJS("onRewardedVideoAdLoaded");
    }

    /**
     * SDK 请求广告失败回调
     */
    @Override
    public void onInterstitialFailed(TradPlusInterstitial tpInterstitial, TradPlusErrorCode tpError) {
        Log.i(TAG, "onRewardedVideoAdFailed" + " error:" + tpError.getCode() + " " + tpError.getErrormessage());

        String[] usedParams = {tpError.getCode()};
        // JS receives the SDK error code as its only argument.
        SDK_TradPlus.getInstance().callJS("onRewardedVideoAdFailed", usedParams);

    }

    /**
     * 广告开始播放时回调
     */

    @Override
    public void onInterstitialShown(TradPlusInterstitial tpInterstitial) {
        Log.i(TAG, "onRewardedVideoAdShown");

        SDK_TradPlus.getInstance().callJS("onRewardedVideoAdPlayStart");
    }

    /**
     * 点击时回调
     * 用户点击了广告
     */
    @Override
    public void onInterstitialClicked(TradPlusInterstitial tpInterstitial) {
        Log.i(TAG, "onRewardedVideoAdClicked");

        SDK_TradPlus.getInstance().callJS("onRewardedVideoAdPlayClicked");
    }

    /**
     * 广告关闭时候的回调
     */
    @Override
    public void onInterstitialDismissed(TradPlusInterstitial tpInterstitial) {
        Log.i(TAG, "onRewardedVideoAdDismissed");

        // Same event name InterstitialAd sends on dismissal.
        SDK_TradPlus.getInstance().callJS("onRewardedVideoAdClosed");
    }

    @Override
    public void onInterstitialRewarded(TradPlusInterstitial tpInterstitial, String rewardName, int rewardAmount) {
        Log.i(TAG, "onRewardedVideoAdRewarded");

        // Only the event name reaches JS; rewardName and rewardAmount are dropped.
        SDK_TradPlus.getInstance().callJS("onReward");
    }

    public void onPause(){
        if(mAd == null){
            return;
        }
    }

    public void onResume(){
        if(mAd == null){
            return;
        }
        mAd.onResume();
    }

    public void onDestroy(){
        if(mAd == null){
            return;
        }
        mAd.onDestroy();
    }

    /**
     * Compares loopers: on the main thread the runnable runs at once, before the caller continues;
     * otherwise it is queued and runs later.
     */
    protected void runOnMainThread(Runnable runnable) {
        if (Looper.getMainLooper() != Looper.myLooper()) {
            mContext.runOnUiThread(runnable);
        } else {
            runnable.run(); // 已经在主线程
        }
    }
}

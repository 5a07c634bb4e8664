/*
 * Wraps one TradPlus interstitial placement for the Cocos JS layer. init builds the
 * TradPlusInterstitialExt once, attaches this object as its ad and load-status listener, then
 * starts the unit; after that the ad reloads itself from the canLoad and onLoadStatus callbacks.
 * Each SDK callback is logged and relayed to JS as a named event through SDK_TradPlus. load, show
 * and getIsReady dereference mAd directly, so init must run first, while the lifecycle methods
 * tolerate a missing mAd.
 */
package org.cocos2dx.javascript;

import android.app.Activity;
import android.util.Log;

import com.tradplus.ads.mobileads.TradPlusErrorCode;
import com.tradplus.ads.mobileads.TradPlusInterstitial;
import com.tradplus.ads.mobileads.TradPlusInterstitialExt;
import com.tradplus.ads.network.CanLoadListener;
import com.tradplus.ads.network.OnAllInterstatitialLoadedStatusListener;

class InterstitialAd implements TradPlusInterstitial.InterstitialAdListener, OnAllInterstatitialLoadedStatusListener {

    private String TAG="InterstitialAdActivity";

    private TradPlusInterstitialExt mAd;

    private Activity mContext;

    /**
     * Set before any SDK work, so a second init call, even with another placementId, is ignored.
     */
    private boolean mInited = false;

    public void init(Activity context, String placementId) {
        if (mInited){
            return;
        }
        mInited = true;

        mContext = context;


        // The third argument is false here, while RewardVideoAd passes true for its placement.
        mAd = new TradPlusInterstitialExt(mContext, placementId,false);
        // Loading starts from this callback rather than from init itself.
        mAd.setCanLoadListener(new CanLoadListener() {
            @Override
            public void canLoad() {
                mAd.load();
            }
        });
        mAd.setInterstitialAdListener(this);
        mAd.setOnAllInterstatitialLoadedStatusListener(this);
        // Called only after both listeners are attached, so any callback it triggers already
        // reaches this object.
        mAd.initUnitId();
    }

    /**
     * Unlike RewardVideoAd.load, this requests an ad even when one is already cached.
     */
    public void load(){
        mAd.load();
    }

    /**
     * The readiness check runs inside the UI-thread runnable, so calling show with nothing cached
     * does nothing and sends no event.
     */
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



    public boolean getIsReady(){
        return mAd.isReady();
    }


    /**
     * Every status report, ready or not, triggers another load request.
     */
    @Override
    public void onLoadStatus(boolean ready, String info) {
        Log.d("TradPlus", "RewardedVideo onLoadStatus = " + ready);
        mAd.load();
    }

    /**
     * SDK请求广告成功回调
     */
    @Override
    public void onInterstitialLoad(TradPlusInterstitial tpInterstitial) {
        Log.i(TAG, "onInterstitialLoad");
    }

    /**
     * SDK 请求广告成功并且缓存成功，可以播放广告了
     */
    @Override
    public void onInterstitialLoaded(TradPlusInterstitial tpInterstitial) {
        Log.i(TAG, "onInterstitialLoaded");

        SDK_TradPlus.getInstance().callJS("onInterstitialAdLoaded");
    }

    /**
     * SDK 请求广告失败回调
     */
    @Override
    public void onInterstitialFailed(TradPlusInterstitial tpInterstitial, TradPlusErrorCode tpError) {
        Log.i(TAG, "onInterstitialFailed" + " error:" + tpError.getCode() + " " + tpError.getErrormessage());

        // The error code is wrapped in a one-element array, the params form that callJS takes.
        String[] usedParams = {tpError.getCode()};
        SDK_TradPlus.getInstance().callJS("onInterstitialAdFailed", usedParams);
    }

    /**
     * 广告开始播放时回调
     */

    @Override
    public void onInterstitialShown(TradPlusInterstitial tpInterstitial) {
        Log.i(TAG, "onInterstitialShown");

        SDK_TradPlus.getInstance().callJS("onInterstitialAdVideoStart");
    }

    /**
     * 点击时回调
     * 用户点击了广告
     */
    @Override
    public void onInterstitialClicked(TradPlusInterstitial tpInterstitial) {
        Log.i(TAG, "onInterstitialClicked");

        SDK_TradPlus.getInstance().callJS("onInterstitialAdClicked");
    }

    /**
     * 广告关闭时候的回调
     */
    @Override
    public void onInterstitialDismissed(TradPlusInterstitial tpInterstitial) {
        Log.i(TAG, "onInterstitialDismissed");

        // Dismissal is sent under the same event name RewardVideoAd uses, so a JS handler on that
        // name fires for both ad types.
        SDK_TradPlus.getInstance().callJS("onRewardedVideoAdClosed");
    }

    @Override
    public void onInterstitialRewarded(TradPlusInterstitial tpInterstitial, String rewardName, int rewardAmount) {
        Log.i(TAG, "onInterstitialRewarded");
        // rewardName and rewardAmount are not forwarded; JS only receives the event name.
        SDK_TradPlus.getInstance().callJS("onInterstitialAdVideoEnd");
    }

    public void onPause(){
        if(mAd == null){
            return;
        }
    }

    /**
     * The null check covers lifecycle calls that arrive before init has run.
     */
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
}

// Stand-in for the TradPlus ads SDK (no registry serves it; no ads, no network).
package com.tradplus.ads.mobileads;

public class TradPlusInterstitial {

    public interface InterstitialAdListener {
        void onInterstitialLoad(TradPlusInterstitial tpInterstitial);

        void onInterstitialLoaded(TradPlusInterstitial tpInterstitial);

        void onInterstitialFailed(TradPlusInterstitial tpInterstitial, TradPlusErrorCode tpError);

        void onInterstitialShown(TradPlusInterstitial tpInterstitial);

        void onInterstitialClicked(TradPlusInterstitial tpInterstitial);

        void onInterstitialDismissed(TradPlusInterstitial tpInterstitial);

        void onInterstitialRewarded(TradPlusInterstitial tpInterstitial, String rewardName, int rewardAmount);
    }
}

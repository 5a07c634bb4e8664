// Stand-in for the TradPlus ads SDK (no registry serves it; no ads, no network): one placement
// that "loads" an ad at once by caching a marker, and "shows" it by reporting its events.
package com.tradplus.ads.mobileads;

import android.content.Context;

import com.tradplus.ads.network.CanLoadListener;
import com.tradplus.ads.network.OnAllInterstatitialLoadedStatusListener;

public class TradPlusInterstitialExt extends TradPlusInterstitial {
    /** The code reported when a placement has no unit id. */
    public static final String ERROR_NO_UNIT_ID = "1";

    private final String mUnitId;
    private CanLoadListener mCanLoadListener;
    private InterstitialAdListener mAdListener;
    private OnAllInterstatitialLoadedStatusListener mStatusListener;
    private boolean mCached = false;

    /** The third argument is accepted and not used by the stand-in. */
    public TradPlusInterstitialExt(Context context, String unitId, boolean flag) {
        mUnitId = unitId;
    }

    public void setCanLoadListener(CanLoadListener listener) {
        mCanLoadListener = listener;
    }

    public void setInterstitialAdListener(InterstitialAdListener listener) {
        mAdListener = listener;
    }

    public void setOnAllInterstatitialLoadedStatusListener(OnAllInterstatitialLoadedStatusListener listener) {
        mStatusListener = listener;
    }

    /** Loading may start now. */
    public void initUnitId() {
        mCanLoadListener.canLoad();
    }

    /** Caches one ad; does nothing while one is cached. Without a unit id it fails instead. */
    public void load() {
        if (mCached) {
            return;
        }
        if (mUnitId == null || mUnitId.isEmpty()) {
            mAdListener.onInterstitialFailed(this, new TradPlusErrorCode(ERROR_NO_UNIT_ID, "no unit id"));
            return;
        }
        mCached = true;
        mAdListener.onInterstitialLoad(this);
        mAdListener.onInterstitialLoaded(this);
        mStatusListener.onLoadStatus(true, mUnitId);
    }

    public boolean isReady() {
        return mCached;
    }

    /** Plays the cached ad to its end; does nothing when none is cached. */
    public void show() {
        if (!mCached) {
            return;
        }
        mCached = false;
        mAdListener.onInterstitialShown(this);
        mAdListener.onInterstitialRewarded(this, "reward", 1);
        mAdListener.onInterstitialDismissed(this);
    }

    public boolean entryAdScenario(String scenario) {
        return mCached;
    }

    public void onResume() {
    }

    public void onDestroy() {
        mCached = false;
    }
}

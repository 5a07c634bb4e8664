// Stand-in for the TradPlus ads SDK (no registry serves it; no ads, no network).
package com.tradplus.ads.network;

public interface OnAllInterstatitialLoadedStatusListener {
    void onLoadStatus(boolean ready, String info);
}

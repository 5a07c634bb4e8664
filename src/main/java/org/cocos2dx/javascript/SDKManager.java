/*
 * A lazily created singleton that keeps a list of bridges and repeats each activity hook on every
 * one of them, in the order they registered. AppActivity drives the hooks and the bridges add
 * themselves through registerSdk. Neither getInstance nor the list is synchronized.
 */
package org.cocos2dx.javascript;

import android.content.Intent;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps every SDK bridge once and hands each of the activity's lifecycle hooks on to all of them.
 */
public class SDKManager {
    private static SDKManager mInstance = null;

    /**
     * Registration order is dispatch order; duplicates are judged by equals() in registerSdk.
     */
    private final List<SDKBase> mSdks = new ArrayList<>();

    public static SDKManager getInstance() {
        if (mInstance == null) {
            mInstance = new SDKManager();
        }
        return mInstance;
    }

    /**
     * A bridge registers on construction and again on its init; it is kept only once.
     */
    public void registerSdk(SDKBase sdk) {
        if (!mSdks.contains(sdk)) {
            mSdks.add(sdk);
        }
    }

    public void onStart() {
        // A bridge that registered from inside a hook would change the list during this loop, and
        // the ArrayList iterator would throw ConcurrentModificationException.
        for (SDKBase sdk : mSdks) {
            sdk.onStart();
        }
    }

    public void onResume() {
        for (SDKBase sdk : mSdks) {
            sdk.onResume();
        }
    }

    public void onPause() {
        for (SDKBase sdk : mSdks) {
            sdk.onPause();
        }
    }

    public void onStop() {
        for (SDKBase sdk : mSdks) {
            sdk.onStop();
        }
    }

    public void onDestroy() {
        for (SDKBase sdk : mSdks) {
            sdk.onDestroy();
        }
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        for (SDKBase sdk : mSdks) {
            sdk.onActivityResult(requestCode, resultCode, data);
        }
    }

    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        for (SDKBase sdk : mSdks) {
            sdk.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }
}

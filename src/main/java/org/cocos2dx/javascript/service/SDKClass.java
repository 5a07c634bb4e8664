/*
 * A base class with an empty method for each activity hook, so a subclass overrides only the hooks
 * it needs; it keeps no state.
 */
package org.cocos2dx.javascript.service;

import android.content.Intent;

/**
 * Base of the SDK bridges: the activity's lifecycle hooks, handed on by SDKManager. Each does
 * nothing here; a bridge overrides the ones it needs.
 */
public class SDKClass {

    public void onStart() {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onStop() {
    }

    public void onDestroy() {
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
    }
}

/*
 * Hosts the game on Android and passes its lifecycle on to the native SDK bridges. onCreate stores
 * the instance in a static field, then gives the create hook to the QuickGame bridge alone. Every
 * later hook, activity result and permission result goes to SDKManager, which repeats it on each
 * registered bridge. Each override calls super before the bridges are told.
 */
package org.cocos2dx.javascript;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

/**
 * The game's activity. The bridges reach it through getActivity(); its lifecycle, activity results
 * and permission results go to every bridge through SDKManager.
 */
public class AppActivity extends Activity {
    /**
     * Null until the first onCreate and never cleared in this class, so after onDestroy it still
     * points at the destroyed activity until another one is created.
     */
    private static AppActivity mActivity = null;

    public static Activity getActivity() {
        return mActivity;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set before the bridge call, so a bridge that reads getActivity() during its onCreate
        // gets this activity.
        mActivity = this;
        SDK_QuickGame.getInstance().onCreate();
    }

    @Override
    protected void onStart() {
        super.onStart();
        SDKManager.getInstance().onStart();
    }

    @Override
    protected void onResume() {
        super.onResume();
        SDKManager.getInstance().onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        SDKManager.getInstance().onPause();
    }

    @Override
    protected void onStop() {
        super.onStop();
        SDKManager.getInstance().onStop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        SDKManager.getInstance().onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        SDKManager.getInstance().onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        SDKManager.getInstance().onRequestPermissionsResult(requestCode, permissions, grantResults);
    }
}

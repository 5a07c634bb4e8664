/*
 * Wraps the Adjust SDK behind static entry points that forward to a singleton created lazily. init
 * stores the debug flag and, the first time only, requests phone and storage permissions. logEvent
 * builds an AdjustEvent that carries each top-level key of a JSON string as a callback parameter,
 * and openPrivacyView opens a URL with an ACTION_VIEW intent. callJS is overridden to target
 * _GRule.sdkManager and to insert arguments without any formatting; the lifecycle hooks do
 * nothing.
 */
package org.cocos2dx.javascript;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustEvent;

import java.util.Iterator;

import org.cocos2dx.lib.Cocos2dxHelper;
import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;
import org.json.JSONException;
import org.json.JSONObject;

public class SDK_Adjust extends SDKBase {
    /**
     * Created on the first getInstance call; its constructor captures AppActivity.getActivity()
     * once as mContext.
     */
    private static SDK_Adjust mInstance;
    private boolean mInited = false;
    private boolean mIsDebug;

    /**
     * Two request groups for checkPermissions; the two storage permissions are requested together
     * when the read permission is missing.
     */
    private static String[][] PERMISSIONS = new String[][]{
            {Manifest.permission.READ_PHONE_STATE},
            {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}
    };

    public SDK_Adjust(){
        mContext = AppActivity.getActivity();
    }

    public static SDK_Adjust getInstance() {
        if (mInstance == null) {
            mInstance = new SDK_Adjust();
        }
        return mInstance;
    }

    /**
     * Stores isDebug and runs _init with the activity captured when the singleton was created.
     */
    public static void init(String appToken, boolean isDebug){
        getInstance().mIsDebug = isDebug;
        getInstance()._init(getInstance().mContext);
    }

    private  void _init(Context context) {
        // Repeated init calls return here, so permissions are requested only once.
        if (mInited) {
            return;
        }
        mInited = true;
        checkPermissions(PERMISSIONS);
        SDKManager.getInstance().registerSdk(getInstance());
    }

    public static void logEvent(String eventToken, String params){
        getInstance()._logEvent(eventToken, params);
    }
    private void _logEvent(String eventToken, String params) {
        try {
            AdjustEvent adjustEvent = new AdjustEvent(eventToken);
            // params must be non-null; an empty string sends the event with no callback
            // parameters.
            if (!params.equals("")) {
                // Example: '{"level":3,"mode":"hard"}' adds level="3" and mode="hard", and nested
                // values become their JSON text. Malformed JSON throws before trackEvent, so that
                // event is not sent.
                JSONObject object = new JSONObject(params);
                Iterator<String> it = object.keys();
                while (it.hasNext()) {
                    String key = it.next();
                    adjustEvent.addCallbackParameter(key, object.get(key).toString());
                }
            }
            Adjust.trackEvent(adjustEvent);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public static void setUserUniqueId(String userUniqueId){
        getInstance()._setUserUniqueId(userUniqueId);
    }
    private void _setUserUniqueId(String userUniqueId){

    }

    public static void openPrivacyView(String url){
        getInstance()._openPrivacyView(url);
    }
    /**
     * If no activity handles the URI, startActivity throws ActivityNotFoundException, which is not
     * caught here.
     */
    public void _openPrivacyView(String url){
        Uri uri = Uri.parse(url);
        final Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        mContext.startActivity(intent);
    }


    /**
     * Wraps the value in double quotes exactly as given; this class's callJS does not call it.
     */
    @Override
    protected String toJsString(String value) {
        return "\"" + value + "\"";
    }

    /**
     * callJS names this nested copy explicitly as SDK_Adjust.MyJSRunnable.
     */
    class MyJSRunnable implements Runnable {
        public String mJsCode;
        public MyJSRunnable(String jsCode) {
            mJsCode = jsCode;
        }
        @Override
        public void run() {
            if(mJsCode == null){
                return;
            }
            Cocos2dxJavascriptJavaBridge.evalString(mJsCode);
        }
    }

    @Override
    protected void callJS(String method) {
        callJS(method, null);
    }

    /**
     * Values are joined as they are: {"1","'a'"} gives _GRule.sdkManager.m(1,'a');, so callers
     * must pass ready-made JS literals. mJsTargetCode is ignored, because the target is fixed.
     */
    @Override
    protected void callJS(String method, String[] params) {
        String usedParams = "";
        if(params != null && params.length > 0){
            int length = params.length;
            for (int i = 0; i < length; i++) {
                String value = params[i];
                usedParams += value;
                if (i < length - 1) {
                    usedParams += ",";
                }
            }
        }
        String jsCode = "_GRule.sdkManager." + method + "(" + usedParams + ");";
        Cocos2dxHelper.runOnGLThread(new SDK_Adjust.MyJSRunnable(jsCode));
    }

    @Override
    protected void runOnMainThread(Runnable runnable) {
        if (Looper.getMainLooper() != Looper.myLooper()) {
            mContext.runOnUiThread(runnable);
        } else {
            runnable.run(); // 已经在主线程
        }
    }



    /**
     * These hooks neither call super nor forward anything to Adjust.
     */
    @Override
    public void onResume() {}

    @Override
    public void onPause() {}

    @Override
    public void onDestroy() {}


}

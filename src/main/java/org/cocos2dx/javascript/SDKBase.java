/*
 * Base class for the Java-side SDK wrappers that talk to the Cocos JS layer. The constructor
 * registers each instance with SDKManager, subclasses set mJsTargetCode, and callJS turns a method
 * name and string arguments into one JS statement that runs on the GL thread. Numeric arguments
 * are passed as bare literals and all others as escaped single-quoted strings. It also provides a
 * static permission-request helper and a main-thread helper that relies on mContext, which
 * subclasses set.
 */
package org.cocos2dx.javascript;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Looper;

import androidx.core.app.ActivityCompat;

import java.util.regex.Pattern;

import org.cocos2dx.javascript.service.SDKClass;
import org.cocos2dx.lib.Cocos2dxHelper;
import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;

public class SDKBase extends SDKClass {

    protected String mJsTargetCode;
    /**
     * Stays null until a subclass assigns it; runOnMainThread dereferences it whenever it is
     * called off the main thread.
     */
    protected Activity mContext = null;

    protected SDKBase() {
        // Runs before the subclass constructor body, so the object is registered before its target
        // code and context are set.
        SDKManager.getInstance().registerSdk(this);
    }



    protected void setJsTargetCode(String jsTargetCode){
        mJsTargetCode = jsTargetCode;
    }

    /**
     * Each inner array is one request group whose first entry decides whether the whole group is
     * requested; empty groups are skipped, and every request uses code 1.
     */
    public static void checkPermissions(String[][] permissionsList) {
        Activity context = AppActivity.getActivity();
        for (String[] permissions : permissionsList){
            if (permissions.length <= 0){
                continue;
            }
            String permission = permissions[0];
            boolean isAdd = false;
            // 权限特殊检测
            if (permission.equals(Manifest.permission.REQUEST_INSTALL_PACKAGES)){
                if (Build.VERSION.SDK_INT>=Build.VERSION_CODES.O){
                    isAdd = !context.getPackageManager().canRequestPackageInstalls();
                }
            } else {
                if (ActivityCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                    isAdd = true;
                }
            }
            if (isAdd){
                ActivityCompat.requestPermissions(
                        context,
                        permissions,
                        1
                );
            }
        }
    }

    protected String toJsString(String value) {
        return "'" + escapeJsString(value) + "'";
    }

    private static String escapeJsString(String value) {
        String text = String.valueOf(value);
        StringBuilder sb = new StringBuilder(text.length() + 16);
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            if (c == '\\' || c == '\'' || c == '"') {
                sb.append('\\').append(c);
            } else if (c == '\n') {
                sb.append("\\n");
            } else if (c == '\r') {
                sb.append("\\r");
            } else if (c < 0x20 || c == 0x2028 || c == 0x2029) {
                sb.append(String.format("\\u%04x", (int) c));
            } else {
                sb.append(c);
            }
        }
        return sb.toString();
    }

    /**
     * Matches an optional minus sign, digits, an optional dot and more digits. For example, "12",
     * "-3.5" and "7." match, while ".5", "1e3", "+1" and "" do not and are quoted instead.
     */
    protected boolean isNumber(String value) {
        Pattern p = Pattern.compile("-?[0-9]+\\.?[0-9]*");
        return p.matcher(value).matches();
    }

    /**
     * Holds one statement for the GL thread; a null statement is skipped.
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

    protected void callJS(String method) {
        callJS(method, null);
    }

    /**
     * Example: with target _GRule.quickGameAgent, method onLoginSuccess and params
     * {"42","abc","true"}, jsCode becomes _GRule.quickGameAgent.onLoginSuccess(42,'abc','true');
     * the value true is not numeric, so it arrives as a string. Null or empty params give ().
     */
    protected void callJS(String method, String[] params) {
        String usedParams = "";
        if(params != null && params.length > 0){
            int length = params.length;
            for (int i = 0; i < length; i++) {
                String value = params[i];
                usedParams += isNumber(value) ? value : toJsString(value);
                if (i < length - 1) {
                    usedParams += ",";
                }
            }
        }
        String jsCode = mJsTargetCode + "." + method + "(" + usedParams + ");";
        // Evaluation is posted to the Cocos GL thread instead of running on the caller's thread,
        // which is often an SDK callback thread.
        Cocos2dxHelper.runOnGLThread(new MyJSRunnable(jsCode));
    }

    protected void runOnMainThread(Runnable runnable) {
        if (Looper.getMainLooper() != Looper.myLooper()) {
            mContext.runOnUiThread(runnable);
        } else {
            runnable.run(); // 已经在主线程
        }
    }
}

/*
 * Bridges the QuickGame SDK to the Cocos JS object _GRule.quickGameAgent through a lazily created
 * singleton whose static methods forward to private instance methods. init starts QuickGameManager
 * once with a callback that turns init, login, logout and Google Play subscription results into JS
 * events. pay builds an order with a fresh random product order id and reports success, failure or
 * cancel back to JS. The activity lifecycle, activity-result and permission-result methods forward
 * to the same QuickGameManager with the captured activity. The constructor must set the JS target
 * and context before any callback reaches callJS or the SDK.
 */
package org.cocos2dx.javascript;

import android.content.Intent;
import android.util.Log;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.quickgame.android.sdk.QuickGameManager;
import com.quickgame.android.sdk.bean.QGOrderInfo;
import com.quickgame.android.sdk.bean.QGRoleInfo;
import com.quickgame.android.sdk.bean.QGUserData;
import com.quickgame.android.sdk.model.QGUserHolder;
import com.quickgame.android.sdk.utils.log.QGLog;

import java.util.UUID;

public class SDK_QuickGame extends SDKBase {
    private static SDK_QuickGame mInstance;

    private QuickGameManager mSdkInstance;
    private boolean mInited = false;
    private static String[][] PERMISSIONS_PACKAGE_DEFAULT = new String[][]{
    };

    /**
     * super() registers this instance with SDKManager; setJsTargetCode then sets the object that
     * every callJS here addresses.
     */
    public SDK_QuickGame(){
        super();
        setJsTargetCode("_GRule.quickGameAgent");
        // QuickGameManager is taken from its own getInstance, so this wrapper and every forwarded
        // call share one SDK object.
        mSdkInstance = QuickGameManager.getInstance();
        mContext = AppActivity.getActivity();
    }

    public static SDK_QuickGame getInstance() {
        if (mInstance == null) {
            mInstance = new SDK_QuickGame();
        }
        return mInstance;
    }

    public static void init(String clientID, boolean debugLog){
        getInstance()._init(clientID, debugLog);
    }

    public static void login(){
        getInstance()._login();
    }

    public static void logout(){
        getInstance()._logout();
    }

    public static void pay(String orderSubject, String extrasParams, String goodsId, String suggestCurrency, String skuType, float amount){
        getInstance()._pay(orderSubject, extrasParams, goodsId, suggestCurrency, skuType, amount);
    }

    public static void showFloatView(){
        getInstance()._showFloatView();
    }

    public static void closeFloatView(){
        getInstance()._closeFloatView();
    }

    public static void freeLogin(){
        getInstance()._freeLogin();
    }

    /**
     * The guard makes init one-shot, so the first clientID and callback are the only ones passed
     * to the SDK.
     */
    private void _init(String clientID, boolean debugLog){
        if (mInited) {
            return;
        }
        mInited = true;
        SDKManager.getInstance().registerSdk(getInstance());
        // All callbacks below go through SDKBase.callJS, so numeric strings arrive as JS numbers
        // and every other value arrives as a quoted string.
        mSdkInstance.init(mContext, clientID, new QuickGameManager.SDKCallback() {
            @Override
            public void onInitFinished(boolean success) {
                if (success){
                    callJS("onInitSuccess");
                } else {
                    callJS("onInitFailed");
                }
            }

            @Override
            /**
             * 状态码: 1 登录成功, 2 取消登录, 3 登录失败
             */
            public void onLoginFinished(QGUserData data, QGUserHolder userHolder) {
                // Example: uid "1001", displayUid "u1001" and a non-guest give
                // onLoginSuccess(1001,'u1001','false'). A state code other than 1, 2 or 3 sends no
                // event.
                if (userHolder.getStateCode() == 1) {
                    String uid = data.getUid();
                    String displayUid = data.getdisplayUid();
                    String[] params = new String[]{uid, displayUid, String.valueOf(data.isGuest())};
                    callJS("onLoginSuccess", params);
                } else if (userHolder.getStateCode() == 2) {
                    callJS("onLoginCancel");
                } else if (userHolder.getStateCode() == 3) {
                    callJS("onLoginFailed");
                }
            }

            @Override
            public void onLogout() {
                callJS("onLogout");
            }

            /**
             Google Play订阅信息回调，转发给JS层
             */
            @Override
            public void onGooglePlaySub(String skusubReturn, String skuOrdersReturn, boolean isSubscribed, boolean userConfirm) {
                Log.d("", "商品id=" + skusubReturn + "&&sdkOrder=" + skuOrdersReturn + "&&是否订阅=" + isSubscribed + "&&是否确认" + userConfirm);
                // The SDK order id is only logged, not sent; both booleans reach JS as the strings
                // 'true' or 'false'.
                String[] params = new String[]{skusubReturn, String.valueOf(isSubscribed), String.valueOf(userConfirm)};
                callJS("onGooglePlaySub", params);
            }
        });
        // Debug logging is switched on only after init has been called, so it does not cover the
        // init call itself.
        QGLog.setDebugMod(debugLog);
    }

    private void _login(){
        mSdkInstance.login(mContext);
    }

    private void _logout(){
        mSdkInstance.logout(mContext);
    }

    /**
     * Called with all six values taken from the static pay; _goodsId is also captured by the
     * failure and cancel callbacks below.
     */
    private void _pay(String _orderSubject, String _extrasParams, String _goodsId, String _suggestCurrency, String _skuType, float _amount){
        QGOrderInfo qgOrderInfo = new QGOrderInfo();
        qgOrderInfo.setOrderSubject(_orderSubject);
        // A random UUID with its dashes removed gives a 32-character hex product order id that is
        // new on every call.
        qgOrderInfo.setProductOrderId(UUID.randomUUID().toString().replace("-", ""));
        qgOrderInfo.setExtrasParams(_extrasParams);
        qgOrderInfo.setGoodsId(_goodsId);
        qgOrderInfo.setAmount(_amount);
        qgOrderInfo.setSuggestCurrency(_suggestCurrency);
        // The role info is passed with none of its fields set.
        QGRoleInfo qgRoleInfo = new QGRoleInfo();
        qgOrderInfo.setSkuType(_skuType);

        mSdkInstance.pay(
                mContext,
                qgOrderInfo,
                qgRoleInfo,
                new QuickGameManager.QGPaymentCallback() {
                    //充值成功
                    @Override
                    public void onPaySuccess(String quickgameOrder, String seedOrder, String sdkOrder, String price) {
                        //订单号和价格原样返回JS层处理
                        String[] params = new String[]{sdkOrder, price};
                        // A plain numeric price such as "4.99" reaches JS as the number 4.99,
                        // while a price with a currency sign stays a quoted string; quickgameOrder
                        // and seedOrder are not sent.
                        callJS("onPaySuccess", params);
                    }

                    //充值失败
                    @Override
                    public void onPayFailed(String quickgameOrder, String sdkOrder, String quickgameMsg) {
                        // Failure and cancel both report the goodsId from the original pay call,
                        // not the SDK order ids, together with the SDK message.
                        String[] params = new String[]{_goodsId, quickgameMsg};
                        callJS("onPayFailed", params);
                    }

                    //充值取消
                    @Override
                    public void onPayCancel(String quickgameOrder, String sdkOrder, String quickgameMsg) {
                        String[] params = new String[]{_goodsId, quickgameMsg};
                        callJS("onPayCancel", params);
                    }
                }
        );
    }

    private void _showFloatView(){
        mSdkInstance.showFloatView(mContext);
    }

    private void _closeFloatView(){
        mSdkInstance.closeFloatView(mContext);
    }

    private void _freeLogin(){
        mSdkInstance.freeLogin(mContext);
    }

    /**
     * Posts the toast through runOnMainThread, because a toast has to be shown on the UI thread.
     */
    private void showToast(final String msg){
        runOnMainThread(new Runnable(){
            @Override
            public void run(){
                Toast.makeText(mContext, msg, Toast.LENGTH_LONG).show();
            }
        });
    }




    /**
     * Unlike the hooks below, this one calls no superclass method before forwarding.
     */
    public void onCreate() {
        mSdkInstance.onCreate(mContext);
    }

    /**
     * Each lifecycle hook runs the SDKClass behavior first, then forwards the same event to
     * QuickGameManager with the captured activity.
     */
    @Override
    public void onStart() {
        super.onStart();
        mSdkInstance.onStart(mContext);
    }

    @Override
    public void onResume() {
        super.onResume();
        mSdkInstance.onResume(mContext);
    }

    @Override
    public void onPause() {
        super.onPause();
        mSdkInstance.onPause(mContext);
    }

    @Override
    public void onStop() {
        super.onStop();
        mSdkInstance.onStop(mContext);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mSdkInstance.onDestroy(mContext);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        mSdkInstance.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Forwards every permission result, including those from checkPermissions, which all use
     * request code 1.
     */
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        mSdkInstance.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }
}

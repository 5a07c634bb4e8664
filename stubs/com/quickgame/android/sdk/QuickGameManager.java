// Stand-in for the QuickGame sign-in and payment SDK (no registry serves it; sign-in and billing
// are not rebuilt): it signs in made-up users, answers every payment unpaid unless a test has set
// the next one's outcome, and shows its float view as a small solid square over the activity.
package com.quickgame.android.sdk;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.quickgame.android.sdk.bean.QGOrderInfo;
import com.quickgame.android.sdk.bean.QGRoleInfo;
import com.quickgame.android.sdk.bean.QGUserData;
import com.quickgame.android.sdk.model.QGUserHolder;

import java.util.UUID;

public class QuickGameManager {
    public interface SDKCallback {
        void onInitFinished(boolean success);

        void onLoginFinished(QGUserData data, QGUserHolder userHolder);

        void onLogout();

        void onGooglePlaySub(String skusubReturn, String skuOrdersReturn, boolean isSubscribed, boolean userConfirm);
    }

    public interface QGPaymentCallback {
        void onPaySuccess(String quickgameOrder, String seedOrder, String sdkOrder, String price);

        void onPayFailed(String quickgameOrder, String sdkOrder, String quickgameMsg);

        void onPayCancel(String quickgameOrder, String sdkOrder, String quickgameMsg);
    }

    public enum PayResult { FAILED, SUCCESS, CANCEL }

    private static QuickGameManager sInstance;

    private SDKCallback mCallback;
    private boolean mInitSuccess = false;
    private int mUserCount = 0;
    private PayResult mNextPayResult = PayResult.FAILED;
    private View mFloatView;

    public static QuickGameManager getInstance() {
        if (sInstance == null) {
            sInstance = new QuickGameManager();
        }
        return sInstance;
    }

    public void init(Activity activity, String clientId, SDKCallback callback) {
        mCallback = callback;
        mInitSuccess = clientId != null && !clientId.isEmpty();
        callback.onInitFinished(mInitSuccess);
    }

    public void login(Activity activity) {
        signIn(false);
    }

    public void freeLogin(Activity activity) {
        signIn(true);
    }

    private void signIn(boolean guest) {
        if (!mInitSuccess) {
            if (mCallback != null) {
                mCallback.onLoginFinished(null, new QGUserHolder(QGUserHolder.LOGIN_FAILED));
            }
            return;
        }
        mUserCount++;
        String uid = UUID.randomUUID().toString().replace("-", "");
        QGUserData user = new QGUserData(uid, "QG" + (10000 + mUserCount), guest);
        mCallback.onLoginFinished(user, new QGUserHolder(QGUserHolder.LOGIN_SUCCESS));
    }

    public void logout(Activity activity) {
        if (mCallback != null) {
            mCallback.onLogout();
        }
    }

    /** Sets the outcome of the next payment only; for tests. Every other payment fails. */
    public void setNextPayResult(PayResult result) {
        mNextPayResult = result;
    }

    public void pay(Activity activity, QGOrderInfo order, QGRoleInfo role, QGPaymentCallback callback) {
        PayResult result = mNextPayResult;
        mNextPayResult = PayResult.FAILED;
        String sdkOrder = UUID.randomUUID().toString().replace("-", "");
        if (result == PayResult.SUCCESS) {
            callback.onPaySuccess(sdkOrder, order.getProductOrderId(), sdkOrder, String.valueOf(order.getAmount()));
        } else if (result == PayResult.CANCEL) {
            callback.onPayCancel(sdkOrder, sdkOrder, "payment cancelled");
        } else {
            callback.onPayFailed(sdkOrder, sdkOrder, "not paid");
        }
        if ("subs".equals(order.getSkuType()) && mCallback != null) {
            boolean paid = result == PayResult.SUCCESS;
            mCallback.onGooglePlaySub(order.getGoodsId(), sdkOrder, paid, paid);
        }
    }

    public void showFloatView(Activity activity) {
        if (mFloatView != null) {
            return;
        }
        mFloatView = new View(activity);
        mFloatView.setBackgroundColor(Color.rgb(255, 140, 0));
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        decor.addView(mFloatView, new FrameLayout.LayoutParams(96, 96));
    }

    public void closeFloatView(Activity activity) {
        if (mFloatView == null) {
            return;
        }
        ((ViewGroup) mFloatView.getParent()).removeView(mFloatView);
        mFloatView = null;
    }

    public void onCreate(Activity activity) {
    }

    public void onStart(Activity activity) {
    }

    public void onResume(Activity activity) {
    }

    public void onPause(Activity activity) {
    }

    public void onStop(Activity activity) {
    }

    public void onDestroy(Activity activity) {
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
    }
}

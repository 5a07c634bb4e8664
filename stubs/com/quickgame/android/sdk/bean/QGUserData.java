// Stand-in for the QuickGame sign-in and payment SDK (no registry serves it): a signed-in user.
package com.quickgame.android.sdk.bean;

public class QGUserData {
    private final String mUid;
    private final String mDisplayUid;
    private final String mToken;
    private final int mOpenType;
    private final boolean mGuest;

    public QGUserData(String uid, String displayUid, String token, int openType, boolean guest) {
        mUid = uid;
        mDisplayUid = displayUid;
        mToken = token;
        mOpenType = openType;
        mGuest = guest;
    }

    public String getUid() {
        return mUid;
    }

    public String getdisplayUid() {
        return mDisplayUid;
    }

    public String getToken() {
        return mToken;
    }

    public int getOpenType() {
        return mOpenType;
    }

    public boolean isGuest() {
        return mGuest;
    }
}

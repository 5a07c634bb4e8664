// Stand-in for the QuickGame sign-in and payment SDK (no registry serves it): a signed-in user.
package com.quickgame.android.sdk.bean;

public class QGUserData {
    private final String mUid;
    private final String mDisplayUid;
    private final boolean mGuest;

    public QGUserData(String uid, String displayUid, boolean guest) {
        mUid = uid;
        mDisplayUid = displayUid;
        mGuest = guest;
    }

    public String getUid() {
        return mUid;
    }

    public String getdisplayUid() {
        return mDisplayUid;
    }

    public boolean isGuest() {
        return mGuest;
    }
}

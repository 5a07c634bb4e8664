// Stand-in for the QuickGame sign-in and payment SDK (no registry serves it): a login's outcome.
package com.quickgame.android.sdk.model;

public class QGUserHolder {
    /** State codes: 1 signed in, 2 cancelled, 3 failed. */
    public static final int LOGIN_SUCCESS = 1;
    public static final int LOGIN_FAILED = 3;

    private final int mStateCode;

    public QGUserHolder(int stateCode) {
        mStateCode = stateCode;
    }

    public int getStateCode() {
        return mStateCode;
    }
}

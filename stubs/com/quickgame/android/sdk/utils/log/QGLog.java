// Stand-in for the QuickGame sign-in and payment SDK (no registry serves it): its log switch.
package com.quickgame.android.sdk.utils.log;

public class QGLog {
    /** The stand-in writes no log of its own, so there is nothing to switch. */
    public static void setDebugMod(boolean debug) {
    }
}

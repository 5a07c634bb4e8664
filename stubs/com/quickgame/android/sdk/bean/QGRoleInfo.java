// Stand-in for the QuickGame sign-in and payment SDK (no registry serves it): the player's role.
package com.quickgame.android.sdk.bean;

public class QGRoleInfo {
}

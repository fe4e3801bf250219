// Stand-in for Yuntongxun IM (com.yuntongxun.ecsdk.ECUserState): whether a user is online.
package com.yuntongxun.ecsdk;

public class ECUserState {

    private final boolean online;

    public ECUserState(boolean online) {
        this.online = online;
    }

    public boolean isOnline() {
        return online;
    }
}

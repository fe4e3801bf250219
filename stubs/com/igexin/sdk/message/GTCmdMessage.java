// Stand-in for GeTui push (com.igexin.sdk.message.GTCmdMessage): the answer to a command.
package com.igexin.sdk.message;

public class GTCmdMessage {

    private final int action;

    public GTCmdMessage(int action) {
        this.action = action;
    }

    public int getAction() {
        return action;
    }
}

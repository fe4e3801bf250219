package com.pritalio.qxzst.ui.fragment.storeroom;

import com.pritalio.qxzst.erp.ui.base.fragment.BaseFragment;
import com.pritalio.qxzst.erp.util.ToastUtil;
import com.pritalio.qxzst.util.ScreenCallback;

/** The screen's request was done: the message shows and the screen goes back. */
public class DoneCallback extends ScreenCallback {

    private final String message;

    public DoneCallback(BaseFragment screen, String message) {
        super(screen);
        this.message = message;
    }

    @Override
    protected void onData(String data) {
        ToastUtil.showShort(message);
        screen.returnBack();
    }
}

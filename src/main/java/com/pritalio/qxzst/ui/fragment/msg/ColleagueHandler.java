package com.pritalio.qxzst.ui.fragment.msg;

import android.os.Handler;
import android.os.Message;

import com.pritalio.qxzst.erp.R;
import com.pritalio.qxzst.erp.common.cache.ErpMap;
import com.pritalio.qxzst.erp.model.SpEmpInfoResult;

/**
 * A tapped colleague (what=R.id.txt_name, obj=the employee) opens the chat with them; the chat
 * screen reads the name and the recipient (the colleague's mobile) from ErpMap.
 */
class ColleagueHandler extends Handler {

    private final MsgIndexFragment fragment;

    ColleagueHandler(MsgIndexFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void handleMessage(Message msg) {
        if (msg.what == R.id.txt_name && msg.obj instanceof SpEmpInfoResult) {
            SpEmpInfoResult employee = (SpEmpInfoResult) msg.obj;
            ErpMap.putValue("name", employee.getEmpName());
            ErpMap.putValue("mRecipients", employee.getMobile());
            fragment.rightIn(new ChatingFragment(), 1);
        }
    }
}

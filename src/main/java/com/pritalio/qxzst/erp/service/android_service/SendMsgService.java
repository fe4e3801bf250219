/*
 * Addresses text messages to employees using the ECMessage SDK types. The recipient id format is
 * chosen by the stored LOGIN_TYPE, and group sends pick recipients from the cached employee list,
 * leaving out the current user.
 */
package com.pritalio.qxzst.erp.service.android_service;

import com.pritalio.qxzst.erp.common.cache.AllEmpCache;
import com.pritalio.qxzst.erp.common.cache.UserSingle;
import com.pritalio.qxzst.erp.model.SpEmpInfoResult;
import com.pritalio.qxzst.erp.util.storage.SPUtil;
import com.yuntongxun.ecsdk.ECMessage;
import com.yuntongxun.ecsdk.im.ECTextMessageBody;

public class SendMsgService {

    /**
     * 初始化消息对象
     */
    public void sendMsg(String mRecipients, String txt) {
        // Creates a text-type ECMessage with the recipient and body set; the object stays local to
        // this method.
        ECMessage msg = ECMessage.createECMessage(ECMessage.Type.TXT);
        msg.setTo(mRecipients);
        ECTextMessageBody msgBody = new ECTextMessageBody(txt);
        msg.setBody(msgBody);
    }

    /**
     * LOGIN_TYPE 1 uses the bare id and any other value adds a prefix, so id 25 becomes "25" or
     * "EMPID_FAST_25".
     */
    public void sendMsg(int mRecipients, String txt) {
        int type = SPUtil.readSPInt("LOGIN_TYPE");
        if (1 == type) {
            sendMsg("" + mRecipients,txt);
        } else {
            sendMsg("EMPID_FAST_" + mRecipients,txt);
        }
    }

    /**
     * Runs only when LOGIN_TYPE is 1 and the employee cache is loaded, and skips the current user,
     * so ids go out unprefixed.
     */
    public void sendMsgByDeptType(int deptType, String txt) {
        int type = SPUtil.readSPInt("LOGIN_TYPE");
        if (AllEmpCache.getInstance().emps != null && 1 == type) {
            for (SpEmpInfoResult emp : AllEmpCache.getInstance().emps) {
                if (emp.getDeptType() != null && emp.getDeptType() == (deptType)
                        && emp.getEmpId().intValue() != UserSingle.getInstance().getSpEmpResult().getEmpId().intValue()) {
                    sendMsg(emp.getEmpId(),txt);
                }
            }
        }
    }

    /**
     * Same rules as sendMsgByDeptType but across all departments, skipping employees with no id or
     * department and department types 4 and 5.
     */
    public void sendMsgToAll( String txt) {
        int type = SPUtil.readSPInt("LOGIN_TYPE");
        if (AllEmpCache.getInstance().emps != null && 1 == type) {
            for (SpEmpInfoResult emp : AllEmpCache.getInstance().emps) {
                if (emp.getEmpId() != null && emp.getEmpId().intValue() != UserSingle.getInstance().getSpEmpResult().getEmpId().intValue()
                        && emp.getDeptType() != null && emp.getDeptType() != 4 && emp.getDeptType() != 5) {
                    sendMsg(emp.getEmpId(),txt);
                }
            }
        }
    }

}

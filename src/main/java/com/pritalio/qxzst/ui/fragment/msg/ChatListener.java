package com.pritalio.qxzst.ui.fragment.msg;

import com.yuntongxun.ecsdk.ECError;
import com.yuntongxun.ecsdk.ECMessage;

import java.util.List;

/**
 * Hears what happens to chat messages: a send that failed and messages that arrived for a session.
 */
public interface ChatListener {

    void onMessageSendError(ECError error, ECMessage message);

    void onMessagesReceived(String sessionId, List<ECMessage> msgs);
}

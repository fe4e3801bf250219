package com.pritalio.qxzst.ui.fragment.msg;

import com.yuntongxun.ecsdk.ECMessage;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Keeps the chat messages of this session per recipient and the screen that listens for them.
 */
public class MessageSender {

    private static final Map<String, List<ECMessage>> messages = new HashMap<String, List<ECMessage>>();
    private static long lastId;
    private static ChatListener listener;

    public static void register(ChatListener chatListener) {
        listener = chatListener;
    }

    public static ChatListener getListener() {
        return listener;
    }

    /**
     * Stores the message under its recipient and returns its new id (1, 2, ...).
     */
    public static synchronized long saveMessage(ECMessage msg) {
        getMessages(msg.getTo()).add(msg);
        return ++lastId;
    }

    /** The messages kept for the recipient, oldest first; never null. */
    public static synchronized List<ECMessage> getMessages(String recipient) {
        List<ECMessage> list = messages.get(recipient);
        if (list == null) {
            list = new ArrayList<ECMessage>();
            messages.put(recipient, list);
        }
        return list;
    }
}

package com.pritalio.qxzst.ui.helper;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * Keeps one conversation id per chat recipient for this process, and which conversations have
 * been read.
 */
public final class MessageHelper {

    private static final Map<String, Long> conversationIds = new HashMap<String, Long>();
    private static final Set<Long> readConversations = new HashSet<Long>();

    private MessageHelper() {
    }

    /** Returns the recipient's conversation id, creating one on first use; -1 without a recipient. */
    public static synchronized long findConversationId(String recipient) {
        if (recipient == null || recipient.length() == 0) {
            return -1;
        }
        Long id = conversationIds.get(recipient);
        if (id == null) {
            id = (long) conversationIds.size() + 1;
            conversationIds.put(recipient, id);
        }
        return id;
    }

    /** Marks the conversation read; ids of -1 or below (no conversation yet) are ignored. */
    public static synchronized void markRead(long conversationId) {
        if (conversationId > 0) {
            readConversations.add(conversationId);
        }
    }
}

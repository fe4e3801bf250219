package com.pritalio.qxzst.ui.fragment.msg;

import com.yuntongxun.ecsdk.ECChatManager;

/**
 * Holds the IM chat manager the chat screen sends through.
 */
public class ChatHelper {

    private static ECChatManager chatManager;

    public static synchronized ECChatManager getChatManager() {
        if (chatManager == null) {
            chatManager = new ECChatManager();
        }
        return chatManager;
    }
}

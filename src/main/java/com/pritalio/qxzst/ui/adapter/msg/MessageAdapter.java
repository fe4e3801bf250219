/*
 * Rows show the body text of each message in one conversation, using the platform's
 * simple_list_item_1 layout. The data come from MessageSender by recipient, not from the caller.
 * The constructor and every later notifyDataChanged call replace the list with
 * MessageSender.getMessages(recipient). The conversation id is kept alongside and can be refreshed
 * from MessageHelper.
 */
package com.pritalio.qxzst.ui.adapter.msg;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.pritalio.qxzst.erp.ui.base.BaseViewHolder;
import com.pritalio.qxzst.erp.ui.base.adapter.CommonAdapter;
import com.pritalio.qxzst.ui.fragment.msg.MessageSender;
import com.pritalio.qxzst.ui.helper.MessageHelper;
import com.yuntongxun.ecsdk.ECMessage;
import com.yuntongxun.ecsdk.im.ECTextMessageBody;

/**
 * The messages of one conversation, oldest first, as MessageSender holds them. Only text bodies
 * have a text to show.
 */
public class MessageAdapter extends CommonAdapter<ECMessage> {

    private final Context context;
    private final String recipient;
    private long conversationId;

    public MessageAdapter(Context context, ECMessage template, String recipient, long conversationId) {
        this.context = context;
        this.recipient = recipient;
        this.conversationId = conversationId;
        // recipient must be assigned before this call, because the load looks messages up by it.
        notifyDataChanged();
    }

    public long getConversationId() {
        return conversationId;
    }

    /**
     * Looks the id up again for the given recipient and stores it, so later getConversationId
     * calls return the new value.
     */
    public long findConversationId(String recipient) {
        conversationId = MessageHelper.findConversationId(recipient);
        return conversationId;
    }

    /** Reloads the conversation's messages and redraws the list. */
    public void notifyDataChanged() {
        setData(MessageSender.getMessages(recipient));
    }

    @Override
    protected BaseViewHolder createViewHolder(int pos, ViewGroup parent) {
        return new BaseViewHolder(View.inflate(context, android.R.layout.simple_list_item_1, null));
    }

    @Override
    protected void bindViewHolder(BaseViewHolder holder, int pos, ECMessage data) {
        // Any body that is not an ECTextMessageBody is shown as an empty line.
        holder.setText(android.R.id.text1, data.getBody() instanceof ECTextMessageBody
                ? ((ECTextMessageBody) data.getBody()).getMessage() : "");
    }
}

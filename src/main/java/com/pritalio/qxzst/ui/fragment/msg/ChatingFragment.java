/*
 * Shows a one-to-one chat screen for the recipient read from ErpMap. onNewCreateView injects the
 * views and calls initData, which looks up the conversation id, attaches a MessageAdapter to the
 * history list and registers the fragment with MessageSender. It also starts a background
 * HandlerThread whose looper backs voiceHandler. Text is sent through sendText, and the send,
 * error and receive callbacks all pass through hasAdapter, which refreshes the adapter and
 * re-resolves conversationId before the list jumps to its last row. A tone generator is created
 * lazily under toneLock for recording feedback, and onDestroyView quits the background looper and
 * releases the generator.
 */
package com.pritalio.qxzst.ui.fragment.msg;

import android.app.Service;
import android.media.AudioManager;
import android.media.ToneGenerator;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Process;
import android.os.Vibrator;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.Toast;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.pritalio.qxzst.erp.common.cache.ErpMap;
import com.pritalio.qxzst.erp.R;
import com.pritalio.qxzst.erp.util.ToastUtil;
import com.pritalio.qxzst.ui.helper.MessageHelper;
import com.pritalio.qxzst.ui.adapter.msg.MessageAdapter;
import com.pritalio.qxzst.ui.dialog.DownloadProgressDialog;
import com.pritalio.qxzst.erp.ui.fragment.common.ContainerHeadFragment;
import com.pritalio.qxzst.ui.view.msg.ChattingFooter;
import com.yuntongxun.ecsdk.ECChatManager;
import com.yuntongxun.ecsdk.ECDevice;
import com.yuntongxun.ecsdk.ECError;
import com.yuntongxun.ecsdk.ECMessage;
import com.yuntongxun.ecsdk.im.ECTextMessageBody;

import java.util.List;

/**
 * Registered as the chat listener in initData, so the message callbacks below can arrive as soon
 * as the view has been created.
 */
public class ChatingFragment extends ContainerHeadFragment implements ChatListener {
    private static final int DELAY_MS = 1000;
    private static final int TIMEOUT_MS = 10000;
    /**
     * Values for mode, which starts at STATE_TEXT and is public so other code can switch it.
     */
    public static final int STATE_TEXT = 0;
    public static final int STATE_VOICE = 1;
    public static final int STATE_MORE = 2;

    // 消息输入栏
    @ViewInject(R.id.nav_footer)
    ChattingFooter footer;

    // 聊天背景图片
    @ViewInject(R.id.chatting_bg_ll)
    ViewGroup backgroundLayout;
    /**
     * Built with this fragment and attached to the footer at the end of initData.
     */
    private ChattingFooterListener footerListener = new ChattingFooterListener(
            this);

    @ViewInject(R.id.chatting_history_lv)
    ListView historyListView;

    public int mode = STATE_TEXT;
    private long lastMessageId = -1L;
    private ToneGenerator toneGenerator;
    private Object toneLock = new Object();
    public static final int TONE_DURATION_MS = 200;
    private static final float VOLUME_SCALE = 100f;
    private Vibrator vibrator;

    int unreadCount = 0;

    String recipient;
    String contactName;
    boolean recording = false;
    Object sendLock = new Object();
    MessageAdapter messageAdapter;
    private Toast toast;
    ECChatManager chatManager;
    private ECMessage lastMessage;

    Handler voiceHandler;
    private long conversationId = -1;
    /**
     * Bound to the main looper, so anything posted to it runs on the UI thread whichever thread
     * posts it.
     */
    Handler mainHandler = new Handler(Looper.getMainLooper());
    private DownloadProgressDialog downloadDialog;
    protected String sessionId;

    @Override
    protected View onNewCreateView(LayoutInflater inflater,
                                     ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.msg_chating, null);
        ViewUtils.inject(this, view);
        initData();
        return view;
    }

    private void markConversationRead() {
        MessageHelper.markRead(conversationId);
    }

    /**
     * A null text returns silently, and text that is blank after trimming (for example "   ") only
     * shows a short toast rejecting the empty message. Otherwise it builds a TXT message, takes
     * its id from MessageSender.saveMessage and scrolls through onMessageSent. Any exception is
     * printed and swallowed, so onMessageSent is then skipped.
     */
    void sendText(CharSequence text) {
        if (text == null)
            return;

        if (text.toString().trim().length() > 0) {
            ECMessage msg = ECMessage
                    .createECMessage(ECMessage.Type.TXT);
            msg.setTo(recipient);
            msg.setBody(new ECTextMessageBody(text.toString()));
            try {
                msg.setId(MessageSender.saveMessage(msg));
                onMessageSent(msg);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            ToastUtil.showShort("不能发送空消息");
        }
    }

    private void setKeepScreenOn(boolean keepScreenOn) {
        if (historyListView != null) {
            historyListView.setKeepScreenOn(keepScreenOn);
        }
    }

    private void initData() {
        middleTitle.setGravity(Gravity.CENTER);
        middleTitle.setTextSize(12);
        contactName = (String) ErpMap.getValue("name");
        // Concatenating with "" turns a missing value into the string "null" rather than null, so
        // the recipient.equals call in onMessagesReceived cannot throw on it.
        recipient = ErpMap.getValue("mRecipients") + "";
        // The title starts as the name plus an offline notice on a second line, and only then is
        // the partner's state queried.
        middleTitle.setText(contactName + "\n对方不在线");
        queryPartnerState();
        chatManager = ChatHelper.getChatManager();
        MessageSender.register(this);
        conversationId = MessageHelper.findConversationId(recipient);
        // Runs at background priority. Its looper is stored in voiceHandler below and must be quit
        // in onDestroyView, or the thread outlives the view.
        HandlerThread voiceThread = new HandlerThread("ChattingVoiceRecord",
                Process.THREAD_PRIORITY_BACKGROUND);
        voiceThread.start();
        historyListView.setTranscriptMode(ListView.TRANSCRIPT_MODE_NORMAL);
        historyListView.setItemsCanFocus(false);
        historyListView.setKeepScreenOn(false);
        historyListView.setStackFromBottom(false);
        historyListView.setFocusable(false);
        historyListView.setFocusableInTouchMode(false);
        // The adapter is seeded with an empty NONE message, the recipient and the conversation id
        // found above.
        messageAdapter = new MessageAdapter(getActivity(), ECMessage
                .createECMessage(ECMessage.Type.NONE), recipient,
                conversationId);
        historyListView.setAdapter(messageAdapter);
        scrollToBottom();
        voiceHandler = new Handler(voiceThread.getLooper());
        footer.setOnChattingFooterLinstener(footerListener);
    }

    private void scrollToBottom() {
        // Posting to the list defers ScrollToLastTask until the UI thread has finished the current
        // work, after the adapter set in initData is in place.
        historyListView.post(new ScrollToLastTask(this));
    }

    /**
     * The generator is created only once and scaled to the current music volume. For example,
     * volume 7 of a maximum of 15 gives 0.466, and 0.466 × 100 gives 46. If the constructor
     * throws, the field stays null and playTone silently plays nothing.
     */
    private void initTone() {
        AudioManager audioManager = (AudioManager) getActivity()
                .getSystemService(getActivity().AUDIO_SERVICE);
        if (toneGenerator == null) {
            try {
                int streamId = AudioManager.STREAM_MUSIC;
                int streamMaxVolume = audioManager
                        .getStreamMaxVolume(AudioManager.STREAM_MUSIC);
                int streamVolume = audioManager
                        .getStreamVolume(AudioManager.STREAM_MUSIC);
                float volume = streamVolume / (float) streamMaxVolume;
                int toneVolume = (int) (volume * VOLUME_SCALE);
                toneGenerator = new android.media.ToneGenerator(streamId,
                        toneVolume);
            } catch (RuntimeException e) {
                toneGenerator = null;
            }
        }
    }

    public void playTone(int tone, int durationMs) {
        // Holding toneLock keeps creation and playback from overlapping the release in
        // onDestroyView.
        synchronized (toneLock) {
            initTone();
            if (toneGenerator != null) {
                toneGenerator.startTone(tone, durationMs);
            }
        }
    }

    /**
     * Synchronized on the fragment and fetches the vibrator service on each call, doing nothing if
     * none is available.
     */
    public synchronized void vibrate(long milliseconds) {
        Vibrator vib = (Vibrator) getActivity().getSystemService(
                Service.VIBRATOR_SERVICE);
        if (vib != null) {
            vib.vibrate(milliseconds);
        }
    }

    @Override
    public void onMessageSendError(ECError error, ECMessage message) {
        // A send failure only refreshes the list, unlike the success path, which also scrolls.
        if (messageAdapter == null) {
            return;
        }
        messageAdapter.notifyDataChanged();
    }

    public void onMessageSent(ECMessage message) {
        // hasAdapter also refreshes the adapter, so the last row is selected on the updated data.
        if (hasAdapter()) {
            historyListView.setSelection(historyListView.getCount() - 1);
        }
    }

    @Override
    public void onMessagesReceived(String sessionId, List<ECMessage> msgs) {
        // Messages for any other session are ignored, with the recipient compared as the session
        // id.
        if (!recipient.equals(sessionId)) {
            return;
        }
        if (hasAdapter()) {
            historyListView.setSelection(historyListView.getCount() - 1);
            // Marks the conversation read only when the adapter exists.
            markConversationRead();
        }
    }

    public void queryPartnerState() {
        ECDevice.getUserState(recipient,
                new PartnerStateListener(this));
    }

    @Override
    protected int configCourseRes() {
        return 0;
    }


    /**
     * Resets lastMessageId and toast, beeps for 200 ms, and then posts StopToneTask after the same
     * 200 ms. new Handler() binds to the calling thread's looper, so this must run on a thread
     * that has one. It finishes with a 50 ms vibration.
     */
    protected void playRecordStartTone() {
        lastMessageId = -1;
        toast = null;
        playTone(ToneGenerator.TONE_PROP_BEEP, TONE_DURATION_MS);
        Handler handler = new Handler();
        handler.postDelayed(new StopToneTask(this), TONE_DURATION_MS);
        vibrate(50);
    }

    public void stopTone() {
        // The generator is kept for reuse and is released only in onDestroyView.
        if (toneGenerator != null) {
            toneGenerator.stopTone();
        }
    }

    @Override
    public void onDestroyView() {
        // Quitting the looper ends the background thread started in initData. Clearing the handler
        // prevents further posts to a dead looper.
        if (voiceHandler != null) {
            voiceHandler.getLooper().quit();
            voiceHandler = null;
        }
        // Released under toneLock so playTone cannot start a tone on a released generator. A later
        // playTone would create a new one.
        synchronized (toneLock) {
            if (toneGenerator != null) {
                toneGenerator.release();
                toneGenerator = null;
            }
        }
        super.onDestroyView();
    }

    /**
     * Despite the name, this also has side effects. When conversationId is unset (0 or less, such
     * as the initial -1) or differs from the adapter's, it is looked up again through the adapter.
     * The data is then refreshed and true is returned.
     */
    public boolean hasAdapter() {
        if (messageAdapter == null) {
            return false;
        }
        if (conversationId <= 0
                || conversationId != messageAdapter.getConversationId()) {
            conversationId = messageAdapter.findConversationId(recipient);
        }
        messageAdapter.notifyDataChanged();
        return true;
    }

    public void showDownloadDialog() {
        // A second call while the dialog is showing does nothing, so only one dialog is ever on
        // screen.
        if (downloadDialog == null || !downloadDialog.isShowing()) {
            downloadDialog = new DownloadProgressDialog(
                    getActivity(),
                    "正在下载中...请稍后");
            downloadDialog.show();
        }
    }

    public void dismissDownloadDialog() {
        // The toast saying the download finished and that another tap will play it appears only if
        // a dialog was actually showing.
        if (downloadDialog != null && downloadDialog.isShowing()) {
            downloadDialog.dismiss();
            downloadDialog = null;
            ToastUtil.showShort("下载完成,再次点击即可播放");
        }
    }
}

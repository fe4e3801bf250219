/*
 * Builds a chat input bar that shows either a text panel with a send button or a press-to-talk
 * button, switched by switchMode, plus a popup with recording hints. Touch, key and click events
 * go to helper listener objects that each receive this footer. The footer reports record init,
 * stop, cancel and finish to an OnChattingFooterListener. The popup and its hint views are created
 * lazily by showRecordHint, so methods that toggle hints either check popupWindow or need
 * showRecordHint to have run. release detaches listeners and nulls views, so it must be the last
 * call.
 */
package com.pritalio.qxzst.ui.view.msg;

import android.content.Context;
import android.os.Environment;
import android.os.Handler;
import android.os.StatFs;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.lidroid.xutils.view.annotation.ViewInject;
import com.pritalio.qxzst.erp.util.DensityUtil;
import com.pritalio.qxzst.erp.R;

public class ChattingFooter extends LinearLayout
{
	public static final int MODE_TEXT = 1;
	public static final int MODE_VOICE = 2;
	static final int HINT_MESSAGE_WHAT = 1;
	private static final int MAX_RECORD_SECONDS = 60;
	/**
	 * Boundaries of the volume bands, one entry longer than AMP_ICONS. Icon i covers the range
	 * from VOLUME_LEVELS[i] up to, but not including, VOLUME_LEVELS[i + 1].
	 */
	private static final int[] VOLUME_LEVELS;
	private static final int[] AMP_ICONS;
	
	OnChattingFooterListener listener;
	@ViewInject(R.id.nav_footer)
	private ViewGroup navFooter;
	private View rootView;
	@ViewInject(R.id.chatting_mode_btn)
	private ImageButton modeButton;
	@ViewInject(R.id.text_panel_ll)
	private LinearLayout textPanel;
	@ViewInject(R.id.chatting_content_et)
	EditText contentEdit;
	@ViewInject(R.id.voice_record_bt)
	Button voiceButton;
	@ViewInject(R.id.chatting_send_btn)
	private Button sendButton;

	PopupWindow popupWindow;
	View animationArea;
	View cancelArea;
	private View loadingHint;
	private View recordingHint;
	private View tooShortHint;
	private ImageView volumeImage;
	private ImageView cancelIcon;
	TextView cancelText;
	private TextView normalWording;
	/**
	 * Stores the last mode passed to switchMode, even a value that matches neither constant.
	 */
	int currentMode;
	boolean voiceRecording;
	private final View.OnClickListener modeClickListener;
	private final View.OnKeyListener voiceKeyListener;
	long lastActionTime;
	
	private final View.OnTouchListener voiceTouchListener;
	private final Handler recordHandler;
	private final View.OnClickListener sendClickListener;
	private final View.OnTouchListener editTouchListener;
	private InputMethodManager inputMethodManager;
	
	public ChattingFooter(Context context) 
	{
		this(context, null);
	}
	public ChattingFooter(Context context, AttributeSet attrs) 
	{
		this(context, attrs, 0);
	}
	public ChattingFooter(Context context, AttributeSet attrs, int defStyle) 
	{
		super(context, attrs);
		this.modeClickListener = new ModeClickListener(this);
		this.voiceKeyListener = new VoiceKeyListener(this);
		this.lastActionTime = 0L;
		this.voiceTouchListener = new VoiceTouchListener(this);
		this.recordHandler = new RecordHandler(this);
		this.sendClickListener = new SendClickListener(this);
		this.editTouchListener = new EditTouchListener(this);
		this.inputMethodManager = (InputMethodManager)context.getSystemService("input_method");
		this.initViews(context);
	}
	private void initViews(Context context) 
	{
		// Inflates the layout into this view. The annotated fields are then bound by explicit
		// findViewById calls below.
		this.rootView = inflate(context, R.layout.msg_chating_foot, this);

        this.contentEdit = (EditText)this.rootView.findViewById(R.id.chatting_content_et);
        this.modeButton = (ImageButton)this.rootView.findViewById(R.id.chatting_mode_btn);
        this.textPanel = (LinearLayout)this.rootView.findViewById(R.id.text_panel_ll);
        this.voiceButton = (Button)this.rootView.findViewById(R.id.voice_record_bt);
        this.sendButton = (Button)this.rootView.findViewById(R.id.chatting_send_btn);
        this.contentEdit.setOnTouchListener(this.editTouchListener);
        this.sendButton.setOnClickListener(this.sendClickListener);
        this.voiceButton.setOnTouchListener(this.voiceTouchListener);
        this.voiceButton.setOnKeyListener(this.voiceKeyListener);
        this.modeButton.setOnClickListener(this.modeClickListener);
	}
	final void switchMode(int mode)
	{
		this.currentMode = mode;
		// A mode matching neither constant leaves every view as it was.
		switch(mode)
		{
	      case MODE_TEXT:
	        this.textPanel.setVisibility(View.VISIBLE);
	        this.voiceButton.setVisibility(View.GONE);
	        this.sendButton.setVisibility(View.VISIBLE);
	        setChattingModeImageResource(R.drawable.chatting_setmode_voice_btn);
	        break;
	      case MODE_VOICE:
	        this.sendButton.setVisibility(View.GONE);
	        this.textPanel.setVisibility(View.GONE);
	        this.voiceButton.setVisibility(View.VISIBLE);
	        setChattingModeImageResource(R.drawable.chatting_setmode_keyboard_btn);
	        break;
		}
	}
	final void hideKeyboard()
	{
		this.hideSoftInput(this);
	}
	final void cancelVoiceInput()
	{
		this.voiceRecording = false;
		this.voiceButton.setBackgroundResource(R.drawable.voice_rcd_btn_talk_nor);
		this.voiceButton.setText("按住 说话");
		// A visible cancel area means the gesture ended in the cancel zone, so the listener hears
		// cancel rather than stop. Both callbacks are skipped when no listener is set.
		if ((this.cancelArea != null) && (this.cancelArea.getVisibility() == View.VISIBLE))
		{
			if (this.listener != null) {
				this.listener.onVoiceRecordCancel();
			}
		}
		else if (this.listener != null) {
			this.listener.onVoiceRecordStop();
		}
	}
	private void setChattingModeImageResource(int resId)
	{
		if (this.modeButton != null)
		{
			this.modeButton.setImageResource(resId);
			this.modeButton.setPadding(0, 0, 0, 7);
		}
	}
	public final void resetVoiceState()
	{
		if (this.popupWindow != null)
		{
			this.popupWindow.dismiss();
			// Restores the popup to its default layout, with the recording hint and animation
			// shown, so the next display does not keep a cancel or too-short state.
			this.recordingHint.setVisibility(View.VISIBLE);
			this.loadingHint.setVisibility(View.GONE);
			this.tooShortHint.setVisibility(View.GONE);
			this.cancelArea.setVisibility(View.GONE);
			this.animationArea.setVisibility(View.VISIBLE);
		}
		this.voiceButton.setBackgroundResource(R.drawable.voice_rcd_btn_talk_nor);
		this.voiceButton.setText("按住 说话");
		this.voiceRecording = false;
	}
	public void updateVolume(double volume) {
		// A volume of -1 dismisses the popup and switches it to the loading hint. The loop below
		// still runs but matches no band.
		if(volume == -1.0D && this.popupWindow != null) {
			this.popupWindow.dismiss();
			this.loadingHint.setVisibility(View.VISIBLE);
			this.recordingHint.setVisibility(View.GONE);
			this.tooShortHint.setVisibility(View.GONE);
		}
		// pick the amplitude icon whose level range contains the volume
		for(int i = 0; i < AMP_ICONS.length; i++) {
			// For example, 37 lies in the band from 30 to 45, so i is 2 and amp3 is shown. Values
			// below 0, or 100 and above, match nothing and leave the icon unchanged.
			if(volume >= VOLUME_LEVELS[i] && volume < VOLUME_LEVELS[i + 1]) {
				this.volumeImage.setBackgroundResource(AMP_ICONS[i]);
				break;
			}
		}
	}
	static 
	{
		VOLUME_LEVELS = new int[] { 0, 15, 30, 45, 60, 75, 90, 100 };
		AMP_ICONS = new int[] { R.drawable.amp1,R.drawable.amp2,R.drawable.amp3,R.drawable.amp4,R.drawable.amp5,R.drawable.amp6,R.drawable.amp7};
	}
	public final void showRecordHint(int touchY)
	{
		int hintHeight = DensityUtil.dip2px(180.0F);
		int marginBottom = DensityUtil.dip2px(50.0F);
		// -1 means there is no room to show the hint
		int hintY = touchY + marginBottom < hintHeight ? -1 : (touchY - hintHeight) / 2 + marginBottom;
		// The popup and every hint view are created on the first call only. They are still created
		// when hintY is -1, even though nothing is shown then.
		if (this.popupWindow == null)
		{
			this.popupWindow = new PopupWindow(View.inflate(this.getContext(), 
					R.layout.msg_voice_rcd_hint_window, null), ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
			this.volumeImage = ((ImageView)this.popupWindow.getContentView().findViewById(R.id.voice_rcd_hint_anim));
			this.animationArea = this.popupWindow.getContentView().findViewById(R.id.voice_rcd_hint_anim_area);
			this.cancelArea = this.popupWindow.getContentView().findViewById(R.id.voice_rcd_hint_cancel_area);
			this.cancelText = ((TextView)this.popupWindow.getContentView().findViewById(R.id.voice_rcd_hint_cancel_text));
			this.cancelIcon = ((ImageView)this.popupWindow.getContentView().findViewById(R.id.voice_rcd_hint_cancel_icon));
			this.loadingHint = this.popupWindow.getContentView().findViewById(R.id.voice_rcd_hint_loading);
			this.recordingHint = this.popupWindow.getContentView().findViewById(R.id.voice_rcd_hint_rcding);
			this.tooShortHint = this.popupWindow.getContentView().findViewById(R.id.voice_rcd_hint_tooshort);
			this.normalWording = ((TextView)this.popupWindow.getContentView().findViewById(R.id.voice_rcd_normal_wording));
		}
		// Each display starts from the loading hint. showRecording later swaps it for the
		// recording hint.
		if (hintY != -1)
		{
			this.tooShortHint.setVisibility(View.GONE);
			this.recordingHint.setVisibility(View.GONE);
			this.loadingHint.setVisibility(View.VISIBLE);
			this.popupWindow.showAtLocation(this, 49, 0, hintY);
		}
	}
	public final void addTextWatcher(TextWatcher watcher)
	{
		if (watcher != null)
			this.contentEdit.addTextChangedListener(watcher);
	}
	public void hideSoftInput(View view) {
		// Any failure while hiding the keyboard is printed and swallowed, so callers never see an
		// exception.
		try {
			InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService("input_method");
			if (imm != null)
				imm.hideSoftInputFromWindow(view.getApplicationWindowToken(), 0);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	public synchronized void onRecordEnd() {
		// The voice button stays disabled here. A message is posted to recordHandler after 500 ms,
		// and the handling of that message is outside this method.
		this.voiceButton.setEnabled(false);
		this.voiceButton.setBackgroundResource(R.drawable.voice_rcd_btn_talk_press);
		if (this.popupWindow != null) {
			this.tooShortHint.setVisibility(View.VISIBLE);
			this.recordingHint.setVisibility(View.GONE);
			this.loadingHint.setVisibility(View.GONE);
		}
		if (this.recordHandler != null) {
			this.recordHandler.sendEmptyMessageDelayed(HINT_MESSAGE_WHAT, 500L);
		}
	}

	public void showRecording() {
		if (this.listener != null) {
			this.listener.onVoiceRecordInit();
		}
		// Assumes showRecordHint has already created the hint views.
		this.loadingHint.setVisibility(View.GONE);
		this.recordingHint.setVisibility(View.VISIBLE);
	}

	public final void finishRecording() {
		// Requires a listener set through setOnChattingFooterLinstener, since this call is not
		// null-checked.
		this.listener.onVoiceRecordFinish();
	}
	public void release() {
		if (this.recordHandler != null) {
			// Drops the pending delayed hint message so it cannot fire after teardown.
			this.recordHandler.removeCallbacksAndMessages(null);
		}
		if (this.contentEdit != null) {
			this.contentEdit.setOnEditorActionListener(null);
			this.contentEdit.setOnTouchListener(null);
			this.contentEdit.removeTextChangedListener(null);
			this.contentEdit.clearComposingText();
			this.contentEdit = null;
		}
		this.sendButton.setOnClickListener(null);
		this.voiceButton.setOnTouchListener(null);
		this.voiceButton.setOnKeyListener(null);
		this.voiceButton.removeTextChangedListener(null);
		this.modeButton.setOnClickListener(null);

		// After these fields are nulled, switchMode, cancelVoiceInput, resetVoiceState and
		// onRecordEnd can no longer be called.
		this.voiceButton = null;
		this.modeButton = null;

		if (this.popupWindow != null) {
			this.popupWindow.dismiss();
		}
		this.popupWindow = null;
		this.listener = null;
	}
	public long getAvailaleSize() {
		StatFs statFs = new StatFs(Environment.getExternalStorageDirectory().getPath());
		long blockSize = statFs.getBlockSize();
		long availableBlocks = statFs.getAvailableBlocks();
		// Multiplies bytes per block by free blocks, then divides by 1024 twice to get whole
		// megabytes. For example, 4096-byte blocks times 262144 blocks is 1073741824 bytes, which
		// gives 1024. Integer division drops any remainder.
		return blockSize * availableBlocks / 1024L / 1024L;
	}

	public final void setOnChattingFooterLinstener(OnChattingFooterListener listener) {
		this.listener = listener;
	}
}

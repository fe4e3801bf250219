/*
 * Shows the time left until, or past, a millisecond timestamp given as text, with a prefix that
 * differs for the two cases. setText parses the timestamp, formats the difference and queues a
 * tick one second later on the view's Handler. Attaching re-queues a tick when a timestamp is
 * stored, and detaching drops pending ticks.
 */
package com.pritalio.qxzst.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Handler;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.TextView;

import com.pritalio.qxzst.res.ChartStyles;
import com.pritalio.qxzst.erp.util.DateUtil;
import com.pritalio.qxzst.util.ResourceUtil;
import com.pritalio.qxzst.erp.R;

public class CountdownText extends TextView {
	private Handler handler = new Handler();
	boolean showPrefixNewline;
	String text;

	public CountdownText(Context context, AttributeSet attrs) {
		super(context, attrs);
		TypedArray tArray = context.obtainStyledAttributes(attrs,
				ChartStyles.CountdownText);
		// Index 0 of the styled attributes picks the newline prefix form and defaults to true;
		// false gives the colon form.
		showPrefixNewline = tArray.getBoolean(0, true);
		tArray.recycle();
	}

	@Override
	protected void onAttachedToWindow() {
		super.onAttachedToWindow();
		if (text != null && handler != null) {
			handler.removeCallbacksAndMessages(null);
			handler.postDelayed(new TickRunnable(this), 1 * 1000);
		}
	}

	@Override
	protected void onDetachedFromWindow() {
		if (handler != null) {
			handler.removeCallbacksAndMessages(null);
		}
		super.onDetachedFromWindow();
	}

	@Override
	public void setText(CharSequence text, BufferType type) {
		// Empty text or the string "null" clears the view without storing a timestamp or queueing
		// a tick.
		if (TextUtils.isEmpty(text) || "null".equals(text)) {
			super.setText("", type);
		} else {
			this.text = text.toString();
			// parseLong throws NumberFormatException for non-numeric text. A timestamp 90,000 ms
			// in the past gives th of -90000, so the overdue prefix, red text and a duration of
			// 90000 are used.
			Long th = Long.parseLong(this.text) - System.currentTimeMillis();
			String pre;
			// Black is set on every call so a value that is no longer overdue loses the red.
			setTextColor(ResourceUtil.getColor(R.color.black));
			if (showPrefixNewline) {
				pre = "倒计\n";
				if (th < 0) {
					pre = "已逾\n";
					th = Math.abs(th);
					setTextColor(ResourceUtil.getColor(R.color.red));
				}
			} else {
				pre = "倒计:";
				if (th < 0) {
					pre = "已逾:";
					th = Math.abs(th);
					setTextColor(ResourceUtil.getColor(R.color.red));
				}
			}
			super.setText(pre + DateUtil.formatDuration(th), type);
			// refresh once per second
			if (handler == null) {
				handler = new Handler();
			}
			// Every non-empty setText replaces any pending tick with one a second later.
			handler.removeCallbacksAndMessages(null);
			handler.postDelayed(new TickRunnable(this), 1 * 1000);
		}

	}

}

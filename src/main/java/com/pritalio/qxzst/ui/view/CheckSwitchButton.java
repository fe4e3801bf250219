/*
 * Draws a two-state switch from mask, track, frame and thumb bitmaps and moves the thumb by tap,
 * drag or animation. thumbPosition is the thumb's center, kept between minPosition (checked) and
 * maxPosition (unchecked), and thumbX is its left edge used for drawing. A down, move and up
 * sequence counts either as a tap, which leads to performClick, or as a drag, which animates
 * toward the side the thumb was released nearer. Animation steps call setCheckedDelayed when the
 * thumb reaches an end, and setChecked moves the thumb and notifies both listeners.
 */
package com.pritalio.qxzst.ui.view;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.view.ViewParent;
import android.widget.CheckBox;

import com.pritalio.qxzst.erp.R;

/**
 * A smooth switch button.
 */
public class CheckSwitchButton extends CheckBox {
	private Bitmap currentThumbBitmap;
	private Bitmap thumbPressedBitmap;
	private Bitmap thumbUnpressedBitmap;
	private Bitmap bottomBitmap;
	private Bitmap maskBitmap;
	private Bitmap frameBitmap;
	private float maxPosition;
	private float minPosition;
	private float thumbWidth;
	private float trackWidth;
	private float trackHeight;
	boolean animating;
	private float animStep;
	private float animPosition;
	private float swipeDistance;
	private float touchStartPosition;
	private float verticalOffset;
	private float downX;
	private float downY;
	private float thumbPosition;
	private float thumbX;
	private PorterDuffXfermode xfermode;
	private ViewParent parentViewGroup;
	private final int fullAlpha = 255;
	private int currentAlpha = fullAlpha;
	private boolean releaseToToggle;
	private Paint paint;
	private ClickRunnable pendingClick;
	private RectF bounds;
	private int clickTimeout;
	private int touchSlop;
	private OnCheckedChangeListener checkedListener;
	private boolean notifying;
	private boolean checked = false;
	private OnCheckedChangeListener widgetCheckedListener;
	private final float maxDragDp = 350;
	private final float animMinDp = 5;

	public CheckSwitchButton(Context context) {
		this(context, null);
	}

	public CheckSwitchButton(Context context, AttributeSet attrs) {
		this(context, attrs, android.R.attr.checkboxStyle);
	}

	public CheckSwitchButton(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init(context);
	}

	private float offsetThumb(float x) {
		return x - thumbWidth / 2;
	}

	private void requestParentNoIntercept() {
		parentViewGroup = getParent();
		if (parentViewGroup != null) {
			parentViewGroup.requestDisallowInterceptTouchEvent(true);
		}
	}

	private void init(Context context) {
		paint = new Paint();
		paint.setColor(Color.WHITE);
		Resources res = context.getResources();

		clickTimeout = ViewConfiguration.getPressedStateDuration()
				+ ViewConfiguration.getTapTimeout();
		touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();

		bottomBitmap = BitmapFactory.decodeResource(res,
				R.drawable.checkswitch_bottom);
		thumbPressedBitmap = BitmapFactory.decodeResource(res,
				R.drawable.checkswitch_btn_pressed);
		thumbUnpressedBitmap = BitmapFactory.decodeResource(res,
				R.drawable.checkswitch_btn_unpressed);
		frameBitmap = BitmapFactory.decodeResource(res,
				R.drawable.checkswitch_frame);
		maskBitmap = BitmapFactory.decodeResource(res,
				R.drawable.checkswitch_mask);

		currentThumbBitmap = thumbUnpressedBitmap;
		// assume both thumbs are the same size
		thumbWidth = thumbPressedBitmap.getWidth();
		trackWidth = maskBitmap.getWidth();
		trackHeight = maskBitmap.getHeight();
		// Checked maps to minPosition, unchecked to maxPosition. With thumb 40 and track 100: max
		// 80, min 20. thumbX is the left edge, half a thumb before the position.
		maxPosition = trackWidth - thumbWidth / 2;
		minPosition = thumbWidth / 2;
		// Field initializers run after the CheckBox constructor returns, so checked is false here
		// and the thumb starts at maxPosition.
		thumbPosition = checked ? minPosition : maxPosition;
		thumbX = offsetThumb(thumbPosition);

		float density = getResources().getDisplayMetrics().density;
		// At density 2 the animation speed is 700 px per second and the vertical inset is 10 px;
		// adding 0.5 before the int cast rounds to the nearest pixel.
		swipeDistance = (int) (maxDragDp * density + 0.5f);
		verticalOffset = (int) (animMinDp * density + 0.5f);
		// The layer bounds are the mask's size moved down by verticalOffset, matching where onDraw
		// places every bitmap.
		bounds = new RectF(0, verticalOffset, maskBitmap.getWidth(),
				maskBitmap.getHeight() + verticalOffset);
		xfermode = new PorterDuffXfermode(PorterDuff.Mode.SRC_IN);

	}

	private void animateTo(boolean on) {
		animating = true;
		if (on) {
			// Checking moves toward minPosition, so the step is negative.
			animStep = -swipeDistance;
		} else {
			animStep = swipeDistance;
		}
		animPosition = thumbPosition;
		new AnimationRunnable(this).run();
	}

	private void stopAnimation() {
		animating = false;
	}

	private void setThumbPosition(float pos) {
		thumbPosition = pos;
		thumbX = offsetThumb(thumbPosition);
		invalidate();
	}

	/**
	 * Each step covers one 16 ms share of swipeDistance per second, e.g. 11.2 px at 700 px per
	 * second; reaching either end clamps the position, stops the animation and sets the matching
	 * state.
	 */
	final void stepAnimation() {
		// The animation is done when the thumb completely beyond
		// either the left or right side of the control
		animPosition += animStep * 16 / 1000;
		if (animPosition <= minPosition) {
			stopAnimation();
			animPosition = minPosition;
			setCheckedDelayed(true);
		} else if (animPosition >= maxPosition) {
			stopAnimation();
			animPosition = maxPosition;
			setCheckedDelayed(false);
		}
		setThumbPosition(animPosition);
	}

	private void setCheckedDelayed(final boolean on) {
		// The state change is posted 10 ms later rather than made inside the step.
		postDelayed(new DelayedCheck(this, on), 10);
	}

	@Override
	public boolean isChecked() {
		return checked;
	}

	@Override
	protected void onDraw(Canvas canvas) {
		// The layer alpha is 255 when enabled and 127 when disabled, fading everything drawn into
		// it.
		canvas.saveLayerAlpha(bounds, currentAlpha, 31);
		canvas.drawBitmap(maskBitmap, 0, verticalOffset, paint);
		// With SRC_IN the track bitmap shows only where the mask already drew, and it slides with
		// thumbX so the visible track follows the thumb; frame and thumb then go on top unmasked.
		paint.setXfermode(xfermode);
		canvas.drawBitmap(bottomBitmap, thumbX, verticalOffset, paint);
		paint.setXfermode(null);
		canvas.drawBitmap(frameBitmap, 0, verticalOffset, paint);
		canvas.drawBitmap(currentThumbBitmap, thumbX, verticalOffset, paint);
		canvas.restore();
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// Ignores the measure specs; e.g. a 100x40 mask with a 10 px inset measures 100x60,
		// leaving the inset above and below.
		setMeasuredDimension((int) trackWidth, (int) (trackHeight + verticalOffset
				* 2));
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		int action = event.getAction();

		final float x = event.getX();
		final float y = event.getY();
		// dx and dy are measured from the stored down point; they are used only on ACTION_UP, when
		// downX and downY hold this gesture's down.
		float dx = Math.abs(x - downX);
		float dy = Math.abs(y - downY);
		switch (action) {
		case MotionEvent.ACTION_DOWN: {
			// Stops a scrolling parent from taking the gesture while the thumb is dragged.
			requestParentNoIntercept();
			downX = x;
			downY = y;
			currentThumbBitmap = thumbPressedBitmap;

			touchStartPosition = checked ? minPosition : maxPosition;

			break;
		}
		case MotionEvent.ACTION_MOVE: {
			// The drag starts from the resting spot for the current state plus the horizontal
			// distance moved, then is clamped to the track.
			float diff = event.getEventTime() - event.getDownTime();

			thumbPosition = touchStartPosition + event.getX() - downX;

			if (thumbPosition >= maxPosition) {
				thumbPosition = maxPosition;
			}
			if (thumbPosition <= minPosition) {
				thumbPosition = minPosition;
			}

			// True when the thumb is past the midpoint toward the unchecked end; with min 20 and
			// max 80 that is beyond 50, and a release there calls animateTo(false) so it settles
			// unchecked.
			releaseToToggle = thumbPosition > minPosition
					+ ((maxPosition - minPosition) / 2);
			thumbX = offsetThumb(thumbPosition);
			break;
		}
		case MotionEvent.ACTION_UP: {
			currentThumbBitmap = thumbUnpressedBitmap;

			float time = event.getEventTime() - event.getDownTime();
			// A tap is an up within touchSlop of the down on both axes and within the pressed plus
			// tap timeouts; anything else is handled as a drag release.
			if ((dy < touchSlop) && (dx < touchSlop) && (time < clickTimeout)) {
				if (pendingClick == null) {
					pendingClick = new ClickRunnable(this);
				}
				// post returns false when the runnable cannot be queued, and then the click runs
				// at once.
				if (!post(pendingClick)) {
					performClick();
				}
			} else {
				animateTo(!releaseToToggle);
			}
			break;
		}
		}
		invalidate();
		// Returning false on ACTION_DOWN while disabled means the rest of that gesture is not
		// delivered here.
		return isEnabled();
	}

	@Override
	public boolean performClick() {
		// A click animates to the opposite state; the state itself changes only when the animation
		// reaches an end.
		animateTo(!checked);
		return true;
	}

	@Override
	public void setChecked(boolean on) {
		if (checked != on) {
			checked = on;
			thumbPosition = on ? minPosition : maxPosition;
			thumbX = offsetThumb(thumbPosition);
			invalidate();

			// The notifying flag keeps a listener that calls setChecked from getting nested
			// callbacks; the inner call still moves the thumb and stores the state.
			if (!notifying) {
				notifying = true;
				if (checkedListener != null) {
					checkedListener.onCheckedChanged(this, checked);
				}
				if (widgetCheckedListener != null) {
					widgetCheckedListener.onCheckedChanged(this, checked);
				}
				notifying = false;
			}
		}
	}

	@Override
	public void setEnabled(boolean enabled) {
		currentAlpha = enabled ? fullAlpha : fullAlpha / 2;
		super.setEnabled(enabled);
	}

	@Override
	public void setOnCheckedChangeListener(OnCheckedChangeListener listener) {
		this.checkedListener = listener;
	}

	void setOnCheckedChangeWidgetListener(OnCheckedChangeListener listener) {
		this.widgetCheckedListener = listener;
	}

	@Override
	public void toggle() {
		// Unlike performClick, toggle jumps straight to the other state without animation.
		setChecked(!checked);
	}
}

/*
 * A scroll wheel that draws a list of strings around a fixed center slot, selectedIndex. Each
 * item's text size and alpha fall off with its distance from the middle. Dragging changes
 * scrollOffset, and once it passes half an item spacing the list itself is rotated by one and the
 * offset wrapped, so the selected index stays the same while different data moves into it. On
 * release a SnapBackTask is scheduled on the Timer every 10 ms with the handler. Sizes come from
 * onMeasure, and drawing waits for it. setData keeps the caller's list and reorders it in place.
 */
package com.pritalio.qxzst.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;

/**
 * 自定义滚轮控件
 */
public class PickerView extends View {
	public static final String TAG = "PickerView";
	public static final float ITEM_SPACING = 2.8f;
	public static final float FLING_RATIO = 2.0F;
	
    private Paint paint;
    private float lastY;
    private int viewWidth;
    private int viewHeight;
    /**
     * The color has a zero alpha byte, so the per-item setAlpha calls while drawing supply all the
     * opacity.
     */
    private int textColor = 0x333333;
	private List<String> items;
    private float maxTextSize = 80;
    private float minTextSize = 40;
    private float maxAlpha = 255;
    private float minAlpha = 120;
    private int selectedIndex;

    private Timer timer ;
    SnapBackTask scrollTask;

	float scrollOffset = 0.0f;
	private OnSelectListener onSelectListener;
	

    private boolean measured = false;
	Handler handler = new PickerHandler(this);
	
	public PickerView(Context context) {
		super(context);
		initPaint();
	}

	public PickerView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initPaint();
	}

	private float calcScale(float radius, float distanceFromCenter) {
		// The scale falls off as a parabola and is clamped at 0. Example: with a 300 px view the
		// radius is 75, and a distance of 56 gives 1 - (56/75)^2 ≈ 0.44. That makes the text size
		// 20 + 40 * 0.44 ≈ 37.7 and the alpha about 179.
		float scale = (float) (1.0 - Math.pow(distanceFromCenter / radius, 2));
		if (scale < 0) {
			return 0;
		}
		return scale;
	}

	final void notifySelected() {
		if (onSelectListener != null) {
			onSelectListener.onSelect(items.get(selectedIndex));
		}
	}

	/**
	 * 绘制屏幕正中间的Item
	 */
	private void drawCenterItem(Canvas canvas) {
		float scale = calcScale(viewHeight/4f, scrollOffset);		
		float size = minTextSize+(maxTextSize-minTextSize)*scale;
		paint.setTextSize(size);
		paint.setAlpha((int) (minAlpha + (maxAlpha - minAlpha) * scale));
		float x = (float) (viewWidth / 2.0);
		float y = (float) (viewHeight / 2.0 + scrollOffset);
		Paint.FontMetricsInt fmi = paint.getFontMetricsInt();
		// Subtracting the midpoint of the font's top and bottom centers the text vertically on y.
		float baseline = (float) (y - (fmi.bottom / 2.0 + fmi.top / 2.0));
		canvas.drawText(items.get(selectedIndex), x, baseline, paint);
		for (int i = 1; selectedIndex - i >= 0; i++) {
			drawItem(canvas, i, -1);
		}
		for (int i = 1; selectedIndex + i < items.size(); i++) {
			drawItem(canvas, i, 1);
		}
	}

	/**
	 * 绘制正中间外的Item
	 * @param canvas 画布对象
	 * @param item 与选中项的距离(1, 2, ...)
	 * @param flag 画在中间项上面还是下面，1=下面， -1=上面
	 */
    private void drawItem(Canvas canvas, int item, int flag) {
		// Y is this item's distance from the center: spacing times its rank, plus or minus the
		// drag offset depending on its side.
		float Y = ITEM_SPACING*minTextSize*item+flag*scrollOffset;

		float scale = calcScale(viewHeight/4f, Y);
		float size = minTextSize+(maxTextSize-minTextSize)*scale;
		paint.setTextSize(size);
		paint.setAlpha((int) (minAlpha + (maxAlpha - minAlpha) * scale));
		float y = (float) (Y * flag + viewHeight / 2.0);
		Paint.FontMetricsInt fmi = paint.getFontMetricsInt();
		float baseline = (float) (y - (fmi.bottom / 2.0 + fmi.top / 2.0));
		canvas.drawText(items.get(selectedIndex + flag*item),
				(float) (viewWidth / 2.0), baseline, paint);
	}

    @Override
    public boolean onTouchEvent(MotionEvent event) {
    	
		switch (event.getActionMasked()) {
		case MotionEvent.ACTION_DOWN:
			startDrag(event);
			break;
		case MotionEvent.ACTION_MOVE:
			onDragMove(event);
			break;
		case MotionEvent.ACTION_UP:
			startSnapBack(event);
			break;
		}
		// Returning true keeps this view receiving the MOVE and UP events that follow DOWN.
		return true;
	}

	/** 手指按下时停止正在进行的滚动
	 */
    private void startDrag(MotionEvent event) {
		if (scrollTask != null) {
			scrollTask.cancel();
			scrollTask = null;
		}
		lastY = event.getY();
    }

    /** 顺序往前旋转List里的数据 */
	private void rotateListForward() {
		String first = items.get(0);
		items.remove(0);
		items.add(first);
	}

	/**
	 * 拖动中
     * @param event 触摸事件对象
     */
	private void onDragMove(MotionEvent event) {

		scrollOffset += (event.getY() - lastY);
		// The threshold is half a spacing. With minTextSize 20 the spacing is 56, so an offset of
		// 30 rotates the list backward and leaves 30 - 56 = -26. Rotating backward moves the item
		// above the center into selectedIndex.
		if (scrollOffset > minTextSize*ITEM_SPACING/2.0) {
			rotateListBackward();
			scrollOffset -= minTextSize*ITEM_SPACING;
		} else if (scrollOffset < -ITEM_SPACING*minTextSize/2.0) {
			rotateListForward();
			scrollOffset += minTextSize*ITEM_SPACING;
		}
		lastY = event.getY();
		invalidate();
    	
    }

	/** 顺序往后旋转List里的数据 */
	private void rotateListBackward() {
		String last = items.get(items.size()-1);
		items.remove(items.size()-1);
		items.add(0, last);
	}

	/**手指抬起后启动动画将滚轮滚动对齐
	 */
	private void startSnapBack(MotionEvent event) {
			// An offset this close to zero needs no animation and is snapped to exact 0.
			if (Math.abs(scrollOffset) < 0.0001) {
				scrollOffset = 0;
				return;
			}
			if (scrollTask != null) {
				scrollTask.cancel();
				scrollTask = null;
			}
			scrollTask = new SnapBackTask(this, handler);
			// The timer is null between onDetachedFromWindow and the next onAttachedToWindow.
			timer.schedule(scrollTask, 0, 10);
	}
    
	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		viewHeight = getMeasuredHeight();
		viewWidth = getMeasuredWidth();
		// 按照View的高度计算字体大小
		maxTextSize = viewHeight / 5f;
		// Example: a 300 px tall view gives sizes of 60 and 20. The defaults of 80 and 40 are used
		// only until then, and the measured flag keeps onDraw from drawing before this point.
		minTextSize = maxTextSize/3f;
		measured = true;
		invalidate();
	}

	private void initPaint() {
		timer = new Timer();
		items = new ArrayList<String>();
		paint = new Paint(Paint.ANTI_ALIAS_FLAG);
		paint.setStyle(Paint.Style.FILL);
		paint.setTextAlign(Paint.Align.CENTER);
		paint.setColor(textColor);
	}

	@Override
	protected void onAttachedToWindow() {
		super.onAttachedToWindow();
		// The timer made by initPaint is still present on the first attach, so it is replaced only
		// after a detach.
		if (timer == null) {
			timer = new Timer();
			// A snap back cut off by the detach runs again.
			startSnapBack(null);
		}
	}

	@Override
	protected void onDetachedFromWindow() {
		// Timer.cancel drops every scheduled task, including any snap back still running.
		timer.cancel();
		timer = null;
		scrollTask = null;
		super.onDetachedFromWindow();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		if (measured && !items.isEmpty()) {
			drawCenterItem(canvas);
		}
	}

	public void setData(List<String> items) {
		this.items = items;
		// The middle slot becomes the selected one. An empty list gives 0, and onDraw then draws
		// nothing.
		selectedIndex = items.size() / 2;
		invalidate();
	}

	public void setOnSelectListener(OnSelectListener onSelectListener) {
		this.onSelectListener = onSelectListener;
	}

	public void setSelected(int selected) {
		selectedIndex = selected;
		// The list is rotated until the chosen item sits at size / 2. Example: size 5 and selected
		// 4 give an offset of -2, and two forward rotations move it from index 4 to index 2.
		int mOffset = (items.size()/2 - selectedIndex);
		if (mOffset < 0) {
			for (int i = 0; i < (-mOffset); i++) {
				rotateListForward();
				selectedIndex--;
			}
		} else if (mOffset > 0) {
			for (int i = 0; i < mOffset; i++) {
				rotateListBackward();
				selectedIndex++;
			}
		}
		invalidate();

	}

	/**
	 * 选中list中字符串与之匹配的项
	 * @param str
	 * 		被选中项的字符串值
	 */
	public void setSelected(String str) {
		// Selects the first item that equals str. If none matches, nothing changes.
		for (int i=0; i<items.size(); i++) {
			if (items.get(i).equals(str)) {
				setSelected(i);
				break;
			}
		}
	}
	
}

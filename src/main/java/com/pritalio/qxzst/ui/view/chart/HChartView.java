/*
 * Draws a horizontal bar chart with one row per item: the label sits left of a vertical axis, a
 * bar grows right from the axis in proportion to value over maxValue, and title and value text sit
 * under the bar. onDraw runs in a fixed order on every pass: measureLabelWidth sets leftOffset,
 * and layoutBars then fills barRects, rowRects and barDrawables and sets rowHeight and textHeight.
 * The two draw methods read those results afterwards. Vertical drags scroll the content within
 * contentHeight, and a short tap reports the row under the finger to the click listener.
 */
package com.pritalio.qxzst.ui.view.chart;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.pritalio.qxzst.res.ChartStyles;

import java.util.ArrayList;
import java.util.List;

/**
 * 横向柱状图
 */
public class HChartView extends View {

	/**
	 * 图形项集合
	 */
	private List<ChartItem> items = new ArrayList<ChartItem>();

	/**
	 * 视图宽
	 */
	int viewWidth = -1;

	/**
	 * 视图高
	 */
	int viewHeight = -1;

	/**
	 * 图形左边框距离控件左边缘的距离
	 */
	int startMargin = 20;

	/**
	 * 顶端边框距离
	 */
	int topMargin = 20;

	/**
	 * 底端边框距离
	 */
	int endMargin = 20;

	/**
	 * <pre>
	 * 标题与值之间的间隔
	 * 轴线也是一行,例如第一行轴线，第二行：标题，值
	 * </pre>
	 */
	int valueGap = 20;

	/**
	 * 柱状图的高度
	 */
	int barHeight = 50;

	/**
	 * 内容的高度
	 */
	int contentHeight;

	/**
	 * Bar bounds per item, indexed like items; handed to the click listener.
	 */
	List<Rect> barRects = new ArrayList<Rect>();

	/**
	 * Full-width row bounds per item, used for hit testing.
	 */
	List<Rect> rowRects = new ArrayList<Rect>();

	private Paint textPaint; // 存放标题与值的文本样式
	private Paint axisPaint; // 轴心
	private Paint fillPaint; // 色值

	/**
	 * 最大值
	 */
	private int maxValue = 100;

	/**
	 * 按下时的X坐标
	 */
	int touchX;

	/**
	 * 按下时的Y坐标
	 */
	int touchY;

	/**
	 * 开始控制滚动的Y位置
	 */
	int scrollStartY;

	/**
	 * 按下的时间
	 */
	long touchDownTime;

	private HChartClickListener callback;

	/**
	 * 最大值轴线与左边框距离
	 */
	int leftOffset;

	/**
	 * 每一个图形项的高度
	 */
	int rowHeight = 0;

	/**
	 * 默认渐变色
	 */
	private static final int[] gradientColors = new int[] {
			0xFFFFF000, 0xFFFFF000, 
			0xFFFFF000 };
	
	/**
	 * 存放绘制渐变的Drawable集合
	 */
	List<GradientDrawable> barDrawables = new ArrayList<GradientDrawable>();

	/**
	 * 占位渐变
	 */
	GradientDrawable placeholderDrawable=new GradientDrawable();
	
	/**
	 * The context-only and AttributeSet constructors create the paints.
	 */
	public HChartView(Context context) {
		super(context);
		initPaints(context);
	}

	public HChartView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
		initPaints(context);
		TypedArray typedArray = context.obtainStyledAttributes(attrs, ChartStyles.chart);
		// Styled indexes 2 and 3 are read in pixels only when set; otherwise the field defaults
		// stay.
		if (typedArray.hasValue(2)) {
			barHeight = typedArray.getDimensionPixelSize(2, barHeight);
		}
		if (typedArray.hasValue(3)) {
			topMargin = typedArray.getDimensionPixelSize(3, topMargin);
		}
		typedArray.recycle();
	}

	public HChartView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	/**
	 * <pre>
	 * 计算轴线左边框距离、所有图形项的标题
	 * </pre>
	 */
	private void measureLabelWidth() {
		int maxLabelWidth = 0;
		for (int i = 0; i < items.size(); i++) {
			int labelLength = (int) textPaint.measureText(items.get(i).getLabel());
			if (maxLabelWidth <= labelLength) {
				maxLabelWidth = labelLength;
			}
		}
		// Example: labels 40 and 90 px wide with startMargin 20 give leftOffset 110.
		leftOffset = startMargin + maxLabelWidth;
	}

	/**
	 * 初始化画笔样式
	 */
	private void initPaints(Context context) {
		textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);//用于后期绘制文本
		axisPaint = new Paint(Paint.ANTI_ALIAS_FLAG); //用于绘制轴心
		fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG); //用于设置色值样式
		fillPaint.setStyle(Paint.Style.FILL);
		textPaint.setColor(Color.parseColor("#ff6738"));//文本颜色
		axisPaint.setColor(Color.parseColor("#ff6738"));//轴线颜色
		fillPaint.setColor(Color.parseColor("#ffff0000"));//色值
		textPaint.setTextSize(30); //设置文字大小
	}

	/**
	 * <pre>
	 * 绘制标题（文字）,值（柱状图、文字）
	 * <ul>
	 * <li>value 为文字的内容</li>
	 * </ul>
	 * </pre>
	 */
	private void drawValues(Canvas canvas) {
		for (int i = 0; i < items.size(); i++) {
			GradientDrawable drawable=barDrawables.get(i);
			// 画图
			drawable.draw(canvas);
			// 画标题
			String value = items.get(i).getTitle();
			int valueLength = (int) (textPaint.measureText(value));
			// The title starts at startMargin + leftOffset and the value text follows after
			// valueGap. Both share a baseline topMargin plus half a text height below the bar.
			canvas.drawText(value, //
					startMargin + leftOffset + valueLength / 2, //
					(rowHeight * i) + barHeight + topMargin + (textHeight / 2), //
					textPaint);
			// 画值
			String hValue = items.get(i).getValueText();
			int hValueLength = (int) (textPaint.measureText(hValue));
			canvas.drawText(hValue, //
					startMargin + leftOffset + valueLength + valueGap + hValueLength / 2, //
					(rowHeight * i) + barHeight + topMargin + (textHeight / 2), //
					textPaint);
		}
	}

	/**
	 * 文字的高度
	 */
	int textHeight;

	/**
	 * 计算每一项及其柱状图的绘制区域
	 */
	private void layoutBars() {
		barRects.clear();
		barDrawables.clear();
		rowRects.clear();
		for (int i = 0; i < items.size(); i++) {
			// Centered alignment stays on the paint, so every drawText here passes a text center
			// as x and adds half the width to left-align.
			textPaint.setTextAlign(Paint.Align.CENTER);
			Paint.FontMetrics fontMetrics = textPaint.getFontMetrics();
			int barWidth = (int) (items.get(i).getValue() / maxValue * (viewWidth - leftOffset));
			textHeight = (int) (fontMetrics.bottom - fontMetrics.top);
			// 计算每一个项的高度
			rowHeight = topMargin + barHeight + textHeight + topMargin;
			// 每一个项的绘制区域
			Rect rowRect = new Rect(leftOffset, rowHeight * i, viewWidth, rowHeight * (i + 1));
			// 柱状图的绘制区域
			Rect rect = new Rect(leftOffset, rowHeight * i, barWidth + leftOffset, rowHeight * i + barHeight);
			barRects.add(rect);
			rowRects.add(rowRect);
			// 绘制渐变
			GradientDrawable drawable=new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, gradientColors);
			drawable.setBounds(rect);
			barDrawables.add(drawable);
		}
	}

	/**
	 * <pre>
	 * 绘制标题，大小轴线
	 * </pre>
	 */
	private void drawLabelsAndAxis(Canvas canvas) {
		for (int i = 0; i < items.size(); i++) {
			int cLength = (int) (textPaint.measureText(items.get(i).getLabel()));
			//绘制标题
			if (i < items.size() - 1) {
				canvas.drawText(items.get(i).getLabel(), cLength / 2, i * rowHeight + textHeight, textPaint);
			} else {
				// The last label is drawn one text height lower than the others.
				canvas.drawText(items.get(i).getLabel(), cLength / 2, i * rowHeight + (textHeight * 2), textPaint);
			}
			//绘制一块轴线
			canvas.drawLine(leftOffset, i * rowHeight, leftOffset + 20, i * rowHeight, axisPaint);
		}
		// 计算内容区域高度
		contentHeight = items.size() * rowHeight + 100;
		// 绘制轴线
		canvas.drawLine(leftOffset, 0, leftOffset, contentHeight, axisPaint);
	}

	/**
	 * 点击事件触发
	 */
	private void dispatchClick() {
		// A miss is reported as position -1 with a null rect; rows and bars share indexes because
		// layoutBars fills both lists together.
		int position = getClickPostion();
		if (callback != null) {
			if (position != -1) {
				if (barRects != null && barRects.size() > 0) {
					callback.onClick(barRects.get(position), position, this);
				}
			} else {
				callback.onClick(null, -1, this);
			}
		}
	}

	/**
	 * 点击事件坐标获取
	 */
	private int getClickPostion() {
		for (int i = 0; i < rowRects.size(); i++) {
			Rect rect = rowRects.get(i);
			// Touches arrive in view coordinates while rows are in content coordinates, hence the
			// scroll offset.
			if (rect.contains((int) touchX, (int) touchY + getScrollY())) {
				return i;
			} else {
				// Any touch inside a row's vertical span counts, whatever its x, and on a shared
				// edge the upper row wins. Example: rowHeight 125, touchY 100 and scroll 200 give
				// 300, which is row 2.
				double touch = (double) touchY + getScrollY();
				if (touch >= rect.top && touch <= rect.bottom) {
					return i;
				}
			}
		}
		return -1;
	}

	// ******************** 以下是公开的API *****************************

	public List<ChartItem> getChartVItems() {
		return items;
	}

	/**
	 * leftOffset is only set in onDraw, so this is 0 before the first draw.
	 */
	public int getV_line() {
		return leftOffset;
	}

	public int getxMax() {
		return maxValue;
	}

	@Override
	protected void onDraw(Canvas canvas) {
		// Size is captured on the first draw only; later size changes keep the first values.
		if (viewWidth == -1) {
			viewWidth = getWidth();
		}
		if (viewHeight == -1) {
			viewHeight = getHeight();
		}
		measureLabelWidth();
		layoutBars();
		drawLabelsAndAxis(canvas);
		drawValues(canvas);
		super.onDraw(canvas);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			touchX = (int) event.getX();
			touchY = (int) event.getY();
			touchDownTime = System.currentTimeMillis();
			scrollStartY = getScrollY();
			break;
		case MotionEvent.ACTION_MOVE:
			int moveY = (int) event.getY();
			// Drag distance from the down point is added to the scroll at that moment: down at y
			// 400 with scroll 0, moved to 300, gives scroll 100. Moves past either end are
			// ignored, and content shorter than the view never scrolls.
			int cutY = touchY - moveY;
			int scrollY = cutY + scrollStartY;
			int height = contentHeight - viewHeight;
			if (scrollY >= 0 && scrollY <= height) {
				scrollTo(getScrollX(), scrollY);
			}
			break;
		case MotionEvent.ACTION_CANCEL:
			// A cancel or release within 100 ms of the down counts as a tap, hit-tested at the
			// down position.
			if (System.currentTimeMillis() - touchDownTime < 100) {
				dispatchClick();
			}
			break;
		case MotionEvent.ACTION_UP:
			if (System.currentTimeMillis() - touchDownTime < 100) {
				dispatchClick();
			}
			break;
		}
		// Consuming every event keeps the move and up events coming.
		return true;
	}

	public void setCallBackListener(HChartClickListener callback) {
		this.callback = callback;
	}
	
	public void setChartVItems(List<ChartItem> item) {
		// Kept by reference, and nothing here requests a redraw; changes show on the next draw.
		items = item;
	}
	
	public void setxMax(int max) {
		maxValue = max;
	}
}

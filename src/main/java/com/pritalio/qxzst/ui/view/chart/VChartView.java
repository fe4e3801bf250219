/*
 * Draws a vertical bar chart from a VChartData source: Y labels with ticks on the left, one bar
 * per X entry rising from the X axis, its label below and its value above. onDraw works only when
 * a source is set. It runs measureAxis for plotLeft, plotBottom and labelHeight, then layoutBars
 * for barRects and barDrawables. It then draws the axes and labels, which read barRects, and
 * finally the bars. A release reports the bar whose column held the down touch to the click
 * listener.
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
 * 纵向柱状图
 * 
 */
public class VChartView extends View {

	/**
	 * 视图宽
	 */
	public int viewWidth;

	/**
	 * 视图高
	 */
	public int viewHeight;

	/**
	 * y轴的值与轴线之间的距离
	 */
	public int labelGap = 10;

	/**
	 * x轴底边距离
	 */
	public int bottomPadding = 10;

	/**
	 * 图形左边框距离控件左边缘的距离
	 */
	public int plotLeft;

	/**
	 * x轴底边距离
	 */
	public int plotBottom;

	/**
	 * 图类两个图形项之间的间隔
	 */
	public int barGap = 80;

	/**
	 * 柱状图的宽
	 */
	public int barWidth = 60;

	/**
	 * 标签的高
	 */
	public int labelHeight;

	VChartData dataSource;
	
	private Paint textPaint; // 存放标题与值的文本样式
	private Paint axisPaint; // 轴心
	private Paint fillPaint; // 色值

	private VChartClickListener callback;

	/**
	 * 存放绘制渐变的Drawable集合
	 */
	List<GradientDrawable> barDrawables = new ArrayList<GradientDrawable>();

	List<Rect> barRects = new ArrayList<Rect>();

	int touchX;
	int touchY;

	/**
	 * 默认渐变色
	 */
	private static final int[] gradientColors = new int[] { 0xFFFFF000, 0xFFFFF000, 0xFFFFF000 };
	
	public VChartView(Context context) {
		super(context);
		initPaints(context);
	}

	public VChartView(Context context, AttributeSet attrs) {
		// The delegated constructor creates the paints; styled indexes 0 and 1 set bar width and
		// gap in pixels when present.
		this(context, attrs, 0);
		TypedArray typedArray = context.obtainStyledAttributes(attrs, ChartStyles.chart);
		if (typedArray.hasValue(0)) {
			barWidth = typedArray.getDimensionPixelSize(0, barWidth);
		}
		if (typedArray.hasValue(1)) {
			barGap = typedArray.getDimensionPixelSize(1, barGap);
		}
		typedArray.recycle();
	}

	public VChartView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initPaints(context);
	}

	/**
	 * 计算坐标轴的位置
	 */
	private void measureAxis() {
		List<VChartEntry> yAxis = dataSource.getYAxis();
		int maxLabelWidth = 0;// 计算左边框的距离
		for (int i = 0; i < yAxis.size(); i++) {
			int yLabelWidth = (int) textPaint.measureText(yAxis.get(i).getLabel());
			if (maxLabelWidth <= yLabelWidth) {
				maxLabelWidth = yLabelWidth;
			}
		}
		// Example: a widest Y label of 40 px with labelGap 10 gives plotLeft 50.
		plotLeft = labelGap + maxLabelWidth;

		// 计算x轴标签的高度
		List<VChartEntry> xAxis = dataSource.getXAxis();
		// labelHeight is only measured when there are X entries; otherwise it keeps its last
		// value, 0 at first.
		if (0 < xAxis.size()) {
			textPaint.setTextAlign(Paint.Align.CENTER);
			Paint.FontMetrics fontMetrics = textPaint.getFontMetrics();
			labelHeight = (int) (fontMetrics.bottom - fontMetrics.top);
		}
		
		// Example: height 500, labelHeight 35 and bottomPadding 10 put the X axis at y 455.
		plotBottom = getHeight() - labelHeight - bottomPadding;//计算x轴底边距离底部的距离
	}

	/**
	 * 初始化画笔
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
	 * 绘制表格
	 */
	private void drawBars(Canvas canvas) {
		for (GradientDrawable drawable : barDrawables) {
			drawable.draw(canvas);
		}
	}

	/**
	 * 计算bar在画布上的位置
	 */
	private void layoutBars() {
		List<VChartEntry> entries = dataSource.getXAxis();
		// 每一项所占的宽度
		int width = barGap + barWidth;
		barRects.clear();
		barDrawables.clear();
		for (int i = 0; i < entries.size(); i++) {
			// 计算每一个项的宽
			GradientDrawable drawable = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, gradientColors);
			// Each slot is barGap followed by the bar: with plotLeft 50, barGap 80 and barWidth
			// 60, bar 0 spans 130 to 190 and bar 1 spans 270 to 330.
			int left = plotLeft + (barGap + width * i);
			int right = plotLeft + width * (i + 1);
			// Bar height is the value's share of getMaxValue times plotBottom, so a value equal to
			// the max reaches y 0.
			int top = plotBottom - (int) ((entries.get(i).getValue() / dataSource.getMaxValue()) * plotBottom);
			Rect rect = new Rect(left, top, right, plotBottom);
			drawable.setBounds(rect);
			barRects.add(rect);
			barDrawables.add(drawable);
		}
	}

	/**
	 * 绘制表格的提示文字
	 */
	private void drawAxes(Canvas canvas) {
		// 控制每一个Bar提示文字的绘制位置
		drawYAxis(canvas);
		drawLabels(canvas);
	}

	/**
	 * <pre>
	 * 点击事件派发
	 * <ul>
	 *  <li>callback != null 则派发给用户处理</li>
	 * 	<li>-1表示点击的是空白区域</li>
	 * </ul>
	 * </pre>
	 */
	private void dispatchClick() {
		int position = getClickPostion();
		if (callback != null) {
			if (position != -1) {
				callback.onClick(barRects.get(position), position, this);
			} else {
				callback.onClick(null, -1, this);
			}
		}
	}

	/***
	 * 绘制bar下方右方提示文字
	 * 
	 * @param canvas
	 */
	private void drawLabels(Canvas canvas) {
		List<VChartEntry> entries = dataSource.getXAxis();
		// 每一项所占的宽度
		int width = barGap + barWidth;
		// 计算标签的绘制位置+x轴的其实位置
		for (int i = 0; i < entries.size(); i++) {
			// 横坐标按照每一个bar的顶部x的坐标居中显示
			int barMiddle = plotLeft + width * i + barGap + barWidth / 2;
			String label = entries.get(i).getLabel();
			canvas.drawText(label, barMiddle, viewHeight - labelHeight / 2, textPaint);
			// 绘制底下坐标上部的数据
			int barTop = barRects.get(i).top;
			String data = entries.get(i).getValue() + "";
			// A bar this close to the top would push its value off the view, so the value is drawn
			// inside the bar instead.
			if (barTop < labelHeight / 2) {
				// 如果bar柱的顶部距离视图顶部小于标签高度的一半，那么数字画在bar柱顶部下方一个标签高度的位置
				canvas.drawText(data + "", barMiddle, barTop + labelHeight, textPaint);
			} else {
				canvas.drawText(data + "", barMiddle, barTop - labelHeight / 2 - 10, textPaint);
			}
		}
		// 绘制X轴轴线
		canvas.drawLine(plotLeft, plotBottom, viewWidth, plotBottom, axisPaint);
	}

	/**
	 * 绘制Y轴
	 */
	private void drawYAxis(Canvas canvas) {
		List<VChartEntry> yAxis = dataSource.getYAxis();
		// Integer spacing upward from plotBottom: with plotBottom 455 and 6 labels the gap is 91,
		// so ticks fall at 455, 364 and so on down to 0.
		int yGap = plotBottom / (yAxis.size() - 1); // 可以使用Math.round(); 取整是要注意使用float
		for (int i = 0; i < yAxis.size(); i++) {
			int yLabelWidth = (int) textPaint.measureText(yAxis.get(i).getLabel());
			int startY = plotBottom - i * yGap;
			if (i < yAxis.size() - 1) {
				// Centered alignment set in measureAxis is still on the paint, so half the width
				// places each label's left edge at x 0.
				canvas.drawText(yAxis.get(i).getLabel(), yLabelWidth / 2, startY + labelHeight / 4, textPaint);
			} else {
				canvas.drawText(yAxis.get(i).getLabel(), yLabelWidth / 2, startY + labelHeight / 2, textPaint);
			}
			// 由于轴心占的面积比较小那么就绘制几条轴心的填充
			canvas.drawLine(plotLeft, startY, plotLeft + 20, startY, axisPaint);
		}
		// 绘制Y轴轴线
		canvas.drawLine(plotLeft, 0, plotLeft, plotBottom, axisPaint);
	}

	private int getClickPostion() {
		for (int i = 0; i < barRects.size(); i++) {
			Rect rect = barRects.get(i);
			if (rect.contains((int) touchX, (int) touchY)) {
				return i;
			} else {
				// Any touch within a bar's horizontal span counts, whatever its y. Before the
				// first draw the list is empty and the result is -1.
				if (touchX >= rect.left && touchX <= rect.right) {
					return i;
				}
			}
		}
		return -1;
	}

	// ******************** 以下是公开的API *****************************

	public VChartData getvChart() {
		return dataSource;
	}

	@Override
	protected void onDraw(Canvas canvas) {
		// Size is re-read on every draw.
		viewWidth = getWidth();
		viewHeight = getHeight();
		if (dataSource != null) {
			measureAxis(); //计算轴线
			layoutBars(); // 计算bar在画布上的位置
			drawAxes(canvas); // 绘制Y轴、X轴和其坐标线
			drawBars(canvas); // 绘制柱状图表
		}
		super.onDraw(canvas);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			touchX = (int) event.getX();
			touchY = (int) event.getY();
			break;
		// Every UP dispatches, with no check on duration or movement. CANCEL does not.
		case MotionEvent.ACTION_CANCEL:
			break;
		case MotionEvent.ACTION_UP:
			dispatchClick();
			break;
		}
		// Consuming the down event keeps the up event coming; touchX and touchY keep the down
		// position.
		return true;
	}

	public void setCallBackListener(VChartClickListener callback) {
		this.callback = callback;
	}

	public void setvChart(VChartData vChart) {
		// Kept by reference, and nothing here requests a redraw.
		dataSource = vChart;
	}
}

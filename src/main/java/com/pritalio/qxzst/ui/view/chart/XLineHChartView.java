/*
 * Draws a horizontal x axis along the bottom of the view: a baseline, then a short tick and a
 * centered label for each string in xValues, spaced evenly from startX to the right edge. On every
 * draw, startX is first taken from the HChartView in the view's tag, if one is set. It is then
 * replaced by the widest ChartItem title plus labelPadding.
 */
package com.pritalio.qxzst.ui.view.chart;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * x坐标轴自处理
 *
 */
public class XLineHChartView extends View {

	private Paint linePaint;

	private Paint textPaint;

	int viewWidth;

	int viewHeight;

	int bottomMargin = 15;

	int textHeight;

	private int startX = 30;


	private List<ChartItem> chartVItems = new ArrayList<ChartItem>();

	private int labelPadding = 20;

	private List<String> xValues = new ArrayList<String>();

	public XLineHChartView(Context context) {
		super(context);
		initPaints(context);
	}

	public XLineHChartView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public XLineHChartView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initPaints(context);
	}

	/**
	 * 自处理标题长度
	 * */
	private void updateStartX() {
		int tempWidth = 0;

		for (int i = 0; i < chartVItems.size(); i++) {
			int width = (int) textPaint.measureText(chartVItems.get(i).getTitle());
			if (tempWidth <= width) {
				tempWidth = width;
			}
		}

		// With no chart items, startX falls back to labelPadding alone, which is 20.
		startX = labelPadding + tempWidth;
	}

	private void initPaints(Context context) {
		textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

		textPaint.setColor(Color.parseColor("#ff6738"));
		linePaint.setColor(Color.parseColor("#ff6738"));

		textPaint.setTextSize(30);
	}

	private void drawXAxis(Canvas canvas) {

		// With width 620, startX 20 and four labels, w is (620 - 20) / 3 = 200, so labels sit at
		// 20, 220, 420 and 620. A single label gets w = 0 and sits at startX, which avoids
		// dividing by zero.
		int w = xValues.size() > 1 ? (viewWidth - startX) / (xValues.size() - 1) : 0; 
		for (int i = 0; i < xValues.size(); i++) {
			textPaint.setTextAlign(Paint.Align.CENTER);
			Paint.FontMetrics fm = textPaint.getFontMetrics();
			textHeight = (int) (fm.bottom - fm.top);
			// Despite its name, x is the y coordinate of the axis line; each tick rises 10 px
			// above it.
			int x = viewHeight - textHeight - bottomMargin;
			String tmpString = xValues.get(i);
			int fontSize = (int) textPaint.measureText(tmpString);
			// This local startX shadows the field, which is read as this.startX.
			int startX = i * w + this.startX;
			int startY = viewHeight - textHeight / 2;

			canvas.drawLine(startX, (float) x - 10, startX, (float) x, linePaint);
			canvas.drawText(tmpString, startX, startY, textPaint);
		}
		// textHeight is only set inside the loop, so with an empty xValues the line uses its
		// previous value, which starts at 0.
		int x = viewHeight - textHeight - bottomMargin;
		canvas.drawLine(startX, (float) x, viewWidth, (float) x, linePaint);
	}

	// ===================================================================
	/*
	 * 获取坐标刻度
	 */
	public List<ChartItem> getChartVItems() {
		return chartVItems;
	}

	/**
	 * 获取第一個点的x
	 * */
	public int getStartX() {
		return startX;
	}

	public List<String> getxValues() {
		return xValues;
	}

	@Override
	protected void onDraw(Canvas canvas) {
		// The tag must be null or an HChartView, or this cast throws.
		HChartView parentV = (HChartView) getTag();
		if (parentV != null) {
			startX = parentV.getV_line();
		}
		viewWidth = getWidth();
		viewHeight = getHeight();

		// This runs after the tag value is read, so the title widths decide startX.
		updateStartX();

		drawXAxis(canvas);

		super.onDraw(canvas);

	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
	}

	/*
	 * 设置数据源
	 */
	public void setChartVItems(List<ChartItem> chartVItems) {
		this.chartVItems = chartVItems;
	}

	/**
	 * 设置第一個点的x
	 * */
	public void setStartX(int startX) {
		this.startX = startX;
	}

	public void setxValues(List<String> xValues) {
		this.xValues = xValues;
	}
}

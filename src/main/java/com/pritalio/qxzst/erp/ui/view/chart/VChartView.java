/*
 * Draws a vertical bar chart from a VChart. When a chart is set, each onDraw measures the axes,
 * builds one rectangle and gradient drawable per hItem, draws the axis labels, ticks and the bars'
 * value texts, then paints the bars. The value texts read the rectangles built earlier in the same
 * pass. Touch UP reports the bar whose horizontal span contains the DOWN point, or -1 with a null
 * rect.
 */
package com.pritalio.qxzst.erp.ui.view.chart;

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

import com.pritalio.qxzst.erp.R;

import java.util.ArrayList;
import java.util.List;

public class VChartView extends View {
	/**
	 * Gap between the widest vertical-axis label and the axis.
	 */
	public int v_label_spac = 10;
	/**
	 * Gap between the baseline and the bottom row of bar labels.
	 */
	public int h_label_spac = 10;
	public int viewWidth;
	public int viewHeight;
	public int text_height; // 文本高度
	public int v_line; // 竖直线位置
	public int h_line; // 水平线位置

	/**
	 * Gap before each bar; each column is chartSpac + chartWidth wide.
	 */
	public int chartSpac = 80;
	public int chartWidth = 60;

	private Paint mTextPaint;
	private Paint linePaint;
	private Paint imgPaint;

	
	VChart vChart;

	private CallBackListener callBackListener;
	private static final int[] SHADOWS_COLORS = new int[] { 0xFFFFF000,
		0xFFFFF000, 0xFFFFF000 };
public VChartView(Context context) {
	super(context);
	init(context);
}

/**
 * Style indices 3 and 0 override chartWidth and chartSpac.
 */
public VChartView(Context context, AttributeSet attrs) {
	this(context, attrs, 0);
	TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.chart);

	if (a.hasValue(3)) {
		chartWidth = a.getDimensionPixelSize(3,
				chartWidth);
	}
	if (a.hasValue(0)) {
		chartSpac = a.getDimensionPixelSize(0,
				chartSpac);
	}
	a.recycle();

}

public VChartView(Context context, AttributeSet attrs, int defStyle) {
	super(context, attrs, defStyle);
	init(context);
}

private void init(Context context) {
	mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	imgPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	imgPaint.setStyle(Paint.Style.FILL);
	mTextPaint.setColor(Color.parseColor("#ff6738"));
	linePaint.setColor(Color.parseColor("#ff6738"));
	imgPaint.setColor(Color.parseColor("#ffff0000"));
	mTextPaint.setTextSize(30f);
}

private void calXYLineLocation() {
	int text_length = 0;
	List<VChartItem> vitems = vChart.getvItems();
	for (int i = 0; i < vitems.size(); i++) {
		int tmp = (int) mTextPaint
				.measureText(vitems.get(i).getItemLabel());
		if (text_length <= tmp) {
			text_length = tmp;
		}
	}

	// Axis x is the widest vItem label plus v_label_spac.
	v_line = v_label_spac + text_length;
	List<VChartItem> hitems = vChart.gethItems();
	// Only the first pass runs, so text_height is refreshed only when there is at least one hItem;
	// otherwise it keeps its earlier value, 0 at first.
	for (int i = 0; i < hitems.size(); i++) {
		mTextPaint.setTextAlign(Paint.Align.CENTER);
		Paint.FontMetrics fm = mTextPaint.getFontMetrics();

		text_height = (int) (fm.bottom - fm.top);
		break;
	}
	// For example, height 400, text_height 35 and spacing 10 put the baseline at y 355, leaving
	// room for the bar labels below it.
	h_line = getHeight() - text_height - h_label_spac;

}

@Override
protected void onDraw(Canvas canvas) {
	viewWidth = getWidth();
	viewHeight = getHeight();
	// Nothing but the background is drawn until setvChart supplies data.
	if (vChart != null) {
		calXYLineLocation();
		initChartData();
		drawXY(canvas);
		drawChart(canvas);
	}

	super.onDraw(canvas);
}

public VChart getvChart() {
	return vChart;
}

public void setvChart(VChart vChart) {
	this.vChart = vChart;
}

private void drawChart(Canvas canvas) {
	for (GradientDrawable charts : chartsImg) {
		charts.draw(canvas);
	}
}

List<GradientDrawable> chartsImg = new ArrayList<>();
List<Rect> rects = new ArrayList<>();

private void initChartData() {
	List<VChartItem> hitems = vChart.gethItems();
	int cell_width = chartWidth + chartSpac;
	rects.clear();
	chartsImg.clear();
	for (int i = 0; i < hitems.size(); i++) {
		GradientDrawable temImg = new GradientDrawable(
				GradientDrawable.Orientation.TOP_BOTTOM, SHADOWS_COLORS);

		// For example, chartWidth 60, chartSpac 80 and v_line 100 put bar 0 at x 180..240 and bar
		// 1 at 320..380.
		int left = i * cell_width + chartSpac + v_line;
		int right = (i + 1) * cell_width + v_line;
		int height =h_line
						- (int) (hitems.get(i).getItemValue() / vChart.getMaxY() * h_line);
		Rect rect = new Rect(left, height, right, h_line);
		temImg.setBounds(rect);
		rects.add(rect);

		chartsImg.add(temImg);
	}
}

private void drawXY(Canvas canvas) {

	drawY(canvas);
	drawX(canvas);

}


private void drawX(Canvas canvas) {

	List<VChartItem> hitems = vChart.gethItems();
	int cell_width = chartWidth + chartSpac;

	for (int i = 0; i < hitems.size(); i++) {
		// Centre of bar i, matching the rect built in initChartData.
		int x = i * cell_width + chartSpac + v_line + chartWidth / 2;
		canvas.drawText(hitems.get(i).getItemLabel(), x,
				viewHeight - text_height / 2, mTextPaint);
		//value number
		int height =rects.get(i).top;
		String text = hitems.get(i).getItemValue() + "";
		// The value text goes above the bar, unless the bar top is within half a text height of
		// the view top; then it is drawn just inside the bar.
		if (height < text_height / 2) {
			canvas.drawText(text, x, height
					+ text_height,
					mTextPaint);
		} else {
			canvas
					.drawText(text, x, height
									- text_height / 2 - 10,
							mTextPaint);
		}
	}
	canvas.drawLine(v_line, h_line, viewWidth, h_line, linePaint);
}

private void drawY(Canvas canvas) {

	List<VChartItem> vitems = vChart.getvItems();
	// Splits the plot height into equal steps so the first label sits on the baseline and the last
	// near the top. For example, h_line 355 and 5 labels give y values 355, 267, 179, 91 and 3.
	int cell_height = h_line / (vitems.size()-1);
	for (int i = 0; i < vitems.size(); i++) {
		int tmp = (int) mTextPaint.measureText(vitems.get(i).getItemLabel());
		int y_ = h_line - i * cell_height;
		if (i < vitems.size() - 1) {
			canvas.drawText(vitems.get(i).getItemLabel(), tmp / 2, y_ + text_height / 4,
					mTextPaint);
		} else {
			canvas.drawText(vitems.get(i).getItemLabel(), tmp / 2, y_ + text_height / 2,
					mTextPaint);
		}
		canvas.drawLine(v_line, y_, v_line + 20, y_, linePaint);

	}
	canvas.drawLine(v_line, 0, v_line, h_line, linePaint);
}


int clickx;
int clicky;

/**
 * Any UP reports a click; movement is ignored. CANCEL does not.
 */
@Override
public boolean onTouchEvent(MotionEvent event) {
	int action = event.getAction();
	switch (action) {
	case MotionEvent.ACTION_DOWN:
		clickx = (int) event.getX();
		clicky = (int) event.getY();
		break;
	case MotionEvent.ACTION_UP:
		onclick();
		break;
	case MotionEvent.ACTION_MOVE:

		break;
	case MotionEvent.ACTION_CANCEL:
		break;
	}

	return true;
}


private void onclick() {
	int postion = getClickPostion();
	if (callBackListener != null) {
		if (postion != -1) {
			callBackListener.onClick(rects.get(postion), postion,
					VChartView.this);
		} else {
			callBackListener.onClick(null, postion, VChartView.this);
		}
	}
}

private int getClickPostion() {
	int postion = -1;

	for (int i = 0; i < rects.size(); i++) {
		Rect rect = rects.get(i);
		// Only the x-range is tested, so a touch anywhere above or below a bar's column selects
		// it; touches in the gaps between bars give -1.
		if ((rect.contains(clickx, clicky) || (clickx >= rect.left && clickx <= rect.right))) {
			postion = i;
			break;
		}
	}

	return postion;

}

public interface CallBackListener {
	public void onClick(Rect rect, int postion, View view);
}

public void setCallBackListener(CallBackListener callBackListener) {
	this.callBackListener = callBackListener;
}
}

/*
 * Draws a dim mask over the whole screen except the rectangle of one target view, and writes a
 * hint text above or below that hole. drawGuid() takes the first GuidViewModel from the list given
 * by the GuidModel singleton and shows it, and each later tap on this view shows the next one,
 * removing shown entries from that list. When the last entry is shown, its page name is added to
 * the guided list, and once the list is empty the view hides itself. onDraw recomputes the hole
 * from the target's on-screen position on each draw, and drawText reads the position and size
 * fields that getOverLay sets.
 */
package com.pritalio.qxzst.erp.ui.view.guid;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import com.pritalio.qxzst.erp.R;
import com.pritalio.qxzst.erp.common.cache.GuidModel;
import com.pritalio.qxzst.erp.util.MobileUtil;
import com.pritalio.qxzst.erp.util.ResourceUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Description : <引导页面>
 */
public class GuidView extends View {
    /* 遮层*/
    private final Paint paint;
    /* 遮层颜色*/
    private final int maskColor;

    /**
     * Paint for the hint text, set in the constructor to white at the textSize_16 dimension.
     */
    private final Paint paintText;

    /* 当前引导的控件*/
    private View guidView;

    /* 引导文本*/
    private String mText = "朕知道了";
    /* 文本字体角度*/
    private int roate = 30;
    /* 文本与窗口位置间距*/
    private int dex = ResourceUtils.getPixelSize(R.dimen.space_10);

    /**
     * Set by getOverLay on each draw and then read by onDraw, so getOverLay must run before they
     * are used.
     */
    int[] location;
    int viewHeight;
    int viewWidth;

    /**
     * True when no guide sequence is running; drawGuid() acts only while it is true.
     */
    private boolean lastPageGuidEnd = true;
    /**
     * Vertical gap added to each wrapped text line's height.
     */
    private int textVSpace = ResourceUtils.getPixelSize(R.dimen.space_5);

    public GuidView(Context context, AttributeSet attrs) {
        super(context, attrs);

        Resources resource = getResources();
        maskColor = resource.getColor(R.color.trans_black);
        paint = new Paint();
        paint.setColor(maskColor);

        paintText = new Paint();
        paintText.setColor(resource.getColor(R.color.t3_white));
        paintText.setTextSize(ResourceUtils.getDemiens(R.dimen.textSize_16));
    }

    /**
     * 初始化计算遮层的位置
     *
     * @return
     */
    private List<Rect> getOverLay() {
        // Builds four rectangles around the target: full-width bands above and below it, and left
        // and right strips at its height, leaving the target unmasked. It returns null when there
        // is no target, and onDraw then draws nothing.
        List<Rect> rectList = new ArrayList<>();
        int width = MobileUtil.getScreenWidth();
        int height = MobileUtil.getScreenHeight();
        if (guidView == null)
            rectList = null;
        else {
            viewHeight = guidView.getHeight();
            viewWidth = guidView.getWidth();
            location = new int[2];
            guidView.getLocationOnScreen(location);
            int left = location[0];
            // Screen y minus the status bar height, e.g. 300 - 60 = 240, is used as the hole's
            // top.
            int top = location[1] - MobileUtil.getStateBarHeight();
            Rect topRect = new Rect(0, 0, width, top);
            rectList.add(topRect);
            Rect bottomRect = new Rect(0, top + viewHeight, width, height);
            rectList.add(bottomRect);
            Rect leftRect = new Rect(0, top, left, top + viewHeight);
            rectList.add(leftRect);
            Rect rightRect = new Rect(left + viewWidth, top, width, top + viewHeight);
            rectList.add(rightRect);
        }
        return rectList;
    }

    /**
     * 接收到引导消息后跟新引导控件
     *
     * @param guidView
     */
    private void drawGuid(View guidView, String guidString) {
        this.guidView = guidView;
        this.mText = guidString;

        // invalidate makes onDraw run again, which recomputes the mask for the new target.
        invalidate();
    }

    public void drawGuid() {
        // Calling this while a sequence is running does nothing; otherwise it shows the first
        // entry and makes each tap show the next.
        if (lastPageGuidEnd) {
            startGuid();
            setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    startGuid();
                }
            });
        }
    }

    private void startGuid() {
        // The code below removes from and adds to the lists returned here, so their contents
        // change as the guide advances.
        List<GuidViewModel> guids = GuidModel.getInstance().getGuidView();
        List<String> guidedIds = GuidModel.getInstance().getGuidedlist();
        if (guids.size() > 0) {
            // If the first entry's page has already been guided, the view is hidden and that entry
            // is not removed.
            if (!guidedIds.contains(guids.get(0).getPageName())) {
                lastPageGuidEnd = false;
                this.setVisibility(VISIBLE);
                drawGuid(guids.get(0).getView(), guids.get(0).getGuidText());
                if (guids.size() == 1) //如果是最后一个控件，那么不再引导，将此页面名称加入到已引导列表
                    guidedIds.add(guids.get(0).getPageName());
                // Removing the shown entry makes the next call show the following one.
                guids.remove(0);
            } else
                this.setVisibility(GONE);
        } else {
            this.setVisibility(GONE);
            // An empty list ends the sequence, so drawGuid() can start again.
            lastPageGuidEnd = true;
        }
    }

    @Override
    public void onDraw(Canvas canvas) {
        List<Rect> rectList = getOverLay();

        if (rectList != null) {
            for (Rect rect : rectList) {
                canvas.drawRect(rect.left, rect.top, rect.right, rect.bottom, paint);
            }

            int textOrient = 1;//1:向下；2：向上
            int top = location[1] - MobileUtil.getStateBarHeight();

            // Text goes above the hole when its top is below three fifths of the screen; e.g. with
            // a 1920 px screen the limit is 1152, so a top of 1300 puts the text above.
            if (top > MobileUtil.getScreenHeight() * 3 / 5) {
                textOrient = 2;
            }
            //绘制文本测试
            Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.t3_more3);
            // The start y keeps the decoded bitmap's height times the screen density plus dex away
            // from the hole. The bitmap is only measured, not drawn. E.g. location[1] 400, view
            // height 100, bitmap 20 at density 3 and dex 30 gives 400 + 100 + 60 + 30 = 590.
            int textStartY = 0;
            switch (textOrient) {
                case 1:
                    textStartY = (int) (location[1] + viewHeight + (bitmap.getHeight() * MobileUtil.getScreenDensity()) + dex);
                    break;
                case 2:
                    textStartY = (int) (location[1] - (bitmap.getHeight() * MobileUtil.getScreenDensity()) - dex) - dex;
                    break;
            }

            drawText(canvas, textStartY, textOrient);
        }
    }

    /**
     * Wraps the text by adding up character widths until they pass half the screen width. It then
     * draws that chunk roughly centred and begins a new line. Orient 1 stacks lines downward from
     * startY, and orient 2 scans from the end and stacks them upward.
     */
    private void drawText(Canvas canvas, int startY, int orient) {
        int textLength = (int) paintText.measureText(mText);
        float textPos = 0;
        int textPosY = startY;
        float[] widths = new float[1];
        int index = 0;
        if (orient == 1) {
            for (int i = 0; i < mText.length(); i++) {
                paintText.getTextWidths("" + mText.charAt(i), widths);
                textPos += widths[0];
                // On a 1080 px wide screen a line breaks once its width passes 540.
                if (textPos > MobileUtil.getScreenWidth() / 2) {
                    Rect textBound = new Rect();
                    // Line height is taken from the bounds of the chunk's first character only.
                    paintText.getTextBounds(mText.substring(index, i), 0, 1, textBound);
                    textPosY += textBound.height() + textVSpace;
                    canvas.drawText(mText.substring(index, i), (MobileUtil.getScreenWidth() - textPos) / 2, textPosY, paintText);
                    // The next line starts at character i.
                    index = i;
                    textPos = 0;
                }
            }
            // The remaining tail is drawn as the last line, centred by its measured width.
            textLength = (int) paintText.measureText(mText.substring(index, mText.length()));
            Rect textBound = new Rect();
            paintText.getTextBounds(mText.substring(index, mText.length()), 0, 1, textBound);
            textPosY += textBound.height() + textVSpace;
            canvas.drawText(mText.substring(index, mText.length()), (MobileUtil.getScreenWidth() - textLength) / 2, textPosY, paintText);
        } else {
            // In this branch index is the exclusive end of the text not yet drawn.
            index = mText.length();
            for (int i = mText.length() - 1; i >= 0; i--) {
                paintText.getTextWidths("" + mText.charAt(i), widths);
                textPos += widths[0];
                if (textPos > MobileUtil.getScreenWidth() / 2) {
                    Rect textBound = new Rect();
                    paintText.getTextBounds(mText.substring(i, index), 0, 1, textBound);
                    // Subtracting moves each line up, so the end of the text sits nearest startY.
                    textPosY -= textBound.height() + textVSpace;
                    canvas.drawText(mText.substring(i, index), (MobileUtil.getScreenWidth() - textPos) / 2, textPosY, paintText);
                    index = i;
                    textPos = 0;
                }
            }

            // What is left of the start of the text is drawn as the topmost line.
            textLength = (int) paintText.measureText(mText.substring(0, index));
            Rect textBound = new Rect();
            paintText.getTextBounds(mText.substring(0, index), 0, 1, textBound);
            textPosY -= textBound.height() + textVSpace;
            canvas.drawText(mText.substring(0, index), (MobileUtil.getScreenWidth() - textLength) / 2, textPosY, paintText);
        }
    }
}

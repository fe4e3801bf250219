/*
 * Compound view that inflates R.layout.mailbox and shows a RatingBar with a TextView holding ten
 * times the whole-star rating as a percentage. The rating listener keeps num and the text in step.
 */
package com.pritalio.qxzst.erp.util;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pritalio.qxzst.erp.R;

/**
 * <pre>
 *
 *     desc  : 五角星评级
 * </pre>
 */
public class MailBox extends RelativeLayout {

    private View mView;
    private TextView mText;
    private RatingBar mRatingBar;
    /**
     * Whole-star rating; starts at 0 and is changed only by the rating listener.
     */
    private int num = 0;

    public MailBox(Context context) {
        this(context, null);
    }

    public MailBox(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MailBox(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mView = View.inflate(context, R.layout.mailbox, this);
        mRatingBar = (RatingBar) mView.findViewById(R.id.ratingBar);
        mText = (TextView) mView.findViewById(R.id.text);
        // Shows the initial value; num 0 gives "0%".
        mText.setText(num * 10 + "%");
        mRatingBar.setRating(num);


        mRatingBar.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
                // The int cast drops half stars: 3.5 becomes 3 and shows "30%".
                num = (int) ratingBar.getRating();
                mText.setText(num * 10 + "%");
            }
        });
    }

    /**
     * 传入几颗星
     *
     * @param num
     */
    public void setNum(int num) {
        // Changes how many stars are shown; the rating and num stay as they are.
        mRatingBar.setNumStars(num);
    }

    /**
     * 获取评级
     *
     * @return
     */
    public int getNum() {
        return num;
    }

}

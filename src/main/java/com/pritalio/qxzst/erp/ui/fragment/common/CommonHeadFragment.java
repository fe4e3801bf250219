/*
 * Base for screens with a shared head bar drawn over their content. onCreateView finds the head
 * views in rootView and wires them to one click listener, then asks the subclass for its content
 * through onNewCreateView. It pads that content by the head height, inserts it beneath the head,
 * optionally starts the teaching course and walks the view tree. Head clicks are routed to
 * overridable hooks, with the left ones defaulting to returnBack. onStop closes the loading
 * dialogs and cover image and stops audio playback, speech and the progress polling handler.
 */
package com.pritalio.qxzst.erp.ui.fragment.common;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.TextView;

import com.iflytek.cloud.SpeechError;
import com.iflytek.cloud.SynthesizerListener;
import com.pritalio.qxzst.erp.R;
import com.pritalio.qxzst.erp.service.speech.MsgPlayInstance;
import com.pritalio.qxzst.erp.service.speech.Speecher;
import com.pritalio.qxzst.erp.ui.base.fragment.ContainerFragment;
import com.pritalio.qxzst.erp.ui.fragment.index.ContainerMainFragment;
import com.pritalio.qxzst.erp.ui.view.ElasticScrollView;
import com.pritalio.qxzst.erp.util.ResourceUtils;
import com.pritalio.qxzst.erp.util.storage.SPUtil;

/**
* @Description: 这里配置整个界面的统一的规范
*/
public abstract class CommonHeadFragment extends ContainerFragment {

    protected ViewGroup headLeftView;
    protected ViewGroup headRightView;
    protected ViewGroup headView;
    protected ImageView leftImage1;
    protected TextView middleTitle;
    protected ImageView rightImage1,rightImage2;
    protected ViewGroup rootView;
    protected TextView leftText2;
    protected View splitLine;
    protected ImageView leftText1;
    protected TextView rightText1;
    protected TextView middleTitleBottom;
    protected ViewGroup lyt_middleTitle;
    /**
     * configViewheadHeight, below, decides whether configStatusHeight adds the head height to the
     * content's top padding. A subclass that sets it to false before onCreateView keeps its own
     * padding unchanged.
     */
    protected int NULL_Course=0;
    protected boolean configViewheadHeight = true;
    protected boolean configNormalViewBg= true;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view returned by the base is not used. rootView must already hold the head layout,
        // since initHeadView looks the head views up inside it.
        super.onCreateView(inflater, container, savedInstanceState);
        initHeadView(rootView);

        // onNewCreateView receives a null container, so a subclass that inflates against it gets
        // no parent layout parameters.
        View contentview = onNewCreateView(inflater,null,savedInstanceState);

        configStatusHeight(contentview);
        // Index 0 makes the content the first child, so the head views already in rootView are
        // drawn on top of it. The head-height padding keeps the content from starting under the
        // head.
        rootView.addView(contentview,0);
        playCourse();
        configSlidMenu(rootView);
        return rootView;
    }

    private void configSlidMenu(ViewGroup viewGroup) {
        // Recursively visits nested ViewGroups but does not descend into a ViewPager, so the pages
        // it holds are left out of the walk.
        for (int i = 0; i <viewGroup.getChildCount() ; i++) {
            View childview = viewGroup.getChildAt(i);
            if(childview instanceof ViewPager){
                // ViewPager 不向下递归
            }else {
                if(childview instanceof ViewGroup){
                    configSlidMenu((ViewGroup) childview);
                }else if(childview instanceof AbsListView){
                }
            }
        }
    }

    protected abstract View onNewCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState);

    /**
     * Adds head_height to the existing top padding and keeps any other padding from XML. For
     * example, a head_height of 48dp on a density-3 screen adds 144 px of top padding.
     */
    private void configStatusHeight(View contentview) {
        if(configViewheadHeight){
            // For an ElasticScrollView the padding goes on its first child rather than on the
            // scroll view itself. The scroll view must have a child, or getChildAt(0) returns null
            // and setPadding throws.
            if(contentview instanceof ElasticScrollView){
                View content = ((ElasticScrollView) contentview).getChildAt(0);
                content.setPadding(content.getPaddingLeft(),content.getPaddingTop()+ResourceUtils.getPixelSize(R.dimen.head_height),content.getPaddingRight(),content.getPaddingBottom());
            }else {
                contentview.setPadding(contentview.getPaddingLeft(),contentview.getPaddingTop()+ResourceUtils.getPixelSize(R.dimen.head_height),contentview.getPaddingRight(),contentview.getPaddingBottom());
            }
        }
    }

    private void playCourse() {
        //默认关闭教学，有需要再手动开启
        boolean OPEN_TEACH = SPUtil.readSPBoolean("OPEN_TEACH",false);
        // Teaching is off unless the "OPEN_TEACH" preference is true; in that case playFile(0)
        // calls the subclass's configCourseRes hook.
        if(OPEN_TEACH){
            playFile(0);
        }
    }

    private void initHeadView(View view) {

        headLeftView = (ViewGroup) view.findViewById(R.id.headLeftView);
        headRightView = (ViewGroup) view.findViewById(R.id.headRightView);
        headView = (ViewGroup) view.findViewById(R.id.headView);
        leftText2 = (TextView) view.findViewById(R.id.leftText2);
        leftText1= (ImageView) view.findViewById(R.id.leftText1);
        middleTitle = (TextView) view.findViewById(R.id.middleTitle);
        middleTitleBottom = (TextView) view.findViewById(R.id.middleTitleBottom);
        lyt_middleTitle = (ViewGroup) view.findViewById(R.id.lyt_middleTitle);
        rightImage1 = (ImageView) view.findViewById(R.id.rightImage1);
        rightImage2 = (ImageView) view.findViewById(R.id.rightImage2);
        leftImage1= (ImageView) view.findViewById(R.id.leftImage1);
        rightText1 = (TextView) view.findViewById(R.id.rightText1);
        splitLine=view.findViewById(R.id.splitline1);

        // Every head view except lyt_middleTitle must exist in the layout: a missing one leaves
        // its field null, and setOnClickListener throws.
        headLeftView.setOnClickListener(headClick);
        headRightView.setOnClickListener(headClick);
        leftImage1.setOnClickListener(headClick);
        headView.setOnClickListener(headClick);
        leftText2.setOnClickListener(headClick);
        leftText1.setOnClickListener(headClick);
        rightImage1.setOnClickListener(headClick);
        rightImage2.setOnClickListener(headClick);
        rightText1.setOnClickListener(headClick);
        // lyt_middleTitle is optional and gets the listener only when present.
        if(lyt_middleTitle!=null)
            lyt_middleTitle.setOnClickListener(headClick);
    }


    protected abstract int configCourseRes();

    /**
     * Polls the current playback position every 100 ms while it is below 1.0. Because of the
     * factor 100 and the int cast, 0.995 gives 99 and polls again, while 1.0 gives 100 and stops.
     * onStop removes the pending message to end the loop early.
     */
    Handler processhandler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            if((int)(MsgPlayInstance.getInstance().getCurrPosition()*100)<100)
                processhandler.sendEmptyMessageDelayed(0,100);
        }
    };
    private void playFile(int resourcesId){
            configCourseRes();
    }
    private void palyTeach(){
        SPUtil.readSPBoolean("OPEN_TEACH",true);
    }

    /**
     * One listener serves all head views and dispatches by view id. The left text, icon and area
     * call clickLeftButton, the right area and right text call clickRightButton, and each right
     * image has its own hook. The middle title calls clickMiddleText, the head bar itself calls
     * palyTeach, and leftImage1 opens ContainerMainFragment.
     */
    private View.OnClickListener headClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            int id = v.getId();
            switch (id) {
                case R.id.leftText2:
                    clickLeftButton(v);
                    break;
                case R.id.headView:
                    palyTeach();
                    break;
                case R.id.lyt_middleTitle:
                    clickMiddleText(v);
                    break;
                case R.id.middleTitle:
                    clickMiddleText(v);
                    break;
                case R.id.leftText1:
                    clickLeftButton(v);
                    break;
                case R.id.headLeftView:
                    clickLeftButton(v);
                    break;
                case R.id.headRightView:
                    clickRightButton(v);
                    break;
                case R.id.rightImage1:
                    clickRightImg1Button(v);
                    break;
                case R.id.rightImage2:
                    clickRightImg2Button(v);
                    break;
                case R.id.rightText1:
                    clickRightButton(v);
                    break;
                case R.id.leftImage1:
                    rightIn(new ContainerMainFragment(), 1);
                    break;
                default:
                    break;

            }
        }
    };

    /**
     * The right and middle hooks do nothing by default; subclasses override only the ones their
     * head uses.
     */
    protected void clickRightButton(View v) {

    }
    protected void clickRightImg1Button(View v) {

    }
    protected void clickRightImg2Button(View v) {

    }

    /**
     * The default left action goes back, so a subclass that overrides this changes the behaviour
     * of all three left views at once.
     */
    protected void clickLeftButton(View leftText) {
        returnBack();
    }

    protected void clickLeft2Button(View leftText) {

    }
    protected void clickMiddleText(View mt) {
    }

    @Override
    public void onStop() {
        // Cleanup runs after the base onStop: dialogs and the cover image are closed and both
        // audio players stop. Removing message 0 ends the position polling, so it does not keep
        // running while the fragment is stopped.
        super.onStop();
        dismissLoadingDialog();
        dismissLoading();
        dismissCoveImageView();
        MsgPlayInstance.getInstance().stopPlay();
        Speecher.getInstance().stop();
        processhandler.removeMessages(0);
    }


    // 合成监听器
    private SynthesizerListener mTtsListener = new SynthesizerListener() {

        @Override
        public void onSpeakBegin() {}

        @Override
        public void onSpeakPaused() {}

        @Override
        public void onSpeakResumed() {}

        @Override
        public void onBufferProgress(int percent, int beginPos, int endPos, String info) {}

        @Override
        public void onSpeakProgress(int percent, int beginPos, int endPos) {}

        @Override
        public void onCompleted(SpeechError error) {}

        @Override
        public void onEvent(int eventType, int arg1, int arg2, Bundle obj) {}
    };
}

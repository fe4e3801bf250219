/*
 * Lists voice clips by URL, each with a play button, progress bar, remaining time and total time.
 * setNewData builds a parallel list of play states, one per URL, and convert reads that list by
 * row position, so the two lists must keep the same length and order. Playing and stopping go
 * through the shared VoicePlayingManager. curPosition and imgPlaying track the row started last,
 * so starting another row resets the earlier icon.
 */
package com.pritalio.qxzst.erp.ui.adapter.workshop;

import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.pritalio.qxzst.erp.R;
import com.pritalio.qxzst.erp.model.workshop.VoicePlayResult;
import com.pritalio.qxzst.erp.ui.base.adapter.BaseAdapter;
import com.pritalio.qxzst.erp.util.DateUtil;
import com.pritalio.qxzst.erp.util.DemoUtils;
import com.pritalio.qxzst.erp.util.ViewUtil;
import com.pritalio.qxzst.erp.util.VoicePlayingManager;

import java.util.ArrayList;
import java.util.List;

/**
 * 语音播放
 */
public class VoicePlayingAdapter extends BaseAdapter<String> {

    /**
     * -1 means no row is marked active.
     */
    private int curPosition = -1;
    private List<VoicePlayResult> voicePlayResults = new ArrayList<>();
    private ImageView imgPlaying;

    /**
     * Starts empty; rows appear only after setNewData, which also builds the play states.
     */
    public VoicePlayingAdapter() {
        super(R.layout.dlg_voice_play_item, new ArrayList<String>());
    }

    @Override
    public void setNewData(List<String> data) {
        super.setNewData(data);
        // A fresh list replaces the old states, so progress and status from a previous data set
        // are dropped. Each clip starts with status 2, which shows the paused icon and starts
        // playback on tap.
        voicePlayResults = new ArrayList<>();
        for (String str : data) {
            VoicePlayResult voicePlayResult = new VoicePlayResult();
            voicePlayResult.setVoiceUrl(str);
            voicePlayResult.setStatus(2);
            voicePlayResult.setMillsTime(DemoUtils.calculateVoiceTime(str));
            voicePlayResults.add(voicePlayResult);
        }
    }

    @Override
    protected void convert(BaseViewHolder holder, final String str) {

        final int pos = holder.getLayoutPosition();
        final VoicePlayResult voicePlayResult = voicePlayResults.get(pos);

        holder.setText(R.id.txt_voice_name, "语音" + (pos + 1));
        final TextView txt_voice_total_time = holder.getView(R.id.txt_voice_total_time);
        final ImageView img_play = holder.getView(R.id.img_play);
        final SeekBar seekBar = holder.getView(R.id.seekBar);
        final TextView txt_voice_sur_time = holder.getView(R.id.txt_voice_sur_time);

        seekBar.setProgress(voicePlayResult.getProcess());
        // The remaining-time label starts from the clip's full length computed in setNewData,
        // shown with a leading minus.
        txt_voice_sur_time.setText("-" + DateUtil.getMMSS(voicePlayResult.getMillsTime()));
        int timeLen = DemoUtils.calculateVoiceTime(str);
        txt_voice_total_time.setText("" + DateUtil.getMMSS(timeLen));

        // Status 2 shows the paused icon and 1 the playing icon; any other value keeps whatever
        // icon the view already had.
        if (voicePlayResult.getStatus() == 2) {
            ViewUtil.showImg(img_play, R.drawable.t4_guzhang_yuyinzanting);
        } else if (voicePlayResult.getStatus() == 1) {
            ViewUtil.showImg(img_play, R.drawable.t4_guzhang_yuyinbofang);
        }

        img_play.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                if (voicePlayResult.getStatus() == 2) {
                    // Before starting, the icon of the row started last is set back to paused, and
                    // this row's icon becomes the tracked one.
                    curPosition = pos;

                    if (imgPlaying != null) {
                        ViewUtil.showImg(imgPlaying, R.drawable.t4_guzhang_yuyinzanting);
                    }

                    imgPlaying = img_play;

                    ViewUtil.showImg(img_play, R.drawable.t4_guzhang_yuyinbofang);
                    // The saved progress is passed along with this row's seek bar and
                    // remaining-time label, which the manager is given to update.
                    VoicePlayingManager.getInstance().playVoice(voicePlayResults.get(pos), seekBar,
                            voicePlayResult.getProcess(),
                            txt_voice_sur_time, new VoicePlayingManager.VoicePlayCallBack() {
                                @Override
                                public void voicePlayCallBack(int state, int position) {

                                }

                                @Override
                                public void voicePlayComple() {
                                    // On completion the active mark clears and the icon returns to
                                    // paused.
                                    curPosition = -1;
                                    ViewUtil.showImg(img_play, R.drawable.t4_guzhang_yuyinzanting);
                                }
                            });
                } else if (voicePlayResult.getStatus() == 1) {
                    // Tapping while status is 1 stops this clip and shows the paused icon;
                    // curPosition still points at this row.
                    curPosition = pos;
                    ViewUtil.showImg(img_play, R.drawable.t4_guzhang_yuyinzanting);
                    VoicePlayingManager.getInstance().stopVoice(voicePlayResult);
                }
            }
        });

        // The tag is the position this view was bound to before. If that was the active position
        // and the view now shows another row, stopVoice is called for the previously bound row and
        // the active position is cleared.
        if (img_play.getTag() != null) {
            int curPos = (int) img_play.getTag();

            if (curPos == curPosition) {
                if (curPos != pos) {
                    VoicePlayingManager.getInstance().stopVoice(voicePlayResults.get(curPos));
                    curPosition = -1;
                }
            }

        }
        img_play.setTag(pos);
    }
}

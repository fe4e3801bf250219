/*
 * Records voice notes and a typed description of a vehicle fault inside a full-screen dialog, then
 * hands the updated trouble object back through a Handler. A tap on the record button sets
 * isStart, starts the recorder and the chronometer, and launches a background loop that posts a
 * message every 100 ms, so the UI thread can turn the recorder amplitude into a volume level for
 * the wave view. A second tap stops recording and appends the file path to mVoiceList, which backs
 * the list adapter. Confirming copies that list and the text into the trouble object and sends it
 * as a message whose what is R.id.troubleValue.
 */
package com.pritalio.qxzst.erp.ui.dialog.order;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Chronometer;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseViewHolder;
import com.pritalio.qxzst.erp.R;
import com.pritalio.qxzst.erp.model.CarTrouble;
import com.pritalio.qxzst.erp.service.speech.MsgPlayInstance;
import com.pritalio.qxzst.erp.ui.base.adapter.BaseAdapter;
import com.pritalio.qxzst.erp.ui.dialog.ScreenHeadDialog;
import com.pritalio.qxzst.erp.ui.view.VoiceLineView;
import com.pritalio.qxzst.erp.util.DateUtil;
import com.pritalio.qxzst.erp.util.DemoUtils;
import com.pritalio.qxzst.erp.util.DensityUtil;
import com.pritalio.qxzst.erp.util.PermissionUtils;
import com.pritalio.qxzst.erp.util.RecorderControl;

import java.util.ArrayList;
import java.util.List;

/**
 * t4 车主描述
 */
public class T4TroubleInputDialog extends ScreenHeadDialog implements Runnable {

    private Context mContext;
    private CarTrouble mCarTrouble;
    private TroubleAdapter mAdapter;
    /**
     * Voice file paths shown in the list. It starts with the trouble's existing files, grows with
     * each kept recording and shrinks on delete. It is written back into the trouble on confirm.
     */
    private List<String> mVoiceList = new ArrayList<>();
    private String voicePath;

    /**
     * True while recording. The polling loop in run() continues only while this stays true, so
     * clearing it ends that thread after its current sleep.
     */
    private boolean isStart;
    private int timelength;
    private String troubleContent;

    @BindView(R.id.edt_trouble)
    EditText mEdtTrouble;
    @BindView(R.id.voiceView)
    VoiceLineView mVoiceView;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.lyt_startRecord)
    LinearLayout mLytStartRecord;
    @BindView(R.id.lyt_stopRecord)
    LinearLayout mLytStopRecord;
    @BindView(R.id.txt_timeLen)
    Chronometer mTxtTimeLen;

    private RecorderControl mRecorderControl;

    /**
     * handdler receives the result message on confirm. trouble must not be null, because
     * clickRight writes into it without a check. A non-empty troubleContent prefills the text
     * field.
     */
    public T4TroubleInputDialog(Context context, Handler handdler, CarTrouble trouble, String troubleContent) {
        super(context);
        mContext = context;
        mHandler = handdler;
        mCarTrouble = trouble;
        this.troubleContent = troubleContent;
        mRecorderControl = new RecorderControl("trouble");
    }

    @Override
    protected View onNewCreateView(LayoutInflater inflater) {
        View view = inflater.inflate(R.layout.dlg_trouble_record, null);
        // The bound view fields are null until this runs, so it must come before any use of them
        // below.
        ButterKnife.bind(this, view);
        middleTitle.setText("故障描述");
        if (!TextUtils.isEmpty(troubleContent)) {
            mEdtTrouble.setText(troubleContent);
        }

        initAdapter();

        mTxtTimeLen.setOnChronometerTickListener(new Chronometer.OnChronometerTickListener() {
            @Override
            public void onChronometerTick(Chronometer chronometer) {
                long h = chronometer.getBase();
                long ss= SystemClock.elapsedRealtime() - h;
            }
        });
        return view;
    }


    private void initAdapter() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mAdapter = new TroubleAdapter();
        mRecyclerView.setAdapter(mAdapter);

        // The existing paths are copied into mVoiceList, so adding or deleting here leaves the
        // trouble's own list unchanged until confirm replaces it.
        if (mCarTrouble != null && mCarTrouble.getFiles() != null && mCarTrouble.getFiles().size() > 0) {
            mVoiceList.addAll(mCarTrouble.getFiles());
            mAdapter.setNewData(mVoiceList);
        }
    }


    /**
     * Recording starts at once when mayRequestPermission returns true. Otherwise it is left to the
     * callback registered below, which starts it when the permission request succeeds.
     */
    private void startRecord() {
        if (PermissionUtils.mayRequestPermission((Activity) mContext, 1,
                Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            start();
        }

        PermissionUtils.setPermissionCallback(new PermissionUtils.PermissionCallback() {
            @Override
            public void onPermissionRequestSucceed(int requestPermission) {
                start();
            }
        });
    }


    private void start() {
        //开始录制
        mRecorderControl.startRecording();
        // Resets the chronometer to zero elapsed time, so the shown length counts from this
        // recording.
        mTxtTimeLen.setBase(SystemClock.elapsedRealtime());
        mTxtTimeLen.start();
    }

    private void stopRecord() {

        mTxtTimeLen.stop();

        //结束录制
        voicePath = mRecorderControl.stopRecording();
        if (voicePath != null) {
            int mVoiceRecodeTime = DemoUtils.calculateVoiceTime(voicePath);
            //语音时长大于0时保存并刷新列表
            if (mVoiceRecodeTime > 0) {
                mVoiceList.add(voicePath);
                mAdapter.setNewData(mVoiceList);
            }
        }
    }

    /**
     * Dismisses first, then stops any playback and any running recording. This way the last take
     * is already in mVoiceList before the list is stored in the trouble object and sent.
     */
    @Override
    protected void clickRight() {
        super.clickRight();
        dismiss();

        MsgPlayInstance.getInstance().stopPlay();
        if (isStart) {
            isStart = false;
            stopRecord();
        }

        String text = mEdtTrouble.getText().toString();

        mCarTrouble.setFiles(mVoiceList);
        mCarTrouble.setTrouble(text);

        Message message = Message.obtain();
        message.what = R.id.troubleValue;
        message.obj = mCarTrouble;
        mHandler.sendMessage(message);
    }

    @OnClick(R.id.img_record)
    public void onClick() {

        // The same button toggles. The first tap swaps the start layout for the stop layout and
        // begins recording plus amplitude polling; the next tap swaps the layouts back and saves
        // the take.
        if (!isStart) {
            isStart = true;

            mLytStartRecord.setVisibility(View.GONE);
            mLytStopRecord.setVisibility(View.VISIBLE);
            //开始录音
            startRecord();
            Thread thread = new Thread(this);
            thread.start();
        } else {
            isStart = false;

            mLytStartRecord.setVisibility(View.VISIBLE);
            mLytStopRecord.setVisibility(View.GONE);
            //结束录制，返回音频地址
            stopRecord();
        }
    }

    /**
     * Runs on the thread that created the dialog and converts amplitude to decibels relative to
     * 100. An amplitude of 1000 gives ratio 10 and 20 dB; any amplitude at or below 100 gives 0.
     */
    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0:
                    double ratio = (double) mRecorderControl.getAmplitude() / 100;
                    double db = 0;// 分贝
                    if (ratio > 1) {
                        db = 20 * Math.log10(ratio);
                    }
                    mVoiceView.setVolume((int) db);
                    break;
            }
        }

        ;
    };

    @Override
    public void run() {
        // Posts a poll every 100 ms. The reading and drawing happen in handler, so the wave view
        // is touched only on its own thread.
        while (isStart) {
            handler.sendEmptyMessage(0);
            try {
                Thread.sleep(100);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
    }


    /**
     * Lists each voice file as a numbered row whose width grows with its length. Tapping the
     * length plays the file; tapping delete removes it.
     */
    class TroubleAdapter extends BaseAdapter<String> {


        public TroubleAdapter() {
            super(R.layout.dlg_trouble_record_item, new ArrayList<String>());
        }

        @SuppressLint("SetTextI18n")
        @Override
        protected void convert(BaseViewHolder holder, String s) {
            int layoutPosition = holder.getLayoutPosition();
            // Rows are numbered from 1 by position, so the numbers shift after a delete.
            holder.setText(R.id.txt_title, "录音" + (layoutPosition + 1));
            TextView txt_recordLen = (TextView) holder.getView(R.id.txt_recordLen);
            TextView txt_delete = (TextView) holder.getView(R.id.txt_delete);

            //更新布局
            final int recorderTime = DemoUtils.calculateVoiceTime(s);
            // The value from calculateVoiceTime drives both the mm:ss label and the row width.
            txt_recordLen.setText("" + DateUtil.getMMSS(recorderTime));
            txt_recordLen.setWidth(DensityUtil.dip2px(getTimeWidth(recorderTime)));
            txt_recordLen.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    MsgPlayInstance.getInstance().play(s);
                }
            });
            txt_delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Removes the first entry equal to this path, then redraws every row so the
                    // numbering is recomputed.
                    mVoiceList.remove(s);
                    notifyDataSetChanged();
                }
            });

        }

        /**
         * Maps a length to a width in dp. Values up to 2 give 80. Values 3 to 9 add 9 per unit
         * above 2, so 5 gives 107. Values 10 to 59 step by tens from 152, so 25 gives 80 + (2 + 7)
         * * 9 = 161. Values of 60 or more cap at 204.
         */
        public int getTimeWidth(int timelen) {
            int len;
            if (timelen <= 2)//0-2
            {
                len = 80;
            } else if (timelen < 10)//3-9
            {
                len = 80 + (timelen - 2) * 9;
            } else if (timelen < 60) {
                len = 80 + ((timelen / 10) + 7) * 9;
            } else {
                len = 204;
            }
            return len;
        }
    }
}

/*
 * Plays one voice clip at a time through a single shared MediaPlayer, keeping a SeekBar, a
 * countdown TextView and the clip's VoicePlayResult in step with it. playVoice first stops any
 * current clip, creates and restarts the player, and starts a Timer that every 10 ms posts the
 * position to the UI thread. stopVoice and the completion listener release the player, set it to
 * null and cancel that timer. The play state is a static field shared by all callers and copied
 * into the VoicePlayResult when playback starts or ends. downVoice maps server voice URLs to local
 * file paths, starting downloads for files not yet stored.
 */
package com.pritalio.qxzst.erp.util;

import android.annotation.SuppressLint;
import android.media.MediaPlayer;
import android.net.Uri;
import android.widget.SeekBar;
import android.widget.TextView;

import com.pritalio.qxzst.erp.common.config.HttpServerConfig;
import com.pritalio.qxzst.erp.model.workshop.VoicePlayResult;
import com.pritalio.qxzst.erp.service.HttpRequestInterface;
import com.pritalio.qxzst.erp.service.android_service.FileServerPathService;

import java.io.File;
import java.io.IOException;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * 功能说明: 用来管理当前的语音播放
 */

public class VoicePlayingManager {
    /**
     * Created lazily by getInstance, which checks it again under the class lock before creating
     * it.
     */
    private static VoicePlayingManager instance;
    /**
     * The one live player; null whenever nothing is playing, so every release path sets it back to
     * null.
     */
    private MediaPlayer mMediaPlayer;
    /**
     * Replaced on each updateProgress call and cancelled together with its task whenever the
     * player is released.
     */
    Timer mTimer;// 计时
    TimerTask mTimerTask;

    public static final int STATE_STATE = 0;
    public static final int STATE_PLAY = 1;// 播放状态
    public static final int STATE_PAUSE = 2;//播放完成和暂停状态

    public static final int STATE_STOP= 3;// 停止状态
    /**
     * Static, so one value is shared across the process; it starts as STATE_PAUSE.
     */
    public static int state = STATE_PAUSE;

    public static VoicePlayingManager getInstance() {
        if (instance == null) {
            synchronized (VoicePlayingManager.class) {
                if (instance == null) {
                    instance = new VoicePlayingManager();
                }
            }
        }
        return instance;
    }

    /**
     * 播放音频
     */
    @SuppressLint("SetTextI18n")
    public void playVoice(final VoicePlayResult voicePlayResult, final SeekBar seekBar, int startPosition, final TextView voiceTime, final VoicePlayCallBack voicePlayCallBack) {
        // Releases any existing player, and cancels its timer, before the field is replaced.
        stopVoice(voicePlayResult);
        // create returns an already prepared player, or null when the URI cannot be opened.
        mMediaPlayer = MediaPlayer.create(UIUtils.getActivity(), Uri.parse(voicePlayResult.getVoiceUrl()));
        if (mMediaPlayer == null) {
            ToastUtil.showLong("文件不存在");
        } else {
            state = VoicePlayingManager.STATE_PLAY;
            // startPosition is in milliseconds.
            mMediaPlayer.seekTo(startPosition);
            // The timer starts before playback; its task skips each tick while mMediaPlayer is
            // null.
            updateProgress(voicePlayResult, seekBar, voiceTime);
            // The label counts down, showing duration minus current position with a leading minus
            // sign.
            voiceTime.setText("-" + formatChange(mMediaPlayer.getDuration() - mMediaPlayer.getCurrentPosition()));
            seekBar.setMax(mMediaPlayer.getDuration());
            seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                @Override
                public void onProgressChanged(final SeekBar seekBar, int progress, boolean fromUser) {
                    // Only user drags seek the player; progress set by the timer arrives with
                    // fromUser false and is ignored.
                    if (fromUser) {
                        if (mMediaPlayer != null)
                            mMediaPlayer.seekTo(progress);

                        voicePlayResult.setProcess(progress);
                    }
                }

                @Override
                public void onStartTrackingTouch(SeekBar seekBar) {

                }

                @Override
                public void onStopTrackingTouch(SeekBar seekBar) {

                }
            });
            mMediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    // Resets the clip to position 0 with its full length as remaining time,
                    // releases the player and timer, then notifies the caller.
                    state = VoicePlayingManager.STATE_PAUSE;
                    voicePlayResult.setStatus(state);
                    voicePlayResult.setProcess(0);
                    // getDuration is read before release, while the player is still valid.
                    voicePlayResult.setMillsTime(mMediaPlayer.getDuration());
                    if (mp != null) {
                        mp.stop();
                        mMediaPlayer.release();
                    }
                    mMediaPlayer = null;
                    cancelTimer();
                    voicePlayCallBack.voicePlayComple();
                }
            });

            if (mMediaPlayer != null) {
                try {
                    mMediaPlayer.stop();
                    // A stopped player must be prepared again before start. If prepare throws,
                    // the player is released and the clip is left paused.
                    mMediaPlayer.prepare();
                    mMediaPlayer.seekTo(startPosition);
                    mMediaPlayer.start();
                } catch (IOException e) {
                    e.printStackTrace();
                    state = VoicePlayingManager.STATE_PAUSE;
                    voicePlayResult.setStatus(state);
                    mMediaPlayer.release();
                    mMediaPlayer = null;
                    cancelTimer();
                    return;
                }
            }
            state = VoicePlayingManager.STATE_PLAY;
            voicePlayResult.setStatus(state);
        }

    }

    /**
     * Cancels both timer and task; it expects updateProgress to have created them already.
     */
    private void cancelTimer() {
        mTimer.cancel();
        mTimerTask.cancel();
    }

    /**
     * 停止播放音频
     *
     */
    public void stopVoice(VoicePlayResult voicePlayResult) {
        // With no player this does nothing, not even updating voicePlayResult.
        if (mMediaPlayer != null) {
            state = VoicePlayingManager.STATE_PAUSE;
           voicePlayResult.setStatus(state);
            // stop is called only while playing; release frees the player either way.
            if (mMediaPlayer.isPlaying())
                mMediaPlayer.stop();
            mMediaPlayer.release();
            mMediaPlayer = null;
            cancelTimer();
        }
    }

    /**
     * Turns milliseconds into mm:ss, dropping the part below a second: 125400 ms gives 125 s, so
     * 02:05.
     */
    private String formatChange(int time) {
        time = time / 1000;
        int second = time % 60;

        int minute = (time - second) / 60;
        DecimalFormat format = new DecimalFormat("00");
        return format.format(minute) + ":" + format.format(second);
    }

    private void updateProgress(final VoicePlayResult voicePlayResult, final SeekBar seekBar, final TextView voiceTime) {
        mTimer = new Timer();
        mTimerTask = new TimerTask() {
            @Override
            public void run() {
                UIUtils.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (mMediaPlayer != null) {
                            if (voiceTime != null) {
                                String voiceStr = formatChange(mMediaPlayer.getDuration() - mMediaPlayer.getCurrentPosition());
                                voiceTime.setText("-" + voiceStr);
                            }


                            if (seekBar != null) {
                                seekBar.setProgress(mMediaPlayer.getCurrentPosition());
                            }

                            voicePlayResult.setProcess(mMediaPlayer.getCurrentPosition());
                            voicePlayResult.setMillsTime(mMediaPlayer.getDuration() - mMediaPlayer.getCurrentPosition());
                        }
                    }
                });

            }
        };
        // No initial delay and a 10 ms period; each tick runs on the Timer thread and posts the
        // update to the UI thread, where mMediaPlayer is checked again because it may have been
        // released in between.
        mTimer.schedule(mTimerTask, 0, 10);
    }


    public interface VoicePlayCallBack {

        /**
         * Called from the completion listener after the player is released.
         */
        void voicePlayComple();

        void voicePlayCallBack(int progress,int mTotalTime);
    }

    public int getState() {
        // Returns the static state, so all callers see the same value.
        return state;
    }


    /**
     *  从服务器 下载语音文件
     */
    public List<String> downVoice(String voiceUrls) {
        HttpServerConfig config = new HttpServerConfig();
        FileServerPathService pathservice = new FileServerPathService();
        // The full list comes from the load_voice base and the given URLs; a null or empty result
        // returns an empty list.
        List<String> voiceList = pathservice.getUrl(config.load_voice, voiceUrls);
        final List<String> voiceDownList = new ArrayList<>();
        String dir = FileUtil.getAppPath();
        if (voiceList != null && voiceList.size() > 0) {
            for (String url : voiceList) {
                // The local name is the last path segment without its final four characters: for
                // /v/abc1.amr, urlTmp is /v/abc1 and the file looked up is dir + /abc1.
                String urlTmp = url.substring(0, url.length() - 4);
                int index = urlTmp.lastIndexOf("/");
                String name = dir + urlTmp.substring(index, urlTmp.length());
                File file = new File(name);
                // An already downloaded file is used first, then the URL itself if it names an
                // existing local file.
                if (file.exists()) {
                    voiceDownList.add(name);
                    continue;
                }
                file = new File(url);
                if (file.exists()) {
                    voiceDownList.add(url);
                    continue;
                }
                // Only URLs starting with http are downloaded; the path reported to onSuccess is
                // added to the list when it arrives, and other missing entries are skipped.
                if (url.startsWith("http")) {
                    AppHttpUtil.downFile(url, dir, urlTmp.substring(index, urlTmp.length()), new HttpRequestInterface() {
                        @Override
                        public void onSuccess(String response) {
                            voiceDownList.add(response);
                        }

                        @Override
                        public boolean onFile(int status, String httpPathFile, String localPathFile) {
                            return false;
                        }
                    });
                }
            }
        }
        return voiceDownList;
    }
}

/*
 * Plays voice message files through one shared MediaPlayer, either a single path or a list in
 * order. play(List) maps each URL to a cached file name, keeps entries already on disk and starts
 * downloads for http URLs that are not cached. It plays the list only when no download was needed.
 * List playback chains through the completion listener: each finished file calls playMore, which
 * advances currIndex until the list ends. Speecher calls stopPlay before speaking.
 */
package com.pritalio.qxzst.erp.service.speech;

import android.media.MediaPlayer;
import android.net.Uri;

import com.pritalio.qxzst.erp.common.config.FileAccessor;
import com.pritalio.qxzst.erp.common.config.HttpServerConfig;
import com.pritalio.qxzst.erp.service.HttpRequestInterface;
import com.pritalio.qxzst.erp.service.android_service.FileServerPathService;
import com.pritalio.qxzst.erp.util.AppHttpUtil;
import com.pritalio.qxzst.erp.util.FileUtil;
import com.pritalio.qxzst.erp.util.ToastUtil;
import com.pritalio.qxzst.erp.util.UIUtils;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * 语音文件播放
 */
public class MsgPlayInstance {
    private MediaPlayer player;
    private static MsgPlayInstance instance;


    private MsgPlayInstance() {
    }

    public static MsgPlayInstance getInstance() {
        if (instance == null) {
            instance = new MsgPlayInstance();
        }
        return instance;
    }


    public void play(String urls) {
        HttpServerConfig config = new HttpServerConfig();
        FileServerPathService pathservice = new FileServerPathService();
        play(pathservice.getUrl(config.load_voice, urls));
    }

    private List<String> paths;

    public void play(List<String> urls) {
        // Reset on every call, even when the method returns early.
        paths = new ArrayList<>();
        if (FileAccessor.getVoicePathName() == null) {
            ToastUtil.showLong("没有储存卡,不能下载语音");
            return;
        }

        String dir = FileUtil.getAppPath();

        boolean isDown = false;
        if (urls != null) {
            for (String url : urls) {

                // Drops the last four characters, the extension, and keeps from the last slash;
                // for example "v/abc.amr" becomes "v/abc", and the cache name is dir + "/abc".
                String urlTmp = url.substring(0, url.length() - 4);
                int index = urlTmp.lastIndexOf("/");
                String name = dir + urlTmp.substring(index, urlTmp.length());

                File file = new File(name);
                if (file.exists()) {
                    paths.add(name);
                } else {
                    // The URL itself may already be a local file path.
                    File netfile = new File(url);
                    if (netfile.exists()) {
                        paths.add(url);
                    } else if (url.startsWith("http")) {
                        // Saved under dir with the cache name, so a later call finds the file
                        // there; this call does not play the list.
                        AppHttpUtil.downFile(url, dir, urlTmp.substring(index, urlTmp.length()), new HttpRequestInterface() {
                            @Override
                            public void onSuccess(String content) {

                            }

                            @Override
                            public boolean onFile(int progress, String serviceInfo, String name) {
                                return false;
                            }
                        });
                        isDown = true;
                    }

                }
            }
        }
        // A single download means nothing plays, not even entries that are already cached.
        if (isDown) {
            ToastUtil.showLong("请稍后,正在缓冲文件");
        } else if (paths.size() > 0) {
            currIndex = 0;
            playsingleFile(paths.get(currIndex), 0, true);
        }
    }

    boolean isComplete;

    /**
     * 播放录音
     *
     * @param process 播放进度
     */
    public void playsingleFile(String path, int process, final boolean isMore) {

        stopPlay();

        player = MediaPlayer.create(UIUtils.getActivity(), Uri.parse(path));
        if (player == null) {
            ToastUtil.showLong("文件不存在");
            return;
        }

        // process is a percentage; for example 50 with a duration of 8000 ms gives position 4000.
        int position = (int) ((process / 100.00) * player.getDuration());
        player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer arg0) {
                // In list mode, the finished player is released and playMore moves on.
                player.release();
                if (isMore)
                    MsgPlayInstance.this.playMore();
            }
        });
        startPlay();
        // Seek after startPlay, which re-prepares the player and resets its position.
        if (player.isPlaying())
            player.seekTo(position);
    }

    private int currIndex = 0;

    private void playMore() {

        // Stops after the last index; with 3 paths, when index 2 finishes, the player is cleared
        // and currIndex goes back to 0.
        if (paths == null || currIndex >= paths.size() - 1) {
            player = null;
            currIndex = 0;
        } else {
            currIndex++;
            playsingleFile(paths.get(currIndex), 0, true);
        }
    }


    /**
     * Returns the played fraction while playing, for example 2000 of 8000 ms gives 0.25. It
     * returns 1 when there is no player, and 0 when the player is not playing or the calls throw.
     */
    public double getCurrPosition() {
        double v = 1;
        if (player != null) {
            try {
                if (player.isPlaying()) {
                    return (1.0 * player.getCurrentPosition()) / (1.0 * player.getDuration());
                }

                v = 0;
            } catch (Exception e) {
                v = 0;
            }
        }
        return v;
    }

    public void playsingleFile(String path) {
        playsingleFile(path, 0, false);
    }

    /**
     * 停止播放
     */
    public synchronized void stopPlay() {
        // A player already released by the completion listener throws on stop; such errors are
        // ignored.
        if (player != null)
            try {
                player.stop();
                player.release();
            } catch (Exception e) {
            }
    }

    /**
     * 开始播放录音
     */
    private synchronized void startPlay() {
        // MediaPlayer.create returns a prepared player; stop and prepare bring it back to the
        // prepared state before start.
        if (player != null)
            try {
                player.stop();
                player.prepare();
                player.start();
            } catch (IllegalStateException | IOException e) {
                e.printStackTrace();
            }
    }

}

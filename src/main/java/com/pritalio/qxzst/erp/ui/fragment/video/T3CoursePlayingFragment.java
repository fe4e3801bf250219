/*
 * Plays one video whose title and address are placed in ErpMap under "pageTitle" and "webViewUrl"
 * before the page is shown. onNewCreateView reads both values and puts the title in the header.
 * When an address exists, it adds a player sized to a 16:9 strip across the screen, and onPause
 * stops playback.
 */
package com.pritalio.qxzst.erp.ui.fragment.video;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.pritalio.qxzst.erp.common.cache.ErpMap;
import com.pritalio.qxzst.erp.ui.fragment.common.ContainerHeadFragment;
import com.pritalio.qxzst.erp.util.MobileUtil;

import fm.jiecao.jcvideoplayer_lib.JCVideoPlayer;
import fm.jiecao.jcvideoplayer_lib.JCVideoPlayerStandard;

/**
 * 视频教程播放：标题取ErpMap "pageTitle"，视频取"webViewUrl"（文件名在服务器视频目录下，或完整地址）
 */
public class T3CoursePlayingFragment extends ContainerHeadFragment {

    @Override
    protected View onNewCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        String title = (String) ErpMap.getValue("pageTitle");
        Object video = ErpMap.getValue("webViewUrl");
        middleTitle.setText(title == null ? "" : title);
        LinearLayout layout = new LinearLayout(getHoldingActivity());
        layout.setOrientation(LinearLayout.VERTICAL);
        // With no "webViewUrl" value, the page stays an empty column under the header.
        if (video != null) {
            String url = video.toString();
            // A value that does not start with "http" is treated as a file name in the server
            // video folder, so "a.mp4" becomes load_video + "a.mp4".
            if (!url.startsWith("http")) url = HttpServerConfig.load_video + url;
            JCVideoPlayerStandard player = new JCVideoPlayerStandard(getHoldingActivity());
            player.setUp(url, JCVideoPlayer.SCREEN_LAYOUT_NORMAL, title == null ? "" : title);
            // Height is the screen width times 9/16 in integer maths, e.g. a 1080 px wide screen
            // gives a 607 px tall player.
            layout.addView(player, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    MobileUtil.getScreenWidth() * 9 / 16));
        }
        return layout;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Releases every player of the library when the page leaves the screen, not only the one
        // on this page.
        JCVideoPlayer.releaseAllVideos();
    }

    @Override
    protected int configCourseRes() {
        return 0;
    }
}

/*
 * Shows every video attached to one record. newInstance stores the source and record id as
 * arguments. onNewCreateView queues a GET for the video folder path "source/sourceId" and returns
 * an empty scrolling column. onReqSuccess then adds one list-style player per returned item to
 * that column. videoList is created before the request is queued, so the response handler has a
 * column to add to.
 */
package com.pritalio.qxzst.erp.ui.fragment.video;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import com.pritalio.qxzst.erp.common.config.AppHttpMethod;
import com.pritalio.qxzst.erp.model.VideoResult;
import com.pritalio.qxzst.erp.ui.fragment.common.ContainerHeadFragment;
import com.pritalio.qxzst.erp.util.MobileUtil;

import java.util.List;

import fm.jiecao.jcvideoplayer_lib.JCVideoPlayer;
import fm.jiecao.jcvideoplayer_lib.JCVideoPlayerStandard;

/**
 * 播放某条记录的视频：按来源（如order_item_video_before）和记录id从服务器取视频列表，逐个放进播放器
 */
public class VideoPalyerFragment extends ContainerHeadFragment {

    /**
     * Vertical column inside the scroll view; it gets one player per video in the reply.
     */
    private LinearLayout videoList;

    /**
     * "source" and "sourceId" together make up the request path, in that order.
     */
    public static VideoPalyerFragment newInstance(String source, String sourceId, String type) {
        VideoPalyerFragment fragment = new VideoPalyerFragment();
        Bundle args = new Bundle();
        args.putString("source", source);
        args.putString("sourceId", sourceId);
        args.putString("type", type);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected View onNewCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        middleTitle.setText("视频");
        ScrollView scrollView = new ScrollView(getHoldingActivity());
        videoList = new LinearLayout(getHoldingActivity());
        videoList.setOrientation(LinearLayout.VERTICAL);
        scrollView.addView(videoList);
        Bundle args = getArguments();
        // Without arguments no request is sent, and the page stays empty.
        if (args != null) {
            // E.g. source "order_item_video_before" and id "12" request load_video +
            // "order_item_video_before/12", and the reply is parsed as VideoResult.
            addHttpReqLoad(AppHttpMethod.GET, HttpServerConfig.load_video + args.getString("source") + "/"
                    + args.getString("sourceId"), VideoResult.class);
        }
        return scrollView;
    }

    @SuppressWarnings("unchecked")
    @Override
    public boolean onReqSuccess(AppHttpMethod httpMethod, String whatUrl, Object response) {
        // A reply that is not a List adds nothing. Each VideoResult becomes a player whose address
        // is the video folder plus its file name, with an empty title.
        if (response instanceof List) {
            for (VideoResult video : (List<VideoResult>) response) {
                JCVideoPlayerStandard player = new JCVideoPlayerStandard(getHoldingActivity());
                player.setUp(HttpServerConfig.load_video + video.getVideoName(), JCVideoPlayer.SCREEN_LAYOUT_LIST, "");
                // Same 16:9 height as in the course page, so the scroll view grows by one such
                // strip per video.
                videoList.addView(player, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        MobileUtil.getScreenWidth() * 9 / 16));
            }
        }
        // Returns true for every reply, including ones that were not a list.
        return true;
    }

    @Override
    public void onPause() {
        super.onPause();
        JCVideoPlayer.releaseAllVideos();
    }

    @Override
    protected int configCourseRes() {
        return 0;
    }
}

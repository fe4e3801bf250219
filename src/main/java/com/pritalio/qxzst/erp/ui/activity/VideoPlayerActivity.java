/*
 * Lists videos whose paths are cached in ErpMap under videoList, each in its own player with a
 * thumbnail and a delete button. Deleting a video removes its path, and the page closes itself
 * once no video remains. Leaving through the back key, the toolbar home button or an emptied list
 * writes the remaining paths back to videoList and returns RESULT_OK. The caller then reads the
 * edited list from ErpMap.
 */
package com.pritalio.qxzst.erp.ui.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.media.ThumbnailUtils;
import android.provider.MediaStore;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.pritalio.qxzst.erp.R;
import com.pritalio.qxzst.erp.common.cache.ErpMap;
import com.pritalio.qxzst.erp.ui.base.activity.ToolBarActivity;
import com.pritalio.qxzst.erp.ui.base.adapter.BaseAdapter;

import fm.jiecao.jcvideoplayer_lib.JCVideoPlayer;
import fm.jiecao.jcvideoplayer_lib.JCVideoPlayerStandard;

import java.util.ArrayList;
import java.util.List;

/**
 * description：视频预览
 */

public class VideoPlayerActivity extends ToolBarActivity {

    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;

    private VideoAdapter mAdapter;

    private List<String> mVideoList;

    @Override
    public int setLayoutId() {
        return R.layout.t3_common_recyclerview;
    }

    @Override
    public void init() {
        initAdapter();
    }

    private void initAdapter() {
        mVideoList = (List<String>) ErpMap.getValue("videoList", false);
        mAdapter = new VideoAdapter();
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(mAdapter);
        // A missing or empty list leaves the adapter with the empty list it was built with.
        if (mVideoList != null && mVideoList.size() > 0) {
            mAdapter.setNewData(mVideoList);
        }
    }

    class VideoAdapter extends BaseAdapter<String> {
        public VideoAdapter() {
            super(R.layout.videoplayer_item, new ArrayList<String>());
        }

        @Override
        protected void convert(BaseViewHolder holder, final String url) {
            JCVideoPlayerStandard mVideoPlayer = holder.getView(R.id.videoPlayer);
            // 列表模式
            mVideoPlayer.setUp(
                    url, 1, "");
            // The thumbnail is extracted synchronously each time a row is bound, so scrolling
            // repeats the work for rows that come back into view.
            Bitmap bitmap = ThumbnailUtils.createVideoThumbnail(url,
                    MediaStore.Images.Thumbnails.MICRO_KIND);
            mVideoPlayer.thumbImageView.setImageBitmap(bitmap);
            holder.getView(R.id.img_delete).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Removal is by value, so only the first matching path is removed; both the
                    // cached list and the adapter data are updated.
                    mVideoList.remove(url);
                    getData().remove(url);
                    notifyDataSetChanged();

                    // Deleting the last video closes the page through backPage.
                    if (getData() == null || getData().size() <= 0) {
                        backPage();
                    }
                }
            });
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops and releases any playing video when the page leaves the foreground.
        JCVideoPlayer.releaseAllVideos();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            backPage();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    private void backPage() {
        // The adapter's current data is what the caller receives, replacing the list cached under
        // videoList.
        ErpMap.putValue("videoList", mAdapter.getData());
        Intent intent = new Intent();
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Any other key returns false without calling super, so it is left unconsumed here.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // 这里重写返回键
            backPage();
            return true;
        }
        return false;
    }
}

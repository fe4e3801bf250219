/*
 * Shows the photos of one album in a grid and sends the path of the tapped photo through the
 * inherited mHandler, then closes. The album is read from the shared ErpMap cache under
 * "imagelist", so the caller must store a bucket there and set the handler before show, as
 * T3AlbumsDialog does. The back button closes the dialog without sending anything.
 */
package com.pritalio.qxzst.erp.ui.dialog.common;

import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pritalio.qxzst.erp.R;
import com.pritalio.qxzst.erp.app.XDYApplication;
import com.pritalio.qxzst.erp.common.cache.ErpMap;
import com.pritalio.qxzst.erp.model.album.PhotoUpImageBucket;
import com.pritalio.qxzst.erp.model.album.PhotoUpImageItem;
import com.pritalio.qxzst.erp.ui.adapter.album.AlbumItemAdapter;
import com.pritalio.qxzst.erp.ui.dialog.ScreenDialog;

import java.util.ArrayList;

public class T3AlbumItemDialog extends ScreenDialog {

 @BindView(R.id.back)
 TextView mBack;
 @BindView(R.id.sure)
 TextView mSure;
 @BindView(R.id.title)
 RelativeLayout mTitle;
 @BindView(R.id.album_item_gridv)
 GridView mAlbumItemGridv;

 private ArrayList<PhotoUpImageItem> selectImages;
 /**
  * 照片列表
  */
 private PhotoUpImageBucket photoUpImageBucket;
 /**
  * AlbumItemAdapter
  */
 private AlbumItemAdapter adapter;

 @Override
 protected void onCreate(Bundle savedInstanceState) {
  super.onCreate(savedInstanceState);
  setContentView(R.layout.album_item_images);
  ButterKnife.bind(this);
  initView();
  setListener();
 }

 /***
  * 控件初始化
  */
 private void initView () {
  selectImages = new ArrayList<>();
  // Reads the bucket stored by the album grid; if nothing is stored under this key, the cast
  // yields null and the next line throws NullPointerException.
  photoUpImageBucket = (PhotoUpImageBucket) ErpMap.getValue("imagelist");
  adapter = new AlbumItemAdapter(photoUpImageBucket.getImageList(), XDYApplication.getInstance());
  mAlbumItemGridv.setAdapter(adapter);
 }

 /***
  * 监听点击事件
  */
 private void setListener() {
  mAlbumItemGridv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
   @Override
   public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    //单文件
    Message msg =Message.obtain();
    // Only obj is filled; what stays at its default, so the receiver must read the path from obj.
    // The position indexes the same list the adapter shows.
    msg.obj= photoUpImageBucket.getImageList().get(position).getImagePath();
    mHandler.sendMessage(msg);
    // Closing here lets the receiving handler close the album list too, leaving neither dialog
    // open.
    dismiss();
   }
  });
 }

 @OnClick({ R.id.back, R.id.sure })
 public void onClick(View view) {
  switch (view.getId()) {
   case R.id.back:
    dismiss();
    break;
  }
 }
}

/*
 * Lists the device's photo albums in a grid and, through a second dialog, returns the path of one
 * chosen photo to the CallBackInterface. loadData starts PhotoUpAlbumHelper and fills the adapter
 * when its album list arrives. Tapping an album stores that bucket in ErpMap under "imagelist" and
 * opens T3AlbumItemDialog with this dialog's mHandler; when that dialog sends the path, mHandler
 * hands it to callBack and closes this dialog as well. initView must run before loadData, because
 * the album-list callback writes into adapter.
 */
package com.pritalio.qxzst.erp.ui.dialog.common;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pritalio.qxzst.erp.R;
import com.pritalio.qxzst.erp.app.XDYApplication;
import com.pritalio.qxzst.erp.common.cache.ErpMap;
import com.pritalio.qxzst.erp.model.album.PhotoUpImageBucket;
import com.pritalio.qxzst.erp.service.CallBackInterface;
import com.pritalio.qxzst.erp.ui.adapter.album.AlbumsAdapter;
import com.pritalio.qxzst.erp.ui.dialog.ScreenDialog;
import com.pritalio.qxzst.erp.util.PhotoUpAlbumHelper;

import java.util.List;

/***
 * 相册选择
 */
public class T3AlbumsDialog extends ScreenDialog {

 @BindView(R.id.grd_album)
 GridView mGrdAlbum;


 private AlbumsAdapter adapter;
 /**
  * PhotoUpAlbumHelper
  */
 private PhotoUpAlbumHelper photoUpAlbumHelper;
 /**
  * PhotoUpImageBucket 列表
  */
 private List<PhotoUpImageBucket> list;

 public T3AlbumsDialog () {

 }

 /**
  * Sets the inherited callBack that receives the chosen path.
  */
 public T3AlbumsDialog (CallBackInterface callBackInterface) {
  this.callBack = callBackInterface;
 }

 @Override
 protected void onCreate(Bundle savedInstanceState) {
  super.onCreate(savedInstanceState);
  setContentView(R.layout.t3_dlg_albums);
  ButterKnife.bind(this);
  initView();
  loadData();
  onItemClick();
 }

 /***
  * 加载数据
  */
 private void loadData () {
  photoUpAlbumHelper = PhotoUpAlbumHelper.getHelper();
  photoUpAlbumHelper.init(XDYApplication.getInstance());
  photoUpAlbumHelper.setGetAlbumList(new PhotoUpAlbumHelper.GetAlbumList() {
   @Override
   public void getAlbumList(List<PhotoUpImageBucket> list) {

    // A null list is ignored, leaving the grid empty and the list field unset.
    if (list != null) {
     adapter.setArrayList(list);
     adapter.notifyDataSetChanged();
     // The click listener maps a grid position through this field, so it must be filled before an
     // album is tapped.
     T3AlbumsDialog.this.list = list;
    }
   }
  });
  photoUpAlbumHelper.execute(false);
 }

 /***
  * 控件初始化
  */
 private void initView () {
  adapter = new AlbumsAdapter(XDYApplication.getInstance());
  mGrdAlbum.setAdapter(adapter);

 }

 /***
  * 监听点击事件
  */
 private void onItemClick() {
  mGrdAlbum.setOnItemClickListener(new AdapterView.OnItemClickListener() {
   @Override
   public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    // Stores the bucket where T3AlbumItemDialog.initView reads it; this must happen before that
    // dialog is shown.
    ErpMap.putValue("imagelist",list.get(position));
    T3AlbumItemDialog albumItemDialog = new T3AlbumItemDialog();
    albumItemDialog.setHandler(mHandler);
    albumItemDialog.show();
   }
  });
 }

 /**
  * Overriding dispatchMessage means this code runs for every message after the default dispatch;
  * obj is expected to be the String path sent by T3AlbumItemDialog.
  */
 private Handler mHandler = new Handler() {

  @Override
  public void dispatchMessage(Message msg) {
   super.dispatchMessage(msg);
   String patch = (String) msg.obj;
   callBack.callBack(patch);
   // Closes the album grid too, so both dialogs are gone once a photo is chosen.
   dismiss();
  }
 };

 @OnClick(R.id.back)
 public void onClick() {
  dismiss();
 }

}

package com.pritalio.qxzst.erp.ui.base.activity;

/**
 * Activity基类的根：取图（相册、拍照）由TakePhoto提供，getTakePhoto()发起，结果回到
 * takeSuccess/takeFail/takeCancel，子类覆盖这些方法接收图片
 */
public class TakePhotoActivity extends com.jph.takephoto.app.TakePhotoActivity {
}

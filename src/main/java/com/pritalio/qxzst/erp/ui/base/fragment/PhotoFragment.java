/*
 * Gives subclasses one place to take a photo, pick one from an album, start the plate, card and
 * VIN scanners or the capture-record screen, dial a number and open an SMS composer, each behind a
 * runtime permission check. Every entry point first stores its request code in resuectCode and
 * asks PermissionUtils for the permissions. When that call returns true, the action starts at
 * once; mPermissionCallback is also registered so that a later grant resumes the same action. All
 * results, including those from the in-app photo and album dialogs, pass through onActivityResult.
 * It resolves a picture path or reads the scanner extras and hands them to the
 * doPhotoByAlbumCamera and doCaptureRecordData hooks.
 */
package com.pritalio.qxzst.erp.ui.base.fragment;

import android.Manifest;
import android.app.Activity;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;

import com.pritalio.qxzst.erp.app.XDYApplication;
import com.pritalio.qxzst.erp.common.cache.ErpMap;
import com.pritalio.qxzst.erp.service.CallBackInterface;
import com.pritalio.qxzst.erp.service.android_service.FileUtilHepler;
import com.pritalio.qxzst.erp.ui.activity.CaptureRecordActivity;
import com.pritalio.qxzst.erp.ui.activity.dlvard.DlScanActivity;
import com.pritalio.qxzst.erp.ui.activity.plate.PlateActivity;
import com.pritalio.qxzst.erp.ui.activity.vin.VinActivity;
import com.pritalio.qxzst.erp.ui.activity.vlcard.VLCardActivity;
import com.pritalio.qxzst.erp.ui.base.AppWebChromeClient;
import com.pritalio.qxzst.erp.ui.dialog.common.T3AlbumsDialog;
import com.pritalio.qxzst.erp.ui.dialog.common.T3DialogUtil;
import com.pritalio.qxzst.erp.ui.dialog.common.TakePhotoDialog;
import com.pritalio.qxzst.erp.util.FileUtil;
import com.pritalio.qxzst.erp.util.PermissionUtils;
import com.pritalio.qxzst.erp.util.ToastUtil;
import com.pritalio.qxzst.erp.util.storage.SPUtil;

import java.util.Arrays;
import java.util.Date;

/**
 * 目    的：带有打开相机、相册的基础碎片类，相机、相册使用此基类方法即可
 */

public abstract class PhotoFragment extends BaseFragment {
    /**
     * Request codes for the photo flows: 0x1111 is 4369 and 0x1112 is 4370, so they stay apart
     * from the small codes 4 to 10 below, which are the scanner, phone, SMS and capture-record
     * request codes.
     */
    public static final int SELECT_PIC_BY_TACK_PHOTO = 0x1111;
    public static final int SELECT_PIC_BY_PICK_PHOTO = 0x1112;
    public static final int SAO_PLATENO = 4;
    public static final int SAO_XSZ = 5;
    public static final int SAO_JSZ = 7;
    public static final int SAO_VIN = 6;
    public static final int CALL_PHONE = 8;
    public static final int SEND_SMS = 9;
    public static final int CAPTURE_RECORD = 10;
    /**
     * Path of the picture from the latest photo or album flow; it is set to null when a flow
     * starts and when a result comes back cancelled.
     */
    protected String picPath;
    /**
     * Read from the SYS_CAMERA preference on each camera request: true opens the system camera,
     * false opens the in-app TakePhotoDialog.
     */
    boolean tgl_CAMERA_Boolean;
    /**
     * Output location for the system camera; captureImage replaces it with a new MediaStore row,
     * and handlePicResult queries it when the result Intent carries no path.
     */
    private Uri photoUri = Uri.fromFile(FileUtil.getFileUrl());
    /**
     * Code of the flow that is waiting for a permission grant or a result, or -1 when none is
     * pending. The permission callback and the in-app dialogs read this field instead of their own
     * arguments, and onActivityResult resets it.
     */
    private int resuectCode = -1;
    private String[] needPermission = new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA};
    /**
     * Same as needPermission plus RECORD_AUDIO; only startToCaptureRecordActivity uses it.
     */
    private String[] recordPermission = new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO};
    private String[] smsPermission = new String[]{Manifest.permission.SEND_SMS};
    private String[] phonePerm = new String[]{Manifest.permission.CALL_PHONE};
    /**
     * Resumes the pending flow after a grant and picks it by resuectCode, not by the requestCode
     * it receives. The phone and SMS flows read their number and text back from ErpMap, where
     * startTel and sendMsg stored them.
     */
    PermissionUtils.PermissionCallback mPermissionCallback = new PermissionUtils.PermissionCallback() {
        @Override
        public void onPermissionRequestSucceed(int requestCode) {
            if (resuectCode == SELECT_PIC_BY_PICK_PHOTO) {
                showAlbumDialog();
            } else if (resuectCode == SELECT_PIC_BY_TACK_PHOTO) {
                // Same camera choice as in fetchImageFromCamera, using the flag read when the
                // request started.
                if (tgl_CAMERA_Boolean) {
                    captureImage(resuectCode);
                } else {
                    myCamera(resuectCode);
                }
            } else if (resuectCode == CALL_PHONE) {
                String tel = (String) ErpMap.getValue("tel", false);
                startTelActivity(tel);
            } else if (resuectCode == SEND_SMS) {
                sendMsgTo((String) ErpMap.getValue("tel"), (String) ErpMap.getValue("msg"));
            } else if (resuectCode == SAO_PLATENO || resuectCode == SAO_XSZ || resuectCode == SAO_VIN
                    || resuectCode == SAO_JSZ || resuectCode == CAPTURE_RECORD) {
                startScanActivity(resuectCode);
            }
        }
    };

    /**
     * 打开手机相机
     *
     */
    public void fetchImageFromCamera() {
        fetchImageFromCamera(SELECT_PIC_BY_TACK_PHOTO);
    }

    /**
     * 打开手机相机
     *
     */
    public void
    fetchImageFromCamera(final int requestCode) {
        // The code must be recorded before the permission check, because a delayed grant reaches
        // the callback, which only sees resuectCode.
        resuectCode = requestCode;
        picPath = null;
        tgl_CAMERA_Boolean = SPUtil.readSPBoolean("SYS_CAMERA", false);
        if (PermissionUtils.mayRequestPermission(getHoldingActivity(), requestCode, needPermission)) {
            if (tgl_CAMERA_Boolean) {
                captureImage(requestCode);
            } else {
                myCamera(requestCode);
            }
        }
        // Set even when the action has already started; the callback itself decides what to run
        // from resuectCode.
        PermissionUtils.setPermissionCallback(mPermissionCallback);
    }

    /**
     * Starts the system camera with its output sent to a new MediaStore image row whose title is
     * the current time in milliseconds plus .jpg, e.g. 1700000000000.jpg. The photo comes back
     * through onActivityResult under requestCode.
     */
    public void captureImage(int requestCode) {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        String filename = new Date().getTime() + ".jpg";//照片命名
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.TITLE, filename);
        // The inserted row's Uri is kept in photoUri so handlePicResult can look up the file path
        // if the camera returns no picPath extra.
        photoUri = getActivity().getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
        startActivityForResult(intent,requestCode);
    }

    /**
     * Shows the in-app photo dialog. When it reports a picture, the path is wrapped in an Intent
     * under picPath and passed to onActivityResult as RESULT_OK with the pending resuectCode, so
     * both camera routes end in the same handler.
     */
    public void myCamera(int requestCode) {
        TakePhotoDialog photoDialog = new TakePhotoDialog(new CallBackInterface() {
            @Override
            public Object callBack(Object o) {
                Intent data = new Intent();
                data.putExtra("picPath", o.toString());
                PhotoFragment.this.onActivityResult(resuectCode, Activity.RESULT_OK, data);
                return null;
            }
        });
        if (!photoDialog.isShowing()) {
            photoDialog.show();
        } else {
            photoDialog.dismiss();
        }
    }

    /**
     * 打开手机相册
     *
     */
    public void fetchImageFromAlbum() {
        fetchImageFromAlbum(SELECT_PIC_BY_PICK_PHOTO);
    }

    /**
     * The album flow checks the same storage and camera permissions as the camera flow; once they
     * are granted it shows T3AlbumsDialog rather than a system picker.
     */
    public void fetchImageFromAlbum(final int requestCode) {
        resuectCode = requestCode;
        picPath = null;
        if (PermissionUtils.mayRequestPermission(getHoldingActivity(), requestCode, needPermission)) {
            showAlbumDialog();
        }
        PermissionUtils.setPermissionCallback(mPermissionCallback);
    }

    private void showAlbumDialog() {
        // As with the camera dialog, the chosen path returns through onActivityResult as a
        // RESULT_OK Intent carrying picPath under resuectCode.
        T3AlbumsDialog albumDialog = new T3AlbumsDialog(new CallBackInterface() {
            @Override
            public Object callBack(Object o) {
                Intent data = new Intent();
                data.putExtra("picPath", o.toString());
                PhotoFragment.this.onActivityResult(resuectCode, Activity.RESULT_OK, data);
                return null;
            }
        });
        if (albumDialog.isShowing()) {
            albumDialog.dismiss();
        } else {
            albumDialog.show();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The holding activity is registered with the application object again before any result
        // is handled.
        XDYApplication.getInstance().setActivity(getHoldingActivity());
        if (resultCode == Activity.RESULT_OK) {
            // Photo results, including AppWebChromeClient.WEBVIEW_PIC, resolve picPath first. For
            // WEBVIEW_PIC the chrome client receives the path before the doPhotoByAlbumCamera hook
            // runs.
            if (requestCode == SELECT_PIC_BY_TACK_PHOTO || requestCode == SELECT_PIC_BY_PICK_PHOTO || requestCode == AppWebChromeClient.WEBVIEW_PIC) {
                handlePicResult(requestCode, data);
                if (requestCode == AppWebChromeClient.WEBVIEW_PIC) {
                    chromeClient.picResult(picPath);
                }
                doPhotoByAlbumCamera(requestCode, picPath);
            } else if (requestCode == SAO_XSZ || requestCode == SAO_JSZ || requestCode == SAO_VIN) {
                // The card and VIN scanners return a String array under result, which goes to the
                // hook unchanged.
                String[] a = data.getStringArrayExtra("result");
                doPhotoByAlbumCamera(requestCode, a);
            } else if (requestCode == SAO_PLATENO) {
                // The plate scanner returns one string. It is trimmed, given to the hook and then
                // written to the plate-number cache through FileUtilHepler.
                String platenNumber = data.getStringExtra("result").trim();
                doPhotoByAlbumCamera(requestCode, platenNumber);

                FileUtilHepler fileUtilHepler = new FileUtilHepler();
                fileUtilHepler.writwPlateNoCache(platenNumber);
            } else if (requestCode == CAPTURE_RECORD) {
                XDYApplication.getInstance().setActivity(getHoldingActivity());
                String s = data.getStringExtra("result").trim();
                // type falls back to 0 when the capture screen sends none.
                int type = data.getIntExtra("type", 0);
                doCaptureRecordData(s, type);
            }
        } else {//取消
            // Any result other than RESULT_OK, such as the user backing out, discards the picture
            // path.
            picPath = null;
        }
        // The pending code is cleared after every result so a later permission callback cannot
        // replay this flow.
        resuectCode = -1;
        // Exceptions from the superclass handling are printed and not rethrown.
        try {
            super.onActivityResult(requestCode, resultCode, data);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Hook for subclasses that receives the trimmed capture-record result string and its type;
     * empty by default.
     */
    protected void doCaptureRecordData(String s, int type) {
    }

    /**
     * Hook for subclasses. o is the picture path String (possibly null) for photo codes, a String
     * array for SAO_XSZ, SAO_JSZ and SAO_VIN, and the trimmed plate String for SAO_PLATENO.
     */
    protected void doPhotoByAlbumCamera(int requestCode, Object o) {
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Grant results are forwarded to PermissionUtils, the helper that holds
        // mPermissionCallback.
        PermissionUtils.onRequestPermissionResult(requestCode, permissions, grantResults);
    }

    /**
     * Maps each scanner or capture code to its activity and starts it with that same code, so
     * onActivityResult knows which extras to read.
     */
    private void startScanActivity(int resuectCode) {
        Intent intent = new Intent();
        if (resuectCode == SAO_PLATENO) {
            intent.setClass(getActivity(), PlateActivity.class);
        } else if (resuectCode == SAO_XSZ) {
            intent.setClass(getActivity(), VLCardActivity.class);
        } else if (resuectCode == SAO_VIN) {
            intent.setClass(getActivity(), VinActivity.class);
        } else if (resuectCode == SAO_JSZ) {
            intent.setClass(getActivity(), DlScanActivity.class);
        } else if (resuectCode == CAPTURE_RECORD) {
            intent.setClass(getActivity(), CaptureRecordActivity.class);
        }
        startActivityForResult(intent, resuectCode);
    }

    /**
     * Entry point for the scanners, checked against needPermission; startToCaptureRecordActivity
     * is the route that also asks for RECORD_AUDIO.
     */
    protected void requestActivityResult(int requestCode) {
        resuectCode = requestCode;
        if (PermissionUtils.mayRequestPermission(getHoldingActivity(), requestCode, needPermission)) {
            startScanActivity(requestCode);
        }
        PermissionUtils.setPermissionCallback(mPermissionCallback);
    }

    public void startToCaptureRecordActivity() {
        resuectCode = CAPTURE_RECORD;
        if (PermissionUtils.mayRequestPermission(getHoldingActivity(), CAPTURE_RECORD, recordPermission)) {
            startScanActivity(CAPTURE_RECORD);
        }
        PermissionUtils.setPermissionCallback(mPermissionCallback);
    }


    /**
     * 选取照片
     * */
    public void pickImage(){
        pickImage(1);
    }
    public void pickImage(int limit){
        // Position 0 (相册) starts the album flow and position 1 (拍照) starts the camera flow, each
        // with its default request code.
        T3DialogUtil.buildButtonArrayDialog(getHoldingActivity(), Arrays.asList("相册", "拍照"), (parent, v, pos, id) -> {
            if (pos == 0) {
                fetchImageFromAlbum();
            } else if (pos == 1) {
                fetchImageFromCamera();
            }
        });
    }

    /**
     * Resolves picPath, first from the picPath extra that the in-app dialogs set. Failing that, it
     * reads the DATA column of the MediaStore row behind photoUri.
     */
    private void handlePicResult(int requestCode, Intent data) {
        if (requestCode == SELECT_PIC_BY_PICK_PHOTO || requestCode == SELECT_PIC_BY_TACK_PHOTO || requestCode == AppWebChromeClient.WEBVIEW_PIC) {
            if (data != null) {
                picPath = data.getStringExtra("picPath");
            }
            // With no pending flow (resuectCode is -1) the extra is ignored, and only the photoUri
            // lookup below can supply a path.
            if (resuectCode == -1) {// 取消
                picPath = null;
            }
            String[] proj = {MediaStore.Images.Media.DATA};
            // Example: after captureImage, if the result carries no picPath extra, the row
            // inserted there is queried and its file path becomes picPath.
            if (photoUri != null && picPath == null) {
                @SuppressWarnings("deprecation")
                Cursor cursor = getActivity().managedQuery(photoUri, proj, null, null,
                        null);
                if (cursor != null) {
                    int column_index = cursor
                            .getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
                    // Only the first row is read, since the Uri names a single image.
                    cursor.moveToFirst();
                    picPath = cursor.getString(column_index);
                }
            }
        }
    }

    /**
     * The number is stored in ErpMap so the permission callback can still dial it after a delayed
     * grant.
     */
    public void startTel(String tel){
        resuectCode = CALL_PHONE;
        ErpMap.putValue("tel", tel);
        if(PermissionUtils.mayRequestPermission(getHoldingActivity(),resuectCode,phonePerm)){
            startTelActivity(tel);
        }
        PermissionUtils.setPermissionCallback(mPermissionCallback);
    }

    /**
     * ACTION_CALL places the call directly. Any exception, including a refused permission, is
     * printed and shown as a short toast instead of being thrown.
     */
    private void startTelActivity(String tel){
            try {
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_CALL);
                Uri data = Uri.parse("tel:" +tel);
                intent.setData(data);
                ContextCompat.startActivity(getContext(), intent, null);
            } catch (Exception e) {
                e.printStackTrace();
                ToastUtil.showShort("不能拨打电话");
            }
    }

    /**
     * The number and text both go into ErpMap for the same reason as in startTel.
     */
    public void sendMsg(String tel,String msg){
        resuectCode = SEND_SMS;
        ErpMap.putValue("tel",tel);
        ErpMap.putValue("msg",msg);
        if(PermissionUtils.mayRequestPermission(getHoldingActivity(),resuectCode,smsPermission)){
            sendMsgTo(tel,msg);
        }
        PermissionUtils.setPermissionCallback(mPermissionCallback);
    }

    /**
     * Opens the messaging app on an smsto: address with the text filled in under sms_body; the
     * message is only sent when the user sends it from there.
     */
    public void sendMsgTo(String tel,String msg){
        Uri uri = Uri
                .parse("smsto:"+tel);
        Intent intent = new Intent(Intent.ACTION_SENDTO, uri);
        intent.putExtra("sms_body", msg);
        getActivity().startActivity(intent);
    }

}

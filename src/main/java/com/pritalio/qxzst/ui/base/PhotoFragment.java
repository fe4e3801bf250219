/*
 * Handles picking or taking a photo in a fragment and works out the file path of the image.
 * startCamera or startPickImage launches an activity for a result, and onActivityResult then calls
 * handleSelectedImage, which fills imagePath from imageUri. imageUri is the state shared between
 * the two steps: startCamera sets it before the camera runs, while a pick result replaces it with
 * the returned data. Callers should read imagePath only after a RESULT_OK result has been handled.
 */
package com.pritalio.qxzst.ui.base;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;
import android.widget.Toast;

/**
 * 处理有图片的相关操作,拍照,选择图片,获取图片路径
 */
public abstract class PhotoFragment extends BaseFragment {
    /**
     * Request codes passed to startActivityForResult, so onActivityResult can tell a camera result
     * from a gallery pick.
     */
    public static final int REQUEST_TAKE_PHOTO = 1;
    public static final int REQUEST_PICK_PHOTO = 2;
    /**
     * For a camera shot, this is set in startCamera before launch, and the result handler relies
     * on it still holding that value. For a pick, it is replaced by the returned Uri.
     */
    protected Uri imageUri;
    protected String imagePath;

    /**
     * Only a pick result reads the Uri from the Intent. Any other request code falls through with
     * the imageUri that startCamera stored. The path is then looked up in MediaStore's DATA
     * column.
     */
    private void handleSelectedImage(int requestCode, Intent data) {
        if (requestCode == REQUEST_PICK_PHOTO) {
            if (data == null) {
                Toast.makeText(getActivity(), "选择图片文件出错", Toast.LENGTH_LONG).show();
                return;
            }
            imageUri = data.getData();
            if (imageUri == null) {
                Toast.makeText(getActivity(), "选择图片文件出错", Toast.LENGTH_LONG).show();
                return;
            }
        }
        //获得图片的真实路径
        if (imageUri != null) {
            // If the resolver returns no cursor, the Uri's own path is used as the image path
            // instead.
            String[] proj = {MediaStore.Images.Media.DATA};
            Cursor actualimagecursor = getActivity().managedQuery(imageUri, proj, null, null, null);
            if (actualimagecursor != null) {
                int actual_image_column_index = actualimagecursor
                        .getColumnIndexOrThrow(proj[0]);
                actualimagecursor.moveToFirst();
                imagePath = actualimagecursor.getString(actual_image_column_index);
            } else {
                imagePath = imageUri.getPath();
            }
            Log.e(tag, "imagePath = " + imagePath);
        }
    }

    /**
     * 拍照
     */
    public void startCamera(int requestCode) {
        // 检查内存卡
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            ContentValues values = new ContentValues();
            // Inserting an empty row gives a content Uri for the camera to write into, so the
            // photo's location is known before the camera returns.
            imageUri = getActivity().getContentResolver().insert(
                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);

            intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
            startActivityForResult(intent, requestCode);
        } else {
            Toast.makeText(getActivity(), "内存卡不存在", Toast.LENGTH_LONG)
                    .show();
        }
    }

    /**
     * 选择图片,图片的路径相关属性就会被更新
     */
    public void startPickImage(int requestCode) {
        Intent intent = new Intent();
        // Any image MIME type is accepted, and the system picker decides which app answers
        // ACTION_PICK.
        intent.setType("image/*");
        intent.setAction(Intent.ACTION_PICK);
        startActivityForResult(intent, requestCode);
    }


    /**
     * 拍照
     */
    public void takePhoto() {
        startCamera(REQUEST_TAKE_PHOTO);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode,
                                 Intent data) {
        // The path is resolved only for RESULT_OK. A cancelled or failed result just logs the
        // codes and leaves imagePath as it was.
        if (resultCode == Activity.RESULT_OK) {
            handleSelectedImage(requestCode, data);
            switch (requestCode){
                // Only request code 0x385 forwards the resolved path to the listener. The two
                // built-in request codes resolve the path but notify no one.
                case 0x385:listener.onImageSelected(imagePath);
                    break;
            }
        } else {
            Log.e(tag, "take  photo error:requestCode:" + requestCode + ",resultCode:" + resultCode);
        }
        // super runs on every branch, so the parent class still sees each result.
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * 选择图片
     */
    public void pickImage() {
        startPickImage(REQUEST_PICK_PHOTO);
    }
}

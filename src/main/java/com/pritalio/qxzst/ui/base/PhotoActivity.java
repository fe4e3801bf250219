/*
 * Gets an image from the camera or a content picker and records it in imageUri and imagePath. The
 * camera path creates the MediaStore entry first and keeps its Uri in imageUri. That Uri is saved
 * and restored with the instance state, so a recreated activity can still resolve the result.
 * onActivityResult handles only RESULT_OK and always calls super afterwards.
 */
package com.pritalio.qxzst.ui.base;

import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;
import android.widget.Toast;

import com.pritalio.qxzst.erp.ui.base.activity.BaseActivity;


public class PhotoActivity extends BaseActivity {
	public static final int REQUEST_CAMERA = 1;

	public static final int REQUEST_GALLERY = 2;

	protected String imagePath;

	protected Uri imageUri;

	/**
	 * Gallery results carry the Uri in data. Camera results read the imageUri that
	 * takePhoto stored, because with EXTRA_OUTPUT the camera result may carry no data.
	 */
	private void handleImageResult(int requestCode, Intent data) {
		// For a gallery pick, imagePath takes the Uri's path part. A missing intent or Uri shows
		// an error toast and leaves imagePath as it was.
		if (requestCode == REQUEST_GALLERY) {
			if (data == null) {
				Toast.makeText(this, "选择图片文件出错", Toast.LENGTH_LONG)
						.show();
				return;
			}
			imageUri = data.getData();
			if (imageUri == null) {
				Toast.makeText(this, "选择图片文件出错", Toast.LENGTH_LONG)
						.show();
				return;
			}
			imagePath = imageUri.getPath();
		}else if (requestCode == REQUEST_CAMERA) {
			String[] proj = { MediaStore.Images.Media.DATA };
			// For the camera, this looks up the DATA column of the row that takePhoto inserted.
			// With a null cursor, imagePath keeps its previous value.
			Cursor cursor = managedQuery(imageUri, proj, null, null, null);
			if(cursor != null){
				int column_index = cursor
						.getColumnIndexOrThrow(proj[0]);
				cursor.moveToFirst();
				imagePath = cursor.getString(column_index);
			}
		}
		Log.i(TAG, "imagePath = " + imagePath);
	}



	protected void takePhoto() {
		String status = Environment.getExternalStorageState();
		// Needs mounted external storage; otherwise only a toast is shown.
		if (status.equals(Environment.MEDIA_MOUNTED)) {
			Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
			ContentValues values = new ContentValues();
			// The empty ContentValues row reserves the MediaStore entry that the camera writes
			// into.
			imageUri = getContentResolver().insert(
					MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
			intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
			startActivityForResult(intent, REQUEST_CAMERA);
		} else {
			Toast.makeText(this, "内存卡不存在", Toast.LENGTH_LONG).show();
		}
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		outState.putParcelable("imageUri", imageUri);
	}

	@Override
	protected void onRestoreInstanceState(Bundle savedInstanceState) {
		super.onRestoreInstanceState(savedInstanceState);
		imageUri = savedInstanceState.getParcelable("imageUri");
	}

	protected void pickImage() {
		Intent intent = new Intent();
		intent.setType("image/*");
		intent.setAction(Intent.ACTION_GET_CONTENT);
		startActivityForResult(intent, REQUEST_GALLERY);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (resultCode == RESULT_OK) {
			handleImageResult(requestCode, data);
		}
		super.onActivityResult(requestCode, resultCode, data);
	}
}

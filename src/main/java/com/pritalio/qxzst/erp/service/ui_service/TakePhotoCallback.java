/*
 * Routes a click on a photo-source view to the PhotoFragment: the takephoto view starts camera
 * capture and the photolist view opens the album, both using the requestCode given at
 * construction.
 */
package com.pritalio.qxzst.erp.service.ui_service;

import android.view.View;

import com.pritalio.qxzst.erp.R;
import com.pritalio.qxzst.erp.service.CallBackInterface;
import com.pritalio.qxzst.erp.ui.base.fragment.PhotoFragment;

public class TakePhotoCallback implements CallBackInterface {
	PhotoFragment photoFragment;
	int requestCode;

	public TakePhotoCallback(PhotoFragment photoFragment, int requestCode) {
		this.photoFragment = photoFragment;
		this.requestCode = requestCode;
	}

	@Override
	public Object callBack(Object obj) {
		// obj must be the clicked View; other ids do nothing, and the result is always null.
		View v = (View) obj;
		switch (v.getId()) {
		case R.id.takephoto:
			photoFragment.fetchImageFromCamera(requestCode);
			break;
		case R.id.photolist:
			photoFragment.fetchImageFromAlbum(requestCode);
			break;
		} 

		return null;
	}

}

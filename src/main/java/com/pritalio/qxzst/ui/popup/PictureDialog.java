package com.pritalio.qxzst.ui.popup;

import android.view.View;
import android.widget.AdapterView;

import com.pritalio.qxzst.erp.service.CallBackInterface;

/**
 * Bottom popup offering camera or album; the callback gets TAKE_PHOTO (1) or PICK_PHOTO (2) and
 * the screen starts the camera or gallery itself.
 */
public class PictureDialog extends BrandPickerDialog {

    public static final int TAKE_PHOTO = 1;
    public static final int PICK_PHOTO = 2;

    public PictureDialog(final CallBackInterface callback) {
        super(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                callback.callBack(position == 0 ? TAKE_PHOTO : PICK_PHOTO);
            }
        }, new String[]{"拍照", "从相册选择"}, "添加图片");
    }
}

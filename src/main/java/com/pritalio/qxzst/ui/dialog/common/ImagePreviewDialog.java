package com.pritalio.qxzst.ui.dialog.common;

import com.pritalio.qxzst.erp.model.ImgModel;
import com.pritalio.qxzst.erp.ui.dialog.ImageSliderDialog;
import com.pritalio.qxzst.erp.util.UIUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows pictures full screen, one page each, through the app's image slider (no delete).
 */
public class ImagePreviewDialog {

    private final List<String> urls = new ArrayList<String>();

    public ImagePreviewDialog(List<ImgModel> images) {
        for (ImgModel image : images) {
            urls.add(String.valueOf(image.getUrl()));
        }
    }

    public void show() {
        new ImageSliderDialog(UIUtils.getActivity(), urls, false).show();
    }
}

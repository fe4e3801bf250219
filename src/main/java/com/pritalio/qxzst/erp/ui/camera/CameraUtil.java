/*
 * Offers one static call that wraps the given fragment in a new CameraHandler and immediately
 * opens that handler's dialog.
 */
package com.pritalio.qxzst.erp.ui.camera;

import com.pritalio.qxzst.erp.ui.base.fragment.BaseFragment;

public class CameraUtil {


    /**
     * 拍照或从相册选取图片
     * @param fragment
     */
    public static void startCamera(BaseFragment fragment){
        CameraHandler cameraHandler=   new CameraHandler(fragment);
                cameraHandler.beginCameraDialog();
    }

}

/*
 * Contract for a barcode capture screen: it exposes its Handler and ViewfinderView, redraws the
 * viewfinder, and takes a decoded zxing Result with a Bitmap.
 */
package com.pritalio.qxzst.erp.service.integration.qrcode;

import android.graphics.Bitmap;
import android.os.Handler;

import com.google.zxing.Result;
import com.pritalio.qxzst.erp.service.integration.qrcode.view.ViewfinderView;

public interface CaptureActivityInterface {

    public  void drawViewfinder();

    public Handler getHandler();

    public ViewfinderView getViewfinderView();

    public  void handleDecode(Result rawResult, Bitmap barcode);

}

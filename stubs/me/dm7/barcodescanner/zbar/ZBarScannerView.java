// Stand-in for ZBar's scanner view (me.dm7.barcodescanner.zbar.ZBarScannerView). The camera and
// ZBar's native decoder are a device and a library this machine lacks: the view is plain (no
// preview), and once its camera starts it reads the code that the system property
// erp.scanner.code names, handing it to the result handler as a scan would. Without the setting
// nothing is read.
package me.dm7.barcodescanner.zbar;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;

public class ZBarScannerView extends FrameLayout {

    public interface ResultHandler {
        void handleResult(Result result);
    }

    private final Handler main = new Handler(Looper.getMainLooper());
    private ResultHandler resultHandler;
    private boolean started;

    public ZBarScannerView(Context context) {
        super(context);
    }

    public void setResultHandler(ResultHandler resultHandler) {
        this.resultHandler = resultHandler;
    }

    public void setAutoFocus(boolean state) {
    }

    public void setAspectTolerance(float aspectTolerance) {
    }

    /** The code is read a moment after the camera starts, unless it stops before. */
    public void startCamera() {
        started = true;
        final String code = System.getProperty("erp.scanner.code");
        if (code == null) {
            return;
        }
        main.post(new Runnable() {
            @Override
            public void run() {
                if (started && resultHandler != null) {
                    resultHandler.handleResult(new Result(code));
                }
            }
        });
    }

    public void stopCameraPreview() {
    }

    public void stopCamera() {
        started = false;
    }
}

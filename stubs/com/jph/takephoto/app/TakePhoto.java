// Stand-in for TakePhoto (com.jph.takephoto.app.TakePhoto): picks pictures and reports them.
package com.jph.takephoto.app;

import android.net.Uri;

import com.jph.takephoto.model.TResult;

public interface TakePhoto {

    void onPickFromDocuments();

    void onPickFromGallery();

    void onPickFromCapture(Uri outPutUri);

    void onPickMultiple(int limit);

    interface TakeResultListener {

        void takeSuccess(TResult result);

        void takeFail(TResult result, String msg);

        void takeCancel();
    }
}

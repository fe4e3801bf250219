/*
 * Shows a balance bill web page in a WebView and lets the user sign it. After the signature
 * dialog's callback, handleSignatureImage reads the signature image from path at half size,
 * captures the full WebView content, merges the two with BitmapUtil, saves the result as
 * balance.png and shows a preview. Confirming the preview uploads that file under the current
 * ORDER_UUID, stores the returned id in balanceAttId and recycles the three bitmaps. balanceAttId
 * decides the button labels and whether the check button previews the uploaded attachment by id or
 * the merged bitmap still in memory. JavaScript is switched on in onResume and off in onStop.
 */
package com.pritalio.qxzst.erp.ui.fragment.rec;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ProgressBar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pritalio.qxzst.erp.R;
import com.pritalio.qxzst.erp.common.config.APKRunConfig;
import com.pritalio.qxzst.erp.common.config.HttpServerConfig;
import com.pritalio.qxzst.erp.model.FileUploadParam;
import com.pritalio.qxzst.erp.service.CallBackInterface;
import com.pritalio.qxzst.erp.service.HttpRequestInterface;
import com.pritalio.qxzst.erp.service.android_service.FileServerPathService;
import com.pritalio.qxzst.erp.service.ui_service.WebViewService;
import com.pritalio.qxzst.erp.ui.base.fragment.TabMenuFragment;
import com.pritalio.qxzst.erp.ui.dialog.T3PreviewDialog;
import com.pritalio.qxzst.erp.ui.dialog.T3SignatureDialog;
import com.pritalio.qxzst.erp.util.AppHttpUtil;
import com.pritalio.qxzst.erp.util.BitmapUtil;
import com.pritalio.qxzst.erp.util.FileUtil;
import com.pritalio.qxzst.erp.util.PermissionUtils;
import com.pritalio.qxzst.erp.util.storage.SPUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class T3DigitalBalanceBillFragment extends TabMenuFragment {
    @BindView(R.id.webView)
    WebView mWebView;
    @BindView(R.id.progressBar)
    ProgressBar mProgressBar;
    @BindView(R.id.btn_signature)
    Button mBtnSignature;
    @BindView(R.id.btn_checkSignature)
    Button checkSignature;
    private WebViewService service;
    /**
     * 请求权限code
     */
    private static final int WRITE_EXTERNAL_STORAGE_REQUEST_CODE = 200;

    /**
     * The default page URL, which the two-argument constructor replaces.
     */
    private String webviewUrl = HttpServerConfig.DIGITAL_BALANCE;
    private T3SignatureDialog dialog;
    private Bitmap bmp = null;
    private Bitmap qbmp = null;
    private Bitmap lastBmp;
    /**
     * The signature image is read back from this file under XDY_QXZST on external storage once the
     * signature dialog calls back.
     */
    String path = Environment.getExternalStorageDirectory().getAbsolutePath() +
            "/XDY_QXZST" + File.separator + "qm.png";
    private String balanceAttId;


    public T3DigitalBalanceBillFragment() {
    }
    /**
     * Android recreates fragments through the no-argument constructor, so a recreated instance
     * keeps the default URL and a null balanceAttId.
     */
    @SuppressLint("ValidFragment")
    public T3DigitalBalanceBillFragment(String webviewUrl, String id){
        this.webviewUrl=webviewUrl;
        this.balanceAttId = id;
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // enableSlowWholeDocumentDraw has to be called before any WebView is created, which is why
        // it comes before the layout inflates one. It lets draw() render the whole page and not
        // only the visible part, which captureWebViewWithContent depends on.
        checkSdkVersion();
        View view = inflater.inflate(R.layout.t3_digital_banlance_bill, null);
        ButterKnife.bind(this, view);
        init();
        updateButtonUI();
        return view;
    }
    private void init() {
        service = new WebViewService(this);
        // In run mode 1 every "/app/" segment is rewritten, for example ".../app/bill" becomes
        // ".../qxzst-sp-apis/html/app/bill".
        if (APKRunConfig.RUN_MODE == 1) {
            webviewUrl = webviewUrl.replace("/app/", "/qxzst-sp-apis/html/app/");
        }
        service.setProgressBar(mProgressBar);
        // An empty URL leaves the WebView unloaded, although the progress bar is still attached.
        if (!TextUtils.isEmpty(webviewUrl))
            service.initWebView(webviewUrl, mWebView);

    }
    @OnClick({R.id.btn_signature, R.id.btn_checkSignature})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_signature: {
                //弹出签名框  再弹预览图框
                dialog = new T3SignatureDialog(getHoldingActivity());
                dialog.setCallBack(new CallBackInterface() {
                    @Override
                    public Object callBack(Object obj) {
                        //拼图  合一   预览
                        handleSignatureImage();
                        return null;
                    }
                });
                // If the storage permission is already granted, the dialog opens at once.
                // Otherwise the callback registered just below opens it once a grant is reported
                // through onRequestPermissionsResult.
                if (PermissionUtils.mayRequestPermission(getHoldingActivity(), 1, "android.permission.WRITE_EXTERNAL_STORAGE")) // 检查存储权限
                    showSignatureDialog();
                PermissionUtils.setPermissionCallback(new PermissionUtils.PermissionCallback() {
                    @Override
                    public void onPermissionRequestSucceed(int requestCode) {
                        showSignatureDialog();
                    }
                });
                break;
            }
            case R.id.btn_checkSignature: {
                // Once an upload has produced an attachment id, the preview loads the stored
                // attachment by that id; before that, it shows the merged bitmap from this
                // session.
                if (balanceAttId != null) {
                    T3PreviewDialog dlg = new T3PreviewDialog(getHoldingActivity(), balanceAttId);
                    dlg.setCallBack(new CallBackInterface() {
                        @Override
                        public Object callBack(Object obj) {
                            return null;
                        }
                    });
                    if (!dlg.isShowing())
                        dlg.show();
                    else dlg.dismiss();
                } else //网页截图预览
                    showPreviewDialog();

                break;
            }
        }

    }
    /**
     * A null or empty id hides the check button and labels the main button "签名"; otherwise the
     * check button shows and the label becomes "重新签名".
     */
    private void updateButtonUI() {
        if (TextUtils.isEmpty(balanceAttId)) {
            checkSignature.setVisibility(View.GONE);
            mBtnSignature.setText("签名");
        }
        else {
            checkSignature.setVisibility(View.VISIBLE);
            mBtnSignature.setText("重新签名");
        }
    }
    private void showSignatureDialog() {
        // Toggles the dialog: it is shown if hidden and dismissed if already showing.
        if (!dialog.isShowing())
            dialog.show();
        else dialog.dismiss();
    }

    /**
     * 对签名图片数据进行处理(显示操作)
     */
    private void handleSignatureImage() {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // inSampleSize 2 halves each dimension, so an 800x400 signature decodes to 400x200, a
        // quarter of the pixels.
        options.inSampleSize = 2;
        qbmp = BitmapFactory.decodeFile(path, options);
        // The capture fills bmp, so it must come before the merge.
        captureWebViewWithContent();
        lastBmp = BitmapUtil.mergeBitmap(bmp, qbmp);
        // uploadImg reads the file from XDY_QXZST/balance.png by path, so this save has to land
        // there before the preview is confirmed.
        FileUtil.saveBitmapToSDCard("balance.png", lastBmp);
        showPreviewDialog() ;
    }

    private void showPreviewDialog(){
        T3PreviewDialog pDialog = new T3PreviewDialog(getHoldingActivity(), lastBmp);
        pDialog.setCallBack(new CallBackInterface() {
            @Override
            public Object callBack(Object obj) {
                // The upload reads the saved file and not the bitmaps, so recycling them right
                // after the upload starts does not affect what is sent.
                uploadImg();
                //拼图结束   抛弃bitmap
                destoryBitmap();
                return null;
            }
        });
        if (!pDialog.isShowing())
            pDialog.show();
        else
            pDialog.dismiss();
    }

    /**
     * 重写权限请求回调
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionUtils.onRequestPermissionResult(requestCode, permissions, grantResults);
    }

    private void uploadImg() {
        String lastBitmapStr = Environment.getExternalStorageDirectory().getAbsolutePath() +
                "/XDY_QXZST" + File.separator + "balance.png";
        List<String> imgList = new ArrayList<String>();
        imgList.add(lastBitmapStr);
        if (imgList == null || imgList.size() == 0) return;
        // 初始化文件提交信息
        FileServerPathService fps = new FileServerPathService();
        // The string concatenation turns a null ORDER_UUID into the text "null".
        List<FileUploadParam> files = fps.getFileParam("sp_order", "balance", "" + SPUtil.readSP("ORDER_UUID"), imgList);
        AppHttpUtil.sendFile(getHoldingActivity(), HttpServerConfig.load_img, files, new HttpRequestInterface() {
            @Override
            public void onSuccess(String response) {
                // The two characters at each end of the response are cut off. For example, a
                // response of ["42"], 6 characters long, gives substring(2, 4) = 42.
                if (response != null && response.length() > 2) {
                    balanceAttId = response.substring(2, response.length() - 2);
                    updateButtonUI();
                }

            }
            @Override
            public boolean onFile(int progress, String name, String msg) {
                return false;
            }
        });

    }

    /**
     * webview截图
     */
    private void captureWebViewWithContent() {
        // Content height is in page units, so it is multiplied by the zoom and rounded by adding
        // 0.5. For example, 1000 at scale 1.5 gives 1500.
        float scale = mWebView.getScale(); //得到缩放倍数
        int webViewHeight = (int) (mWebView.getContentHeight() * scale + 0.5);
        // An ARGB_8888 bitmap takes 4 bytes per pixel, so a 1080 x 1500 capture holds about 6.5 MB
        // until destoryBitmap recycles it.
        bmp = Bitmap.createBitmap(mWebView.getWidth(), webViewHeight,
                Bitmap.Config.ARGB_8888);
        if (bmp != null) {
            Canvas canvas = new Canvas(bmp);
            mWebView.draw(canvas);
        }
    }

    private void checkSdkVersion() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            WebView.enableSlowWholeDocumentDraw();
        }
    }
    /**
     * 请求读写sd卡权限
     */
    private void requestPermission() {
        // Runtime permission requests apply only from API 23, the first level above LOLLIPOP_MR1.
        // The request goes through the activity with code 200.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP_MR1) {
            if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE) !=
                    PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(getActivity(),
                        new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, WRITE_EXTERNAL_STORAGE_REQUEST_CODE);
            }
        }
    }

    /**
     * This page takes no data from its parent and ignores the object passed in.
     */
    @Override
    public boolean updateFragmentUI(Object obj) {
        return false;
    }

    @Override
    public void onResume() {
        super.onResume();
        // service is created in onCreateView through init, which runs before onResume, so
        // webSettings exists here.
        service.webSettings.setJavaScriptEnabled(true);
    }

    @Override
    public void onStop() {
        super.onStop();
        service.webSettings.setJavaScriptEnabled(false);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

    }
    private void destoryBitmap() {
        // Each bitmap is recycled only if it exists and has not already been recycled, and any
        // exception is printed and swallowed.
        try {
            // 拼图结束   释放3个bitmap
            if (bmp != null && !bmp.isRecycled())
                bmp.recycle();
            if (qbmp != null && !qbmp.isRecycled())
                qbmp.recycle();
            if (lastBmp != null && !lastBmp.isRecycled())
                lastBmp.recycle();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

}

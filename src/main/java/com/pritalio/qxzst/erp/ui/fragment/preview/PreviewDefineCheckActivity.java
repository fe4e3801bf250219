/*
 * Screen where the user defines a custom detection item, with a name, a standard, a fault
 * description, suggested repair items and attached photos or videos. init reads the launch extras
 * and cached ids. In edit mode (typeUse 0) it also prefills the fields from a shared ErpMap entry.
 * The attention and breakdown actions first run hasGetUploadParam, which checks the fields and
 * fills mParam, and then post mParam. onReqSuccess caches the returned report id, uploads the
 * media against the returned item id and hands the report id back to the caller. Gallery picks,
 * captures and gallery removals all edit the one list mPhotoVideoList.
 */
package com.pritalio.qxzst.erp.ui.fragment.preview;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.ThumbnailUtils;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jph.takephoto.model.TImage;
import com.pritalio.qxzst.erp.R;
import com.pritalio.qxzst.erp.common.cache.ErpMap;
import com.pritalio.qxzst.erp.common.config.AppHttpMethod;
import com.pritalio.qxzst.erp.common.config.Constans;
import com.pritalio.qxzst.erp.model.FileUploadParam;
import com.pritalio.qxzst.erp.model.VideoResult;
import com.pritalio.qxzst.erp.model.preview.PreviewCheckDetectItems;
import com.pritalio.qxzst.erp.model.preview.PreviewDefineParam;
import com.pritalio.qxzst.erp.model.preview.PreviewDefineResult;
import com.pritalio.qxzst.erp.model.rec.SpServiceItemResult;
import com.pritalio.qxzst.erp.service.CallBackInterface;
import com.pritalio.qxzst.erp.service.HttpRequestInterface;
import com.pritalio.qxzst.erp.service.android_service.FileServerPathService;
import com.pritalio.qxzst.erp.ui.activity.CaptureRecordActivity;
import com.pritalio.qxzst.erp.ui.activity.PhotoVideoGalleryActivity;
import com.pritalio.qxzst.erp.ui.base.activity.ToolBarActivity;
import com.pritalio.qxzst.erp.ui.dialog.BottomDialog;
import com.pritalio.qxzst.erp.ui.dialog.preview.PreviewRemindDialog;
import com.pritalio.qxzst.erp.ui.fragment.order.AddProjectHomeActivity;
import com.pritalio.qxzst.erp.util.ACache;
import com.pritalio.qxzst.erp.util.AppHttpUtil;
import com.pritalio.qxzst.erp.util.CommonUtils;
import com.pritalio.qxzst.erp.util.ToastUtil;
import com.pritalio.qxzst.erp.util.ViewUtil;
import com.pritalio.qxzst.erp.util.storage.SPUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 功能描述:自定义检测
 *
 */
public class PreviewDefineCheckActivity extends ToolBarActivity {

    @BindView(R.id.edt_check_name)
    EditText mEdtCheckName;
    @BindView(R.id.edt_standard)
    EditText mEdtStandard;
    @BindView(R.id.img_photo)
    ImageView mImgPhoto;
    @BindView(R.id.txt_attention)
    TextView mTxtAttention;
    @BindView(R.id.lyt_photoCount)
    FrameLayout mLytPhotoCount;
    @BindView(R.id.txt_photoCount)
    TextView mPhotoCount;
    @BindView(R.id.edt_breakdown)
    EditText mEdtBreakdown;
    @BindView(R.id.txt_repair_item)
    TextView mTxtRepairItem;

    /**
     * Filled at upload time with the paths from mPhotoVideoList that do not end in "mp4".
     */
    private List<String> mPhotoList = new ArrayList<>();
    /**
     * Filled at upload time with one entry per "mp4" path, each carrying a base64 micro thumbnail.
     */
    private List<VideoResult> mVideoList = new ArrayList<>();
    /**
     * Every attached photo and video path, in the order added. It drives the count label and the
     * gallery screen, and it is split by the "mp4" suffix when uploading.
     */
    private List<String> mPhotoVideoList = new ArrayList<>();

    /**
     * Request codes that let onActivityResult tell the four launched screens apart.
     */
    private static final int REQUEST_CODE_VIDEO = 100;
    private static final int REQUEST_CODE_PROJECT = 101;
    private static final int REQUEST_CODE_CREATE_ITEM = 102;
    private static final int REQUEST_CODE_PHOTO = 103;
    /**
     * Repair items that were picked or created. Their names and numbers are joined into comma
     * lists for mParam.
     */
    private List<SpServiceItemResult> mSelectResultItems = new ArrayList<>();
    /**
     * One request body reused for every submission, so a field set in an earlier attempt stays
     * until it is overwritten.
     */
    private PreviewDefineParam mParam = new PreviewDefineParam();
    /**
     * Stays 0 when no report id is cached, and then it is left off the request.
     */
    private int detectReportId;
    private String orderUuid;
    private String carUuid;
    /**
     * 0 selects edit mode, which prefills the form and sends the existing item ids.
     */
    private int typeUse;
    /**
     * Set only when typeUse is 0.
     */
    private PreviewCheckDetectItems.TempDetectItems mTempDetectItems;
    private int classifyId;
    private int programId;

    
    @Override
    public int setLayoutId() {
        return R.layout.activity_preview_define_check;
    }

    
    @Override
    public void init() {
        setMiddleTitle("自定义检测");
        // getExtras() must not be null. getInt returns 0 for a missing key, so a caller that omits
        // typeUse puts the screen in edit mode.
        typeUse = getIntent().getExtras().getInt("typeUse");
        classifyId = getIntent().getExtras().getInt("detectClassifyId");
        if (typeUse == 0) {
            // The cast expects the launching screen to have stored a TempDetectItems under this
            // key. initView dereferences it, so it must be non-null in this mode.
            mTempDetectItems = (PreviewCheckDetectItems.TempDetectItems) ErpMap.getValue("tempDetectItems");
            initView();
        }
        // The report id and program id are read as strings from ACache and parsed only when
        // non-empty. A non-numeric value would throw NumberFormatException.
        String reportIdStr = ACache.get(this).getAsString(Constans.DETECT_REPORT_ID);

        if (!TextUtils.isEmpty(reportIdStr)) {
            detectReportId = Integer.parseInt(reportIdStr);
        }

        String programIdStr = ACache.get(this).getAsString(Constans.DETECT_PROGRAM_ID);

        if (!TextUtils.isEmpty(programIdStr)) {
            programId = Integer.parseInt(programIdStr);
        }
        orderUuid = SPUtil.readSP("ORDER_UUID");
        carUuid = SPUtil.readSP("CAR_UUID");
    }

    /**
     * Copies the temp item's texts into the fields. The repair label is display only:
     * mSelectResultItems stays empty, so adviseItem is not resent unless items are picked again.
     */
    private void initView() {
        mEdtCheckName.setText(mTempDetectItems.getDetectItemName());
        mEdtStandard.setText(mTempDetectItems.getDetectItemCriterion());
        mTxtRepairItem.setText(mTempDetectItems.getAdviseItem());
        mEdtBreakdown.setText(mTempDetectItems.getPhenomenonDescription());
    }


    /**
     * Posts mParam. The reply arrives in onReqSuccess, which matches it by this URL.
     */
    private void fetchPreviewDefine() {
        String url = HttpServerConfig.PREVIEW_CHECK_DEFINE;
        addHttpReqLoad(AppHttpMethod.POST, url, mParam, PreviewDefineResult.class);
    }


    @OnClick({R.id.img_take_photo, R.id.txt_repair_item, R.id.txt_breakdown, R.id.txt_attention,
            R.id.txt_create_item, R.id.lyt_photoCount})
    public void onViewClicked(View view) {
        // Attention and breakdown both submit only after validation. They differ in
        // detectItemResult: attention sends 1 plus the mileage from the remind dialog, and
        // breakdown sends 2 directly.
        switch (view.getId()) {

            //单独修复
            case R.id.txt_repair_item:
                Intent intent = new Intent(this, AddProjectHomeActivity.class);
                // Opens the project screen with flag 1 under PROJECT_WHERE_TYPE. Its result comes
                // back under "defineCheck".
                intent.putExtra(Constans.PROJECT_WHERE_TYPE, 1);
                startActivityForResult(intent, REQUEST_CODE_PROJECT);
                break;

            //新建检测项
            case R.id.txt_create_item:
                Intent intentItem = new Intent(this, PreviewCreateItemActivity.class);
                startActivityForResult(intentItem, REQUEST_CODE_CREATE_ITEM);
                break;

            //关注
            case R.id.txt_attention:
                if(hasGetUploadParam()){
                    doPreviewRemindDialog();
                }

                break;

            //故障
            case R.id.txt_breakdown:
               if(hasGetUploadParam()){
                   mParam.setDetectItemResult(2);
                   fetchPreviewDefine();
               }

                break;

            //拍照及其小图
            case R.id.img_take_photo:
                doTakePhotoVideo();
                break;
            case R.id.lyt_photoCount:
                if (mPhotoVideoList != null && mPhotoVideoList.size() > 0) {
                    Intent intentPhoto = new Intent(this, PhotoVideoGalleryActivity.class);
                    // The cast holds because mPhotoVideoList is created as an ArrayList.
                    intentPhoto.putStringArrayListExtra("urlList", (ArrayList<String>) mPhotoVideoList);
                    intentPhoto.putExtra("hasService", false);
                    startActivityForResult(intentPhoto, REQUEST_CODE_PHOTO);
                }

                break;

        }
    }


    private void doPreviewRemindDialog() {
        PreviewRemindDialog dialog = new PreviewRemindDialog(this);
        dialog.setCallBack(new CallBackInterface() {
            @Override
            public Object callBack(Object callBackParam) {
                // A null result sends nothing. The array is read by index, element 1 as remaining
                // mileage and element 2 as daily mileage, so it needs at least three elements.
                if(callBackParam != null){
                    int[] ints = (int[])callBackParam;
                    int dailyMileage = ints[2];
                    int mileage = ints[1];
                    mParam.setRemainMileage(mileage);
                    mParam.setDailyMileage(dailyMileage);
                    mParam.setDetectItemResult(1);
                    fetchPreviewDefine();
                }
                return null;
            }
        });
        dialog.show();
    }


    /**
     * Returns true only when the check name and the breakdown text are both non-empty after
     * trimming. Otherwise it marks the first empty field with an error and leaves mParam alone. On
     * success it copies the ids, texts and selected items into mParam.
     */
    private boolean hasGetUploadParam() {
        boolean hasParam = false;
        String checkName = mEdtCheckName.getText().toString().trim();
        String breakDown = mEdtBreakdown.getText().toString().trim();
        if (TextUtils.isEmpty(checkName)) {
            mEdtCheckName.setError("输入检测项");
        } else {
            mEdtCheckName.setError(null);
            if (TextUtils.isEmpty(breakDown)) {
                mEdtBreakdown.setError("输入故障");
            } else {
                mEdtCheckName.setError(null);
                if (detectReportId != 0) {
                    mParam.setDetectReportId(detectReportId);
                }
                mParam.setCarUuid(carUuid);
                mParam.setOrderUuid(orderUuid);
                mParam.setDetectItemName(checkName);
                mParam.setPhenomenonDescription(breakDown);
                mParam.setProgramId(programId);
                mParam.setClassifyId(classifyId);

                // The standard is optional, so an empty field leaves whatever value mParam already
                // held.
                if (!TextUtils.isEmpty(mEdtStandard.getText().toString().trim())) {
                    mParam.setDetectItemCriterion(mEdtStandard.getText().toString().trim());
                }
                // Example: items named A and B with numbers 5 and 7 build "A,B," and "5,7,".
                // Dropping the last character gives adviseItem "A,B" and ids "5,7". The size check
                // keeps substring from running on an empty string.
                if (mSelectResultItems != null && mSelectResultItems.size() > 0) {
                    String adviseItem = "";
                    String adviseItemIds = "";
                    for (SpServiceItemResult result : mSelectResultItems) {
                        adviseItem = adviseItem + result.getName() + ",";
                        adviseItemIds = adviseItemIds + result.getNo() + ",";
                    }
                    adviseItem = adviseItem.substring(0, adviseItem.length() - 1);
                    adviseItemIds = adviseItemIds.substring(0, adviseItemIds.length() - 1);
                    mParam.setAdviseItem(adviseItem);
                    mParam.setAdviseItemIds(adviseItemIds);
                }
                // Only edit mode sends the existing phenomenon and item ids, so a new item carries
                // neither.
                if (typeUse == 0) {
                    if (mTempDetectItems != null && mTempDetectItems.getDetectReportPhenomenonId() != null) {
                        mParam.setDetectReportPhenomenonId(mTempDetectItems.getDetectReportPhenomenonId());
                    }
                    if (mTempDetectItems != null) {
                        mParam.setDetectReportItemId(mTempDetectItems.getDetectReportItemId());
                    }
                }

                hasParam = true;
            }
        }

        return hasParam;

    }

    private void doTakePhotoVideo() {
        // Position 0 opens the picker, whose result arrives through doTakePhoto. Position 1 opens
        // the capture screen under REQUEST_CODE_VIDEO.
        List<String> operates = Arrays.asList("相册", "拍摄");
        BottomDialog.showBottomDialog(this, operates);
        BottomDialog.setBottomItemClick(new BottomDialog.OnBottomItemClick() {
            @Override
            public void onItemClick(View view, int position) {
                if (position == 0) {
                    onPickFromGallery();
                } else if (position == 1) {
                    Intent intent = new Intent(PreviewDefineCheckActivity.this, CaptureRecordActivity.class);
                    startActivityForResult(intent, REQUEST_CODE_VIDEO);
                }
            }
        });
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void doTakePhoto(ArrayList<TImage> images) {
        // Only the first returned image is used. It becomes the preview, is appended to the shared
        // media list, and the count overlay is shown.
        super.doTakePhoto(images);
        if (images != null && images.size() > 0) {
            String path = images.get(0).getOriginalPath();
            ViewUtil.showImg(mImgPhoto, path);
            mPhotoVideoList.add(path);
            setPhotoCount();
            mLytPhotoCount.setVisibility(View.VISIBLE);
        }
    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results are ignored. Each branch reads data, so the launched screens must
        // return an Intent with RESULT_OK.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == REQUEST_CODE_VIDEO) {
                doPhotoCount(data);
            } else if (requestCode == REQUEST_CODE_PROJECT) {
                // The returned list replaces any earlier selection, including items added through
                // create-item. An empty list would make substring(0, -1) throw, so at least one
                // item must come back.
                mSelectResultItems = (List<SpServiceItemResult>) data.getSerializableExtra("defineCheck");
                String names = "";
                for (SpServiceItemResult result : mSelectResultItems) {
                    names = names + result.getName() + ",";
                }

                mTxtRepairItem.setText(names.substring(0, names.length() - 1));
            } else if (requestCode == REQUEST_CODE_CREATE_ITEM) {
                Bundle extras = data.getExtras();
                // The new item is appended to the current selection, and the label is rebuilt from
                // every item. The list is non-empty here, so the trailing comma is always there to
                // trim.
                SpServiceItemResult itemResult = (SpServiceItemResult) extras.getSerializable("defineCheckItem");
                mSelectResultItems.add(itemResult);
                StringBuilder builder = new StringBuilder();
                for (SpServiceItemResult result : mSelectResultItems) {
                    builder.append(result.getName()).append(",");
                }
                mTxtRepairItem.setText(builder.substring(0, builder.length() - 1));
            } else if (requestCode == REQUEST_CODE_PHOTO) {
                Bundle extras = data.getExtras();
                // The gallery returns the position of the entry to drop. A position past the end
                // removes nothing, but the count is still refreshed. Once the list is empty the
                // count overlay is hidden.
                int pos = extras.getInt("photoPosition");
                if (mPhotoVideoList != null && mPhotoVideoList.size() > 0) {
                    if (pos < mPhotoVideoList.size()) {
                        mPhotoVideoList.remove(pos);
                    }
                    setPhotoCount();
                }
                if (mPhotoVideoList == null || mPhotoVideoList.size() == 0) {
                    mLytPhotoCount.setVisibility(View.GONE);
                }

            }

        }
    }

    private void doPhotoCount(Intent data) {
        // "result" holds the media path and must not be null. Type 0 is shown directly as a photo.
        // Type 1 is a video, shown by a micro thumbnail. Any other type is ignored and nothing is
        // added.
        String url = data.getStringExtra("result").trim();
        int type = data.getIntExtra("type", 0);

        if (type == 0) {
            ViewUtil.showImg(mImgPhoto, url);
            mPhotoVideoList.add(url);
            setPhotoCount();
            mLytPhotoCount.setVisibility(View.VISIBLE);
        } else if (type == 1) {
            Bitmap bitmap = ThumbnailUtils.createVideoThumbnail(url, MediaStore.Video.Thumbnails.MICRO_KIND);
            mImgPhoto.setImageBitmap(bitmap);
            mPhotoVideoList.add(url);
            setPhotoCount();
            mLytPhotoCount.setVisibility(View.VISIBLE);
        }
    }

    @SuppressLint("SetTextI18n")
    private void setPhotoCount() {
        // For example, three entries give "数量(3)".
        mPhotoCount.setText("数量(" + mPhotoVideoList.size() + ")");
    }


    @Override
    public boolean onReqSuccess(AppHttpMethod httpMethod, String whatUrl, Object response) {

        // Only the first result is used. Its report id is cached as a string, so a later init
        // reads it back into detectReportId. Both uploads are started before the screen finishes
        // with the report id as its result. An empty list does none of this and the screen stays
        // open.
        if (whatUrl.startsWith(HttpServerConfig.PREVIEW_CHECK_DEFINE)) {
            List<PreviewDefineResult> list = (List<PreviewDefineResult>) response;
            if (list != null && list.size() > 0) {
               PreviewDefineResult item = list.get(0);
                ACache.get(this).put(Constans.DETECT_REPORT_ID, String.valueOf(item.getDetectReportId()));
                doUploadImg(item.getDetectReportItemId());
                doUploadVideo(item.getDetectReportItemId());
                Intent intent = new Intent();
                intent.putExtra(Constans.DETECT_REPORT_ID, item.getDetectReportId());
                setResult(Activity.RESULT_OK, intent);
                finish();
            }

        }
        return super.onReqSuccess(httpMethod, whatUrl, response);
    }

    /**
     * The parameter receives the detect item id from onReqSuccess. sendFile is called even when
     * mPhotoList is empty.
     */
    private void doUploadImg(int detectReportId) {
        if (mPhotoVideoList != null && mPhotoVideoList.size() > 0) {
            for (String path : mPhotoVideoList) {
                if(!path.endsWith("mp4")){
                    mPhotoList.add(path);
                }

            }
        }
        FileServerPathService service = new FileServerPathService();
        // The id is passed as a string, with "order_detect" and "pic" as the other two arguments
        // of getFileParam.
        List<FileUploadParam> files = service.getFileParam("order_detect", "pic", detectReportId+"", mPhotoList);
        AppHttpUtil.sendFile(this, HttpServerConfig.load_img, files, new HttpRequestInterface() {

            @Override
            public void onSuccess(String response) {
                // The toast is the only feedback on either outcome. The screen may already be
                // finishing when the reply arrives.
                ToastUtil.showShort("图片上传成功");
            }

            @Override
            public boolean onFile(int httpCode, String msg, String errorMsg) {
                ToastUtil.showShort("图片上传失败");
                return false;
            }
        });
    }

    /**
     * Each "mp4" path becomes a VideoResult whose name is the path and whose image is a base64
     * micro thumbnail of the video. The list goes to the video endpoint with "order_detect" and
     * "video".
     */
    private void doUploadVideo(int detectReportId) {
        if (mPhotoVideoList != null && mPhotoVideoList.size() > 0) {
            for (String path : mPhotoVideoList) {
                if(path.endsWith("mp4")){
                    // createVideoThumbnail returns null for a file it cannot read, and that null
                    // is passed on to bitmapToBase64.
                    Bitmap bitmap = ThumbnailUtils.createVideoThumbnail(path, MediaStore.Video.Thumbnails.MICRO_KIND);
                    String imgBlob = CommonUtils.bitmapToBase64(bitmap);
                    VideoResult videoResult = new VideoResult();
                    videoResult.setImgBlob(imgBlob);
                    videoResult.setVideoName(path);
                    mVideoList.add(videoResult);
                }



            }
        }
        FileServerPathService service = new FileServerPathService();
        // The parameter is the same item id that doUploadImg receives.
        List<FileUploadParam> files = service.getFileParamVideo("order_detect", "video", detectReportId+"", mVideoList);
        AppHttpUtil.sendFile(this, HttpServerConfig.load_video, files, new HttpRequestInterface() {

            @Override
            public void onSuccess(String response) {
                ToastUtil.showShort("视频上传成功");
            }

            @Override
            public boolean onFile(int httpCode, String msg, String errorMsg) {
                ToastUtil.showShort("视频上传失败");
                return false;
            }
        });
    }





}

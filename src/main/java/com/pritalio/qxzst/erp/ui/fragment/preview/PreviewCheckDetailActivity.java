/*
 * Shows one inspection item of a vehicle inspection report and saves the user's verdict on it.
 * init reads the item from the intent and the cached report id, then requests the item's
 * phenomena, standard text, repair suggestions and existing media; onReqSuccess fills either a
 * flat phenomenon grid or a list grouped by child items, chosen by hasSubItems. Picking phenomena
 * updates the selection lists and rebuilds detectSolves, the suggestions shown in the repair grid.
 * The normal, fault and reminder buttons copy these choices into detectReportItemsParam inside
 * mParam and post it. A successful save caches the report id, uploads the local photos and videos,
 * and closes with the id as result.
 */
package com.pritalio.qxzst.erp.ui.fragment.preview;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.ThumbnailUtils;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blog.www.guideview.Guide;
import com.blog.www.guideview.GuideBuilder;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jph.takephoto.model.TImage;
import com.pritalio.qxzst.erp.R;
import com.pritalio.qxzst.erp.common.config.AppHttpMethod;
import com.pritalio.qxzst.erp.common.config.Constans;
import com.pritalio.qxzst.erp.common.config.HttpServerConfig;
import com.pritalio.qxzst.erp.help.RecyclerViewDivider;
import com.pritalio.qxzst.erp.model.FileUploadParam;
import com.pritalio.qxzst.erp.model.VideoResult;
import com.pritalio.qxzst.erp.model.preview.PreviewCheckDetectItems;
import com.pritalio.qxzst.erp.model.preview.PreviewDefineResult;
import com.pritalio.qxzst.erp.model.preview.PreviewDetectResult;
import com.pritalio.qxzst.erp.model.preview.PreviewRingDetailParam;
import com.pritalio.qxzst.erp.model.preview.SpDetectItemPhenomenonResult;
import com.pritalio.qxzst.erp.model.preview.SpDetectPhenomenonResult;
import com.pritalio.qxzst.erp.model.preview.SpDetectReportItemParam;
import com.pritalio.qxzst.erp.model.preview.SpDetectSolveResult;
import com.pritalio.qxzst.erp.model.rec.SpServiceItemResult;
import com.pritalio.qxzst.erp.service.CallBackInterface;
import com.pritalio.qxzst.erp.service.HttpRequestInterface;
import com.pritalio.qxzst.erp.service.android_service.FileServerPathService;
import com.pritalio.qxzst.erp.ui.activity.CaptureRecordActivity;
import com.pritalio.qxzst.erp.ui.activity.PhotoVideoGalleryActivity;
import com.pritalio.qxzst.erp.ui.adapter.preview.PreviewDetailDetectAdapter;
import com.pritalio.qxzst.erp.ui.adapter.preview.PreviewDetailDetectItemAdapter;
import com.pritalio.qxzst.erp.ui.adapter.preview.PreviewDetailDetectRepairAdapter;
import com.pritalio.qxzst.erp.ui.base.activity.ToolBarActivity;
import com.pritalio.qxzst.erp.ui.dialog.BottomDialog;
import com.pritalio.qxzst.erp.ui.dialog.preview.PreviewDefinePhenomenonDialog;
import com.pritalio.qxzst.erp.ui.dialog.preview.PreviewRemindDialog;
import com.pritalio.qxzst.erp.ui.fragment.order.AddProjectHomeActivity;
import com.pritalio.qxzst.erp.ui.guideview.PreviewCheckDetailBreakComponent;
import com.pritalio.qxzst.erp.ui.guideview.PreviewCheckDetailComponent;
import com.pritalio.qxzst.erp.util.ACache;
import com.pritalio.qxzst.erp.util.AppHttpUtil;
import com.pritalio.qxzst.erp.util.CommonUtils;
import com.pritalio.qxzst.erp.util.ResourceUtils;
import com.pritalio.qxzst.erp.util.ToastUtil;
import com.pritalio.qxzst.erp.util.UIUtils;
import com.pritalio.qxzst.erp.util.ViewUtil;
import com.pritalio.qxzst.erp.util.storage.GuidePreference;
import com.pritalio.qxzst.erp.util.storage.SPUtil;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

/**
 * 巡检项明细
 */
public class PreviewCheckDetailActivity extends ToolBarActivity {

    /**
     * Shows the live "n/120" count of the standard input, set on every text change.
     */
    @BindView(R.id.txt_length)
    AppCompatTextView mTxtLength;
    /**
     * Editable standard box, shown when the server sends no criterion or when the read-only
     * standard is tapped.
     */
    @BindView(R.id.lyt_standard_input)
    RelativeLayout mLytStandardInput;
    @BindView(R.id.edt_standard)
    EditText mEdtStandard;
    /**
     * Highlighted by the first guide overlay in showGuideView.
     */
    @BindView(R.id.lyt_check)
    LinearLayoutCompat mLytCheck;

    @Override
    public int   setLayoutId() {
        return R.layout.fragment_preview_check_detail;
    }

    /**
     * Holds either the two-column flat phenomenon grid or the child item list; which one is
     * decided once the detail response arrives.
     */
    @BindView(R.id.recyclerView_check)
    RecyclerView             mRecyclerViewCheck;
    /**
     * Grid of suggested repair items; its rows come from detectSolves through setRepairTag.
     */
    @BindView(R.id.recyclerView_item)
    RecyclerView             mRecyclerViewItem;
    @BindView(R.id.txt_check_standard)
    TextView                 mTxtCheckStandard;
    /**
     * Read-only standard; tapping it swaps to mLytStandardInput with the current text.
     */
    @BindView(R.id.lyt_check_standard)
    FrameLayout              mLyCheckStandard;
    /**
     * Fault submit button and the target of the second guide overlay.
     */
    @BindView(R.id.txt_breakdown)
    TextView                 mTxtBreakDown;
    /**
     * Only one of mBtnNormal and mLytBottomBreak is visible at a time, chosen from isShowNormal.
     */
    @BindView(R.id.btn_normal)
    Button                   mBtnNormal;
    @BindView(R.id.lyt_bottom_break)
    LinearLayout             mLytBottomBreak;
    /**
     * Tapping it opens the gallery; shown while local or server media exist.
     */
    @BindView(R.id.lyt_photoCount)
    FrameLayout              mLytPhotoCount;
    @BindView(R.id.img_photo)
    ImageView                mImgPhoto;
    /**
     * Flat phenomenon adapter, created only when the loaded item has hasSubItems 0; its last row
     * is the custom phenomenon entry.
     */
    private   PreviewDetailDetectAdapter mAdapterDetect;

    @BindView(R.id.txt_photoCount)
    TextView                 mPhotoCount;

    /**
     * Child item adapter, created only when hasSubItems is 1; its last row is the custom
     * phenomenon entry.
     */
    private PreviewDetailDetectItemAdapter mAdapterDetectItem;

    /**
     * Built over mSelectAdviseItem, but setRepairTag replaces its rows with detectSolves; which
     * rows are picked is kept in mSelectAdviseItem.
     */
    private PreviewDetailDetectRepairAdapter mAdapterDetectRepair;

    /**
     * Read from shared preferences in init and copied into mParam by doCustomParam.
     */
    private String carUuid;

    private String orderUuid;

    /**
     * Report id cached by an earlier save; 0 means no report exists yet and decides the query of
     * fetchPreviewCheckItem.
     */
    private int    detectReportId;

    /**
     * Report item id carried by the intent item; 0 means this item has not been saved into a
     * report.
     */
    private int    detectReportItemId;

    /**
     * Request code of CaptureRecordActivity, whose result may be a photo or a video.
     */
    private static final int REQUEST_CODE_VIDEO   = 100;

    /**
     * Request code of AddProjectHomeActivity, which returns extra service items for the repair
     * grid.
     */
    private static final int REQUEST_CODE_PROJECT = 101;

    /**
     * Request code of the gallery, which returns the position of a removed entry.
     */
    private static final int REQUEST_CODE_PHOTO   = 102;

    /**
     * Filled only at upload time, with the non-mp4 entries of mPhotoVideoList.
     */
    private List<String> mPhotoList        = new ArrayList<>();

    /**
     * Filled only at upload time, with the mp4 entries of mPhotoVideoList and their base64
     * thumbnails.
     */
    private List<VideoResult> mVideoList         = new ArrayList<>();

    /**
     * Local photo and video paths added in this screen; gallery positions index into this list
     * first.
     */
    private List<String> mPhotoVideoList    = new ArrayList<>();

    /**
     * Full server urls of media already on the item, collected in setViewData; counted in the
     * label but never uploaded again.
     */
    private List<String> mPhotoVideoResetList    = new ArrayList<>();

    /**
     * Request body of the save call; report-level fields plus the item list.
     */
    private PreviewRingDetailParam       mParam             = new PreviewRingDetailParam();

    /**
     * The single item sent by every submit path; doCustomParam, doAdviseItemParam and the
     * phenomenon builders fill it step by step.
     */
    private SpDetectReportItemParam      detectReportItemsParam = new SpDetectReportItemParam();

    /**
     * Item list put into mParam; each submit adds detectReportItemsParam to it before posting.
     */
    private List<SpDetectReportItemParam> detectReportItems  = new ArrayList<>();

    /**
     * Item handed over in the intent; supplies the title, ids and program and classify ids.
     */
    private PreviewCheckDetectItems.DetectItems mDetectItems       = new PreviewCheckDetectItems.DetectItems();

    /**
     * Picked repair suggestions; toggled by tapping the grid, preselected from the server's
     * adviseItem names and joined in doAdviseItemParam.
     */
    private List<SpDetectSolveResult>    mSelectAdviseItem   = new ArrayList<>();

    /**
     * Picked flat phenomena; the selection handlers clear the list when a new pick's kind (normal
     * 0 or not) differs from its first entry, so it holds one kind.
     */
    private List<SpDetectPhenomenonResult> mSelectPhenomenonResult = new ArrayList<>();

    /**
     * Picked phenomena across all child items; opposite kinds are only removed within the same
     * child item.
     */
    private List<SpDetectPhenomenonResult> mSelectChild        = new ArrayList<>();

    /**
     * Kind of the custom phenomenon; starts at 1, changes only when the dialog saves, and a delete
     * leaves it as is.
     */
    private int phenomenonType = 1; // 1 是故障 0是正常

    /**
     * Recomputed after each selection change; when the selection becomes empty the previous value
     * stays.
     */
    private boolean isShowNormal;// true 显示正常按钮， false 显示故障按钮

    /**
     * Builds the detail url and finds this item among the itemIds of the save response.
     */
    private int detectItemId;

    /**
     * Passed to the child adapter and to the custom phenomenon dialog, which report back through
     * it; pending messages are dropped in onDestroy.
     */
    private MyHandler mHandler = new MyHandler(this);

    /**
     * Suggestions shown in the repair grid: those of the selected phenomena plus the general ones
     * without a phenomenon id, with one add-item row last.
     */
    private List<SpDetectSolveResult> detectSolves  = new ArrayList<>();

    /**
     * Full suggestion list from the detail response; entries with an empty phenomenon id are added
     * whatever phenomenon is picked.
     */
    private List<SpDetectSolveResult> mDetectSolves;

    /**
     * Stays 0 until the detail response arrives, so the flat branches run by default; it chooses
     * the adapter, the phenomenon builder and the custom row to use.
     */
    private int hasSubItems;// 是否有子巡检项。 1为有子巡检项

    /**
     * The order counts: the repair adapter must exist before the request, since its response calls
     * setRepairTag, and the ids must be read before fetchPreviewCheckItem builds the url.
     */
    @Override
    public void init() {
        // 获取传进来的值
        mDetectItems =  (PreviewCheckDetectItems.DetectItems) getIntent().getExtras().getParcelable("detectItems");
        if (mDetectItems != null) {
            setMiddleTitle(mDetectItems.getDetectItemName());
            detectItemId  = mDetectItems.getDetectItemId();
        }


        // The report id is cached by onReqSuccess after a save, so items saved later in the
        // session join the same report; an empty cache leaves 0.
        String str = ACache.get(this).getAsString(Constans.DETECT_REPORT_ID);
        if (!TextUtils.isEmpty(str)) {
            detectReportId = Integer.parseInt(str);
        }
        detectReportItemId = mDetectItems.getDetectReportItemId();

        orderUuid = SPUtil.readSP("ORDER_UUID");
        carUuid = SPUtil.readSP("CAR_UUID");

        // Creates mAdapterDetectRepair, which the load response and every selection change update.
        setRecyclerView();

        fetchPreviewCheckItem();

        setEditTextListener();

    }

    /**
     * 设置检查标准和图片视频
     */
    private void setViewData(PreviewDetectResult item) {
        // A server criterion shows as read-only text; without one the edit box shows so the user
        // can enter it.
        if (!TextUtils.isEmpty(item.getDetectItemCriterion())) {
            mLyCheckStandard.setVisibility(View.VISIBLE);
            mLytStandardInput.setVisibility(View.GONE);
            mTxtCheckStandard.setText(item.getDetectItemCriterion());
        } else {
            mLyCheckStandard.setVisibility(View.GONE);
            mLytStandardInput.setVisibility(View.VISIBLE);
        }

        // Server media are turned into full urls with the image or video base path and kept in
        // mPhotoVideoResetList; only the pictures feed the thumbnail here.
        if (!TextUtils.isEmpty(item.getPics()) || !TextUtils.isEmpty(item.getVideos())) {
            mLytPhotoCount.setVisibility(View.VISIBLE);
            FileServerPathService pathService = new FileServerPathService();
            List<String> imgUrls = new ArrayList<>();
            List<String> videoUrls = new ArrayList<>();
            if (!TextUtils.isEmpty(item.getPics())) {
                imgUrls = pathService.getUrl(HttpServerConfig.load_img, item.getPics());
                ViewUtil.showImgFromServer(mImgPhoto, item.getPics());
                mPhotoVideoResetList.addAll(imgUrls);
            }
            if (!TextUtils.isEmpty(item.getVideos())) {
                videoUrls = pathService.getUrl(HttpServerConfig.load_video, item.getVideos());
                mPhotoVideoResetList.addAll(videoUrls);
            }
            // setPhotoCount changes the label and thumbnail only when mPhotoVideoList has entries,
            // which is empty on first load, so the server thumbnail set above stays.
            setPhotoCount();
        } else {
            mLytPhotoCount.setVisibility(View.GONE);
        }
    }

    /**
     * Two-column grid over the flat phenomena; the last row is the custom entry and opens the
     * dialog, the others toggle through doDetectItem.
     */
    private void setRecyclerViewDetect() {
        mAdapterDetect = new PreviewDetailDetectAdapter(mSelectPhenomenonResult);
        mRecyclerViewCheck.setLayoutManager(new GridLayoutManager(UIUtils.getApplicationContext(), 2, LinearLayoutManager.VERTICAL, false));
        mRecyclerViewCheck.setAdapter(mAdapterDetect);
        mAdapterDetect.setOnRecyclerViewItemClickListener(new BaseQuickAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int pos) {
                // Works by position, so the custom row must stay last in the adapter data.
                if (pos == mAdapterDetect.getData().size() - 1) {// 自定义检查结果
                    doDefinePhenomenon();
                } else {
                    SpDetectPhenomenonResult detectPhenomenonResult = mAdapterDetect.getData().get(pos);
                    doDetectItem(detectPhenomenonResult);
                }
            }
        });
    }

    /**
     * Only the last row, the custom entry, is handled here; picks inside a child row reach
     * doChildDetect as message 1 on mHandler.
     */
    private void setRecyclerViewDetectItem() {
        mAdapterDetectItem = new PreviewDetailDetectItemAdapter(mSelectChild);
        mAdapterDetectItem.setHandler(mHandler);
        mRecyclerViewCheck.setLayoutManager(new LinearLayoutManager(this));
        // Adds a divider on each call; it runs once per detail response.
        mRecyclerViewCheck.addItemDecoration(new RecyclerViewDivider(this, LinearLayoutManager.HORIZONTAL));
        mRecyclerViewCheck.setAdapter(mAdapterDetectItem);
        mAdapterDetectItem.setOnRecyclerViewItemClickListener(new BaseQuickAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int pos) {
                if (pos == mAdapterDetectItem.getData().size() - 1) {
                    doDefinePhenomenon();
                }
            }
        });
    }

    /**
     * Two-column repair grid; the last row opens the service picker, other rows are added to or
     * removed from mSelectAdviseItem by equals.
     */
    private void setRecyclerView() {
        // 为rv设置数据
        mAdapterDetectRepair = new PreviewDetailDetectRepairAdapter(mSelectAdviseItem);
        mRecyclerViewItem.setLayoutManager(new GridLayoutManager(UIUtils.getApplicationContext(), 2, LinearLayoutManager.VERTICAL, false));
        mRecyclerViewItem.setAdapter(mAdapterDetectRepair);
        mAdapterDetectRepair.setOnRecyclerViewItemClickListener(new BaseQuickAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int pos) {
                if (pos == mAdapterDetectRepair.getData().size() - 1) { // 自定义维修项
                    Intent intent = new Intent(PreviewCheckDetailActivity.this, AddProjectHomeActivity.class);
                    // The picker's result comes back in onActivityResult under
                    // REQUEST_CODE_PROJECT and is merged by doProjectData.
                    intent.putExtra(Constans.PROJECT_WHERE_TYPE, 1);
                    startActivityForResult(intent, REQUEST_CODE_PROJECT);
                } else {
                    SpDetectSolveResult solveResult = mAdapterDetectRepair.getData().get(pos);
                    if (mSelectAdviseItem.contains(solveResult)) {
                        mSelectAdviseItem.remove(solveResult);
                    } else {
                        mSelectAdviseItem.add(solveResult);
                    }
                    mAdapterDetectRepair.notifyDataSetChanged();
                }
            }
        });

    }

    /**
     * 巡检项明细接口
     */
    private void fetchPreviewCheckItem() {
        // The three checks below exclude each other, so one query at most is added; with
        // detectItemId 7, report 12 and item 0 the url ends in "7/phenomenons?detectReportId=12",
        // and with both ids 0 it has no query.
        String url = HttpServerConfig.PREVIEW_CHECK_ITEM_DETAIL + detectItemId + "/phenomenons";
        if (detectReportId != 0 && detectReportItemId == 0) {
            url = url + "?detectReportId=" + detectReportId;
        }
        if (detectReportItemId != 0 && detectReportId == 0) {
            url = url + "?detectReportItemId=" + detectReportItemId;
        }
        if (detectReportItemId != 0 && detectReportId != 0) {
            url = url + "?detectReportId=" + detectReportId + "&detectReportItemId=" + detectReportItemId;
        }
        // The response is matched in onReqSuccess by the url prefix, so the query does not affect
        // the routing.
        addHttpReqLoad(AppHttpMethod.GET, url, PreviewDetectResult.class);
    }

    /**
     * 保存或者更新检查报告
     */
    private void fetchPreviewCheckSaveOrUpdate() {
        // Posts mParam as it stands; the list response is handled by the save branch of
        // onReqSuccess.
        String url = HttpServerConfig.PREVIEW_CHECK_REPORT_SAVE;
        addHttpReqLoad(AppHttpMethod.POST, url, mParam, PreviewDefineResult.class);
    }

    /**
     * 检查标准输入监听，最多120字
     */
    private void setEditTextListener() {
        // Keeps the standard within 120 characters and mirrors it into the read-only view and the
        // item param on every change.
        mEdtStandard.addTextChangedListener(new TextWatcher() {
            private CharSequence temp;
            private int          selectionStart;
            private int          selectionEnd;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                temp = s;
            }

            @SuppressLint("SetTextI18n")
            @Override
            public void afterTextChanged(Editable s) {
                mTxtLength.setText(s.length() + "/120");
                selectionStart = mEdtStandard.getSelectionStart();
                selectionEnd = mEdtStandard.getSelectionEnd();
                // An input that goes past 120 loses the character before the caret, and the text
                // is set again with the caret restored.
                if (temp.length() > 120) { // 判断最大字数
                    s.delete(selectionStart - 1, selectionEnd); // 删除多余输入的字（不会显示出来）
                    int tempSelection = selectionEnd; // 记录光标的位置
                    mEdtStandard.setText(s);
                    mEdtStandard.setSelection(tempSelection); // 设置光标在最后
                }

                // Copying into detectReportItemsParam here means any submit sends the typed
                // criterion, with the report item id only when the item already exists.
                mTxtCheckStandard.setText(s.toString());
                detectReportItemsParam.setDetectItemCriterion(s.toString());
                if (detectReportItemId != 0) {
                    detectReportItemsParam.setDetectReportItemId(detectReportItemId);
                }
            }
        });
    }

    @OnClick({R.id.lyt_check_standard, R.id.txt_breakdown, R.id.btn_normal, R.id.img_take_photo, R.id.txt_attention, R.id.lyt_photoCount})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Switches to edit mode with the current standard; an empty standard leaves the box's
            // text as it is.
            case R.id.lyt_check_standard:
                String str = mTxtCheckStandard.getText().toString();
                if (!TextUtils.isEmpty(str)) {
                    mEdtStandard.setText(str);
                }
                mLyCheckStandard.setVisibility(View.GONE);
                mLytStandardInput.setVisibility(View.VISIBLE);
                break;
            case R.id.txt_breakdown:
                // A fault is saved with result 2 only when doBreakDownParam found at least one
                // phenomenon; otherwise it shows a toast and nothing is posted.
                boolean  isError     = doBreakDownParam();
                if (isError) {
                    detectReportItemsParam.setDetectItemResult(2);
                    detectReportItems.add(detectReportItemsParam);
                    mParam.setDetectReportItems(detectReportItems);
                    fetchPreviewCheckSaveOrUpdate();
                }
                break;
            // A normal submit skips phenomenon validation. When the custom entry is saved as
            // normal (phenomenonType 0, checked 1), its text is sent as the only phenomenon; with
            // child items the entry is the last row of the child adapter.
            case R.id.btn_normal:
                doCustomParam();
                // Result 0 is set after doCustomParam so the item carries its ids; a normal save
                // sends no repair suggestions.
                detectReportItemsParam.setDetectItemResult(0);
                if (phenomenonType == 0) {
                    List<SpDetectReportItemParam.SpDetectReportPhenomenonParam> phenomenonParams = new ArrayList<>();
                    String define = savedDefinePhenomenon();
                    if (define != null) {
                        SpDetectReportItemParam.SpDetectReportPhenomenonParam param = new SpDetectReportItemParam.SpDetectReportPhenomenonParam();
                        param.setPhenomenonDescription(define);
                        phenomenonParams.add(param);
                        detectReportItemsParam.setReportPhenomenons(phenomenonParams);
                    }
                }
                detectReportItems.add(detectReportItemsParam);
                mParam.setDetectReportItems(detectReportItems);
                fetchPreviewCheckSaveOrUpdate();
                break;
            case R.id.img_take_photo:
                doTakePhotoVideo();
                break;
            case R.id.txt_attention:
                // The reminder path checks phenomena like a fault; result 1 and the mileages are
                // set in the dialog callback, which also posts.
                boolean  isBreak     = doBreakDownParam();
                if (isBreak) {
                    doPreviewRemindDialog();
                }
                break;
            case R.id.lyt_photoCount:
                // The gallery gets the local captures followed by the server urls collected in
                // setViewData, in a list of its own so the local captures stay apart.
                ArrayList<String> urlList = new ArrayList<>(mPhotoVideoList);
                urlList.addAll(mPhotoVideoResetList);
                // With no local or server media nothing opens; the gallery's removal comes back
                // under REQUEST_CODE_PHOTO.
                if (urlList.size() > 0) {
                    Intent intent = new Intent(this, PhotoVideoGalleryActivity.class);
                    intent.putStringArrayListExtra("urlList", urlList);
                    intent.putExtra("hasService",false);
                    startActivityForResult(intent, REQUEST_CODE_PHOTO);
                }
                break;
            default:
                break;
        }
    }

    /**
     * 自定义提交数据
     */
    private void doCustomParam() {
        // Fills the report-level fields and the item's identity; every submit path calls it first,
        // and zero or null ids are left unset.
        if (detectReportId != 0) {
            mParam.setDetectReportId(detectReportId);
        }
        mParam.setCarUuid(carUuid);
        mParam.setOrderUuid(orderUuid);
        if (mDetectItems.getProgramId() != null){
            detectReportItemsParam.setProgramId(mDetectItems.getProgramId());
        }
        if (mDetectItems.getClassifyId() != null){
            detectReportItemsParam.setClassifyId(mDetectItems.getClassifyId());
        }
        if (mDetectItems.getDetectItemId() != 0) {
            detectReportItemsParam.setDetectItemId(mDetectItems.getDetectItemId());
        }
        if (mDetectItems.getDetectReportItemId() != 0) {
            detectReportItemsParam.setDetectReportItemId(mDetectItems.getDetectReportItemId());
        }
    }

    /**
     * 故障提交
     */
    private boolean doBreakDownParam() {
        // Returns true when at least one phenomenon was found; doCustomParam and doAdviseItemParam
        // have already filled the param even when it returns false.
        boolean isError = true;
        doCustomParam();
        doAdviseItemParam();
        List<SpDetectReportItemParam.SpDetectReportPhenomenonParam> phenomenonParams = new ArrayList<>();
        // Uses the flat or child builder to match the adapter built for this item; any other
        // hasSubItems value finds no phenomena.
        if (hasSubItems == 0) {
             doPhenomenonParam(phenomenonParams);
        } else if (hasSubItems == 1) {
            doPhenomenonHasSubParam(phenomenonParams);
        }
        if (phenomenonParams.isEmpty()) {
            ToastUtil.showShort("请选择检测现象");
            isError = false;
        } else {
            detectReportItemsParam.setReportPhenomenons(phenomenonParams);
        }
        return isError;
    }

    /**
     * 子巡检项检测现象参数
     */
    private void doPhenomenonHasSubParam(List<SpDetectReportItemParam.SpDetectReportPhenomenonParam> phenomenonParams){
        // Each picked child phenomenon carries its own child item id, unlike the flat builder,
        // which uses the parent id.
        if (mSelectChild != null && mSelectChild.size() > 0) {
            for (SpDetectPhenomenonResult select : mSelectChild){
                SpDetectReportItemParam.SpDetectReportPhenomenonParam phenomenonParam = new SpDetectReportItemParam.SpDetectReportPhenomenonParam();
                phenomenonParam.setDetectItemId(select.getDetectItemId());
                phenomenonParam.setPhenomenonId(select.getDetectPhenomenonId());
                phenomenonParams.add(phenomenonParam);
            }
        }

        // The custom entry is read from the adapter's last row; it is added, with the parent item
        // id, only while it is saved (checked 1).
        if (mAdapterDetectItem.getData() != null) {
            String define = mAdapterDetectItem.getData().get(mAdapterDetectItem.getData().size() - 1).getChildItemName();
            Integer check = mAdapterDetectItem.getData().get(mAdapterDetectItem.getData().size() - 1).getDefineChecked();
            if (check == 1) { // 自定义检测现象check = 1
                SpDetectReportItemParam.SpDetectReportPhenomenonParam param = new SpDetectReportItemParam.SpDetectReportPhenomenonParam();
                param.setPhenomenonDescription(define);
                param.setDetectItemId(mDetectItems.getDetectItemId());
                phenomenonParams.add(param);
            }

        }
    }

    /**
     * Each picked flat phenomenon is sent with the parent item id and its phenomenon id.
     */
    private void doPhenomenonParam(List<SpDetectReportItemParam.SpDetectReportPhenomenonParam> phenomenonParams) {
        for (SpDetectPhenomenonResult result : mSelectPhenomenonResult){
            SpDetectReportItemParam.SpDetectReportPhenomenonParam phenomenonParam = new SpDetectReportItemParam.SpDetectReportPhenomenonParam();
            phenomenonParam.setDetectItemId(mDetectItems.getDetectItemId());
            phenomenonParam.setPhenomenonId(result.getDetectPhenomenonId());
            phenomenonParams.add(phenomenonParam);
        }

        // Same custom row rule as the child case: the last row counts only while checked is 1.
        if (mAdapterDetect.getData() != null) {
            String define = mAdapterDetect.getData().get(mAdapterDetect.getData().size() - 1).getDetectPhenomenonDescription();
            Integer check = mAdapterDetect.getData().get(mAdapterDetect.getData().size() - 1).getDefineChecked();
            if (check == 1) {  // 自定义检测现象check = 1
                SpDetectReportItemParam.SpDetectReportPhenomenonParam param = new SpDetectReportItemParam.SpDetectReportPhenomenonParam();
                param.setPhenomenonDescription(define);
                param.setDetectItemId(mDetectItems.getDetectItemId());
                phenomenonParams.add(param);
            }

        }
    }

    /**
     * 建议维修项目
     */
    private void doAdviseItemParam() {
        // Joins the picked names and numbers with commas and drops the trailing comma: picks A/3
        // and B/5 give "A,B" and "3,5"; with no picks the fields are left as they were.
        if (mSelectAdviseItem != null && mSelectAdviseItem.size() > 0) {
            StringBuilder adviseItem = new StringBuilder();
            StringBuilder  adviseItemIds = new StringBuilder();

            for (SpDetectSolveResult result : mSelectAdviseItem) {
                adviseItem.append(result.getServiceItemName()).append(",");
                adviseItemIds.append(result.getServiceItemNo()).append(",");
            }
            StringBuilder adviseItem1 = new StringBuilder(adviseItem.substring(0, adviseItem.length() - 1));
            StringBuilder adviseItemIds1 = new StringBuilder(adviseItemIds.substring(0, adviseItemIds.length() - 1));
            detectReportItemsParam.setAdviseItem(adviseItem1.toString());
            detectReportItemsParam.setAdviseItemIds(adviseItemIds1.toString());
        }
    }

    /**
     * 去检车提醒
     */
    private void doPreviewRemindDialog() {
        // The dialog hands back an int array: index 2 goes to mParam as daily mileage and index 1
        // to the item as remaining mileage; a null result sends nothing.
        PreviewRemindDialog dialog = new PreviewRemindDialog(PreviewCheckDetailActivity.this);
        dialog.setCallBack(new CallBackInterface() {
            @Override
            public Object callBack(Object obj) {
                if (obj != null) {
                    int[] kmArray     = (int[]) obj;
                    int   sumKm       = kmArray[2];
                    int   remainMaKm  = kmArray[1];
                    detectReportItemsParam.setRemainMileage(remainMaKm);
                    mParam.setDailyMileage(sumKm);
                    detectReportItemsParam.setDetectItemResult(1);

                    detectReportItems.add(detectReportItemsParam);
                    mParam.setDetectReportItems(detectReportItems);
                    fetchPreviewCheckSaveOrUpdate();
                }
                return null;
            }
        });
        dialog.show();
    }

    /**
     * 选择拍照视频
     */
    private void doTakePhotoVideo() {
        // Option 0 uses the inherited gallery picker; option 1 opens the capture screen, whose
        // result is handled by doPhotoData.
        BottomDialog.showBottomDialog(PreviewCheckDetailActivity.this, Arrays.asList("相册", "拍摄"));
        BottomDialog.setBottomItemClick(new BottomDialog.OnBottomItemClick() {
            @Override
            public void onItemClick(View view, int position) {
                if (position == 0) {
                    onPickFromGallery();
                } else if (position == 1) {
                    Intent intent = new Intent(PreviewCheckDetailActivity.this, CaptureRecordActivity.class);
                    startActivityForResult(intent, REQUEST_CODE_VIDEO);
                }
            }
        });
    }

    /**
     * 故障点位选择
     */
    private void doDetectItem(SpDetectPhenomenonResult detectPhenomenonResult) {
        // Deselecting drops the phenomenon first, so doThisRepairDel sees only the ones still
        // selected when it decides which suggestions to keep.
        if (mSelectPhenomenonResult.contains(detectPhenomenonResult)) {
            mSelectPhenomenonResult.remove(detectPhenomenonResult);
            doThisRepairDel(detectPhenomenonResult.getDetectPhenomenonId());
        } else {
            // Suggestions are added before the kind check below, which may clear them again.
            doThisRepair(detectPhenomenonResult.getDetectPhenomenonId());
            if (mSelectPhenomenonResult != null && mSelectPhenomenonResult.size() > 0) {
                SpDetectPhenomenonResult result = mSelectPhenomenonResult.get(0);
                // Picking a normal point while faults are selected drops those faults and the
                // suggestion list gathered for them, then shows the normal point's suggestions and
                // the add-item entry again.
                if (detectPhenomenonResult.getDetectPhenomenonType() == 0 && result.getDetectPhenomenonType() != 0) {// 全清除，正常点位只能有一个
                    mSelectPhenomenonResult.clear();
                    detectSolves.clear();
                    doThisRepair(detectPhenomenonResult.getDetectPhenomenonId());
                } else if (detectPhenomenonResult.getDetectPhenomenonType() != 0 && result.getDetectPhenomenonType() == 0) {
                    mSelectPhenomenonResult.clear();
                }
                mSelectPhenomenonResult.add(detectPhenomenonResult);
            } else {
                mSelectPhenomenonResult.add(detectPhenomenonResult);
            }

        }

        // Whenever the tapped row's kind differs from phenomenonType, also on a deselect, the
        // custom row is reset to its unchecked placeholder so it never disagrees with the picks.
        if (detectPhenomenonResult.getDetectPhenomenonType() == 0) {
            if (phenomenonType == 1) {
                mAdapterDetect.getData().get(mAdapterDetect.getData().size() - 1).setDefineChecked(0);
                mAdapterDetect.getData().get(mAdapterDetect.getData().size() - 1).setDetectPhenomenonDescription(ResourceUtils.getString(R.string.preview_define_phenonmenon));
            }
        } else {
            if (phenomenonType == 0) {
                mAdapterDetect.getData().get(mAdapterDetect.getData().size() - 1).setDefineChecked(0);
                mAdapterDetect.getData().get(mAdapterDetect.getData().size() - 1).setDetectPhenomenonDescription(ResourceUtils.getString(R.string.preview_define_phenonmenon));
            }
        }
        mAdapterDetect.notifyDataSetChanged();
        // The first entry stands for the whole list, since it holds one kind; an empty list keeps
        // the previous isShowNormal.
        if (mSelectPhenomenonResult != null && mSelectPhenomenonResult.size() > 0) {
            SpDetectPhenomenonResult sp = mSelectPhenomenonResult.get(0);
            if (sp.getDetectPhenomenonType() == 0) {
                isShowNormal = true;
            } else {
                isShowNormal = false;
            }
        }
        if (isShowNormal) {
            mBtnNormal.setVisibility(View.VISIBLE);
            mLytBottomBreak.setVisibility(View.GONE);
        } else {
            mBtnNormal.setVisibility(View.GONE);
            mLytBottomBreak.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Same toggle as doDetectItem, but opposite kinds are removed only inside the tapped child
     * item, matched by detectItemId, so different child items may mix normal and fault picks.
     */
    private void doChildDetect(SpDetectPhenomenonResult item) {
        if (mSelectChild.contains(item)) {
            mSelectChild.remove(item);
            doThisRepairDel(item.getDetectPhenomenonId());
        } else {
            doThisRepair(item.getDetectPhenomenonId());
            if (mSelectChild != null && mSelectChild.size() > 0) {
                for (Iterator<SpDetectPhenomenonResult> iterator = mSelectChild.iterator(); iterator.hasNext();) {
                    SpDetectPhenomenonResult result = iterator.next();
                    if (result.getDetectItemId() == item.getDetectItemId()) {
                        if (item.getDetectPhenomenonType() == 0 && result.getDetectPhenomenonType() != 0) {// 全清除，正常点位只能有一个
                            iterator.remove();
                        } else if (item.getDetectPhenomenonType() != 0 && result.getDetectPhenomenonType() == 0) {
                            iterator.remove();
                        }
                    }
                }
                mSelectChild.add(item);
            } else {
                mSelectChild.add(item);
            }
        }

        if (item.getDetectPhenomenonType() == 0) {
            if (phenomenonType == 1) {
                mAdapterDetectItem.getData().get(mAdapterDetectItem.getData().size() - 1).setDefineChecked(0);
                mAdapterDetectItem.getData().get(mAdapterDetectItem.getData().size() - 1).setChildItemName(ResourceUtils.getString(R.string.preview_define_phenonmenon));
            }
        } else {
            if (phenomenonType == 0) {
                mAdapterDetectItem.getData().get(mAdapterDetectItem.getData().size() - 1).setDefineChecked(0);
                mAdapterDetectItem.getData().get(mAdapterDetectItem.getData().size() - 1).setChildItemName(ResourceUtils.getString(R.string.preview_define_phenonmenon));
            }
        }
        mAdapterDetectItem.notifyDataSetChanged();
        // Shows the normal button only if every pick is normal: child A normal and child B fault
        // gives the fault buttons, since the first fault breaks the loop.
        if (mSelectChild != null && mSelectChild.size() > 0) {
            for (SpDetectPhenomenonResult sp : mSelectChild) {
                if (sp.getDetectPhenomenonType() == 0) {
                    isShowNormal = true;
                } else {
                    isShowNormal = false;
                    break;
                }
            }
        }
        if (isShowNormal) {
            mBtnNormal.setVisibility(View.VISIBLE);
            mLytBottomBreak.setVisibility(View.GONE);
        } else {
            mBtnNormal.setVisibility(View.GONE);
            mLytBottomBreak.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 编辑自定义检测现象
     */
    private void doDefinePhenomenon() {
        // Prefills the dialog with the saved custom text, or "" when none, and the current kind;
        // it answers through mHandler with btn_save or btn_delete.
        String  phenomenon = savedDefinePhenomenon();
        PreviewDefinePhenomenonDialog dlg = new PreviewDefinePhenomenonDialog(this, phenomenonType, phenomenon == null ? "" : phenomenon);
        dlg.setHandler(mHandler);
        dlg.show();
    }

    /**
     * The custom phenomenon's text while it is saved (checked 1), else null; with child items it is
     * the last row of the child adapter.
     */
    private String savedDefinePhenomenon() {
        // Any hasSubItems other than 0 or 1 returns null.
        if (hasSubItems == 0) {
            Integer check      = mAdapterDetect.getData().get(mAdapterDetect.getData().size() - 1).getDefineChecked();
            if(check ==1){
                return mAdapterDetect.getData().get(mAdapterDetect.getData().size() - 1).getDetectPhenomenonDescription();
            }


        } else if (hasSubItems == 1) {
            Integer check      = mAdapterDetectItem.getData().get(mAdapterDetectItem.getData().size() - 1).getDefineChecked();
            if(check ==1){
                return mAdapterDetectItem.getData().get(mAdapterDetectItem.getData().size() - 1).getChildItemName();
            }
        }
        return null;
    }

    /**
     * 保存检测自定义现象
     */
    private void saveDefinePhenomenon(String phenomenon) {
        // Must run after phenomenonType is updated: a selection whose first entry differs in kind
        // from the new custom kind is cleared whole, while detectSolves is left unchanged.
        if (hasSubItems == 0) {
            if (mSelectPhenomenonResult != null && mSelectPhenomenonResult.size() > 0) {
                SpDetectPhenomenonResult result = mSelectPhenomenonResult.get(0);
                if (result.getDetectPhenomenonType() == 0 && phenomenonType != 0) {// 全清除，正常点位只能有一个
                    mSelectPhenomenonResult.clear();
                } else if (result.getDetectPhenomenonType() != 0 && phenomenonType == 0) {
                    mSelectPhenomenonResult.clear();
                }
            }
            mAdapterDetect.getData().get(mAdapterDetect.getData().size() - 1).setDetectPhenomenonDescription(phenomenon);
            mAdapterDetect.getData().get(mAdapterDetect.getData().size() - 1).setDefineChecked(1);
            mAdapterDetect.notifyDataSetChanged();
        } else if (hasSubItems == 1) {
            if (mSelectChild != null && mSelectChild.size() > 0) {
                SpDetectPhenomenonResult result = mSelectChild.get(0);
                if (result.getDetectPhenomenonType() == 0 && phenomenonType != 0) {// 全清除，正常点位只能有一个
                    mSelectChild.clear();
                } else if (result.getDetectPhenomenonType() != 0 && phenomenonType == 0) {
                    mSelectChild.clear();
                }
            }
            mAdapterDetectItem.getData().get(mAdapterDetectItem.getData().size() - 1).setChildItemName(phenomenon);
            mAdapterDetectItem.getData().get(mAdapterDetectItem.getData().size() - 1).setDefineChecked(1);
            mAdapterDetectItem.notifyDataSetChanged();
        }

        // The buttons follow the custom kind alone, whatever else stays selected.
        if (phenomenonType == 0) {
            isShowNormal = true;
        } else {
            isShowNormal = false;
        }
        if (isShowNormal) {
            mBtnNormal.setVisibility(View.VISIBLE);
            mLytBottomBreak.setVisibility(View.GONE);
        } else {
            mBtnNormal.setVisibility(View.GONE);
            mLytBottomBreak.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Restores the placeholder text and unchecks the row; phenomenonType and the buttons stay as
     * they were.
     */
    private void deleteDefinePhenomenon() {
        if (hasSubItems == 0) {
            mAdapterDetect.getData().get(mAdapterDetect.getData().size() - 1).setDefineChecked(0);
            mAdapterDetect.getData().get(mAdapterDetect.getData().size() - 1).setDetectPhenomenonDescription(ResourceUtils.getString(R.string.preview_define_phenonmenon));
            mAdapterDetect.notifyDataSetChanged();
        } else if (hasSubItems == 1) {
            mAdapterDetectItem.getData().get(mAdapterDetectItem.getData().size() - 1).setDefineChecked(0);
            mAdapterDetectItem.getData().get(mAdapterDetectItem.getData().size() - 1).setChildItemName(ResourceUtils.getString(R.string.preview_define_phenonmenon));
            mAdapterDetectItem.notifyDataSetChanged();
        }
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void doTakePhoto(ArrayList<TImage> images) {
        // Only the first returned image is used; it joins the local list and becomes the
        // thumbnail.
        super.doTakePhoto(images);
        if (images != null && images.size() > 0) {
            String path = images.get(0).getOriginalPath();
            ViewUtil.showImg(mImgPhoto, path);
            mPhotoVideoList.add(path);
            setPhotoCount();
            mLytPhotoCount.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public boolean onReqSuccess(AppHttpMethod httpMethod, String whatUrl, Object response) {
        // The detail response is a list; only its first element is used.
        if (whatUrl.startsWith(HttpServerConfig.PREVIEW_CHECK_ITEM_DETAIL)) {
            List<PreviewDetectResult> list = (List<PreviewDetectResult>) response;
            if (list != null && list.size() > 0) {
                PreviewDetectResult item = list.get(0);
                setViewData(item);

                // 维修项建议服务
                mDetectSolves = item.getDetectSolves();
                setRepairTag();
                String adviseItemStr = item.getAdviseItem();
                // Saved advice names preselect the suggestions with equal names: "A,B" marks every
                // entry of mDetectSolves named A or B.
                if (!TextUtils.isEmpty(adviseItemStr)) {
                    String[] splitItem = adviseItemStr.split(",");
                    List<String> itemList = Arrays.asList(splitItem);
                    for (String s : itemList) {
                        if (mDetectSolves != null && mDetectSolves.size() > 0) {
                            for (SpDetectSolveResult sr : mDetectSolves) {
                                if (s.equals(sr.getServiceItemName())) {
                                    mSelectAdviseItem.add(sr);
                                }

                            }
                        }
                    }
                }
                // Must be set before the user can pick, since doThisRepairDel,
                // savedDefinePhenomenon and the submit builders branch on it.
                hasSubItems = item.getHasSubItems();// 巡检项结果
                if (item.getHasSubItems() == 0) {
                    // The adapter is created before the data method because that method calls
                    // setNewData on it.
                    setRecyclerViewDetect();
                    doDetectPhenomenon(item);
                } else if (item.getHasSubItems() == 1) {
                    setRecyclerViewDetectItem();
                    doChildDetectItems(item);
                }

                // Shows the guide only while guides are enabled and this screen's flag is not yet
                // set.
                if (GuidePreference.isShowGuideDialog() && !GuidePreference.getAppFlag("isShowPreviewCheckDetail")) {
                    showGuideView();
                }
            }
        } else if (whatUrl.startsWith(HttpServerConfig.PREVIEW_CHECK_REPORT_SAVE)) {
            List<PreviewDefineResult> list = (List<PreviewDefineResult>) response;
            if (list != null && list.size() > 0) {
                PreviewDefineResult item =  list.get(0);
                // Caching the id lets init reuse it for the next item, so later saves update the
                // same report.
                String str = String.valueOf(item.getDetectReportId());
                ACache.get(this).put(Constans.DETECT_REPORT_ID, str);
                List<PreviewDefineResult.SpDetectReportItemSimpleResult> itemIds = item.getItemIds();
                if (itemIds != null && !itemIds.isEmpty()) {
                    for (PreviewDefineResult.SpDetectReportItemSimpleResult simpleResult : itemIds) {
                        // Uploads go to the report item id that the save gave this detectItemId;
                        // without a match nothing is uploaded.
                        if (detectItemId == simpleResult.getDetectItemId()) {
                            doUploadImg(simpleResult.getDetectReportItemId());
                            doUploadVideo(simpleResult.getDetectReportItemId());
                            break;
                        }
                    }
                }
                // Finishes at once with the report id; the uploads go on and report success or
                // failure only by toasts.
                Intent intent = new Intent();
                intent.putExtra(Constans.DETECT_REPORT_ID, item.getDetectReportId());
                setResult(RESULT_OK, intent);
                finish();
            }

        }
        // Every response, handled here or not, is passed to the base class as well.
        return super.onReqSuccess(httpMethod, whatUrl, response);
    }

    /**
     * 第一次进入巡查页面显示
     */
    private void showGuideView() {
        // The flag is set before showing, so the guide appears once; dismissing it opens the
        // second guide on the fault button.
        GuidePreference.setAppFlag("isShowPreviewCheckDetail", true);
        UIUtils.postDelayed(new Runnable() {
            @Override
            public void run() {
                GuideBuilder builder = new GuideBuilder();
                builder.setTargetView(mLytCheck).setAlpha(200).setHighTargetCorner(8).setOverlayTarget(false).setOutsideTouchable(false);
                builder.setOnVisibilityChangedListener(new GuideBuilder.OnVisibilityChangedListener() {
                    @Override
                    public void onShown() {

                    }

                    @Override
                    public void onDismiss() {
                        showBreakGuideView();
                    }
                });
                builder.addComponent(new PreviewCheckDetailComponent());
                Guide guide = builder.createGuide();
                guide.setShouldCheckLocInWindow(true);
                guide.show(PreviewCheckDetailActivity.this);
            }
        }, 500);
    }

    private void showBreakGuideView() {
        GuideBuilder builder = new GuideBuilder();
        builder.setTargetView(mTxtBreakDown).setAlpha(200).setHighTargetCorner(8).setOverlayTarget(false).setOutsideTouchable(false);
        builder.addComponent(new PreviewCheckDetailBreakComponent());
        Guide guide = builder.createGuide();
        guide.setShouldCheckLocInWindow(true);
        guide.show(this);
    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are ignored for all request codes.
        if (resultCode == RESULT_OK) {
            if (requestCode == REQUEST_CODE_VIDEO) {
                doPhotoData(data);
            } else if (requestCode == REQUEST_CODE_PROJECT) {
                doProjectData(data);
            } else if (requestCode == REQUEST_CODE_PHOTO) {
                // The gallery list starts with the local entries, so only a position below their
                // count removes one: with 2 local and 3 server items, position 3 is a server item
                // and nothing is removed.
                int pos = data.getExtras().getInt("photoPosition");
                if (mPhotoVideoList != null && mPhotoVideoList.size() > 0) {
                    if (pos < mPhotoVideoList.size()) {
                        mPhotoVideoList.remove(pos);
                    }
                    setPhotoCount();
                }
                // The count box hides once no local media remain, even if server media exist.
                if (mPhotoVideoList == null || mPhotoVideoList.size() == 0) {
                    mLytPhotoCount.setVisibility(View.GONE);
                }
            }
        }
    }

    @SuppressLint("SetTextI18n")
    private void setPhotoCount() {
        if (mPhotoVideoList != null && mPhotoVideoList.size() > 0) {
            ViewUtil.showImg(mImgPhoto, mPhotoVideoList.get(0));
            mPhotoCount.setText("数量(" + (mPhotoVideoList.size() + mPhotoVideoResetList.size()) + ")");
        }
    }

    /**
     * Turns the picked service items into suggestions, skipping those whose number is already in
     * the grid, and marks the new ones as picked.
     */
    private void doProjectData(Intent data) {
        List<SpServiceItemResult> selectResultItems = (List<SpServiceItemResult>) data.getSerializableExtra("defineCheck");
        List<SpDetectSolveResult> detectSolves = new ArrayList<>();
        for (SpServiceItemResult result : selectResultItems) {
            SpDetectSolveResult solveResult = new SpDetectSolveResult();
            solveResult.setServiceItemName(result.getName());
            solveResult.setServiceItemNo(result.getNo());
            detectSolves.add(solveResult);
            if (mAdapterDetectRepair.getData() != null && mAdapterDetectRepair.getData().size() > 0) {
                for (SpDetectSolveResult s : mAdapterDetectRepair.getData()) {
                    if (s.getServiceItemNo() == result.getNo()) {
                        detectSolves.remove(solveResult);
                        break;
                    }
                }
            }
        }

        mSelectAdviseItem.addAll(detectSolves);

        // The last row, the add entry, is replaced by the new rows and a closing entry named from
        // preview_repair_item, so that entry stays last.
        mAdapterDetectRepair.getData().remove(mAdapterDetectRepair.getData().size() - 1);
        SpDetectSolveResult solveResult2 = new SpDetectSolveResult();
        solveResult2.setServiceItemName(ResourceUtils.getString(R.string.preview_repair_item));
        detectSolves.add(solveResult2);
        mAdapterDetectRepair.addData(detectSolves);
    }
    @SuppressLint("SetTextI18n")
    private void doPhotoData(Intent data) {

        // Type 0 is a photo and type 1 a video, shown by a frame thumbnail; both join the local
        // list and are told apart by the "mp4" suffix at upload.
        String url = data.getStringExtra("result").trim();
        int type = data.getIntExtra("type", 0);
        if (type == 0) {
            ViewUtil.showImg(mImgPhoto, url);
            mPhotoVideoList.add(url);
            setPhotoCount();
            mLytPhotoCount.setVisibility(View.VISIBLE);
        } else if (type == 1) {
            Bitmap bitmap = ThumbnailUtils.createVideoThumbnail(url, 3);
            mImgPhoto.setImageBitmap(bitmap);
            mPhotoVideoList.add(url);
            setPhotoCount();
            mLytPhotoCount.setVisibility(View.VISIBLE);
        }

    }

    /**
     * Appends the custom placeholder as the last row, so a missing list still gives one row; rows
     * the server marked checked (1) are preselected with their suggestions.
     */
    private void doDetectPhenomenon(PreviewDetectResult item) {

        List<SpDetectPhenomenonResult> detectPhenomenons = item.getDetectPhenomenons();
        if (detectPhenomenons == null){
            detectPhenomenons = new ArrayList<>();
        }
        SpDetectPhenomenonResult detectPhenomenonResult = new SpDetectPhenomenonResult();
        detectPhenomenonResult.setDetectPhenomenonDescription(ResourceUtils.getString(R.string.preview_define_phenonmenon));
        detectPhenomenons.add(detectPhenomenonResult);
        if (detectPhenomenons != null && detectPhenomenons.size() > 0) {
            for (SpDetectPhenomenonResult r : detectPhenomenons) {
                if (r.getChecked() == 1){
                    mSelectPhenomenonResult.add(r);
                    doThisRepair(r.getDetectPhenomenonId());
                }
            }
            mAdapterDetect.setNewData(detectPhenomenons);
        }
    }

    /**
     * Same as the flat case for child items; checked phenomena of every child row are preselected
     * with their suggestions.
     */
    private void doChildDetectItems(PreviewDetectResult item) {
        List<SpDetectItemPhenomenonResult> childDetectItems = item.getChildDetectItems();
        if (childDetectItems == null){
            childDetectItems = new ArrayList<>();
        }
        SpDetectItemPhenomenonResult itemPhenomenonResult = new SpDetectItemPhenomenonResult();
        itemPhenomenonResult.setChildItemName(ResourceUtils.getString(R.string.preview_define_phenonmenon));
        childDetectItems.add(itemPhenomenonResult);
        if (childDetectItems.size() > 0) {
            for (SpDetectItemPhenomenonResult r : childDetectItems) {
                List<SpDetectPhenomenonResult> childPhenomenons = r.getChildPhenomenons();
                if (childPhenomenons != null && childPhenomenons.size() > 0) {
                    for (SpDetectPhenomenonResult rr : childPhenomenons) {
                        if (rr.getChecked() == 1){
                            mSelectChild.add(rr);
                            doThisRepair(rr.getDetectPhenomenonId());
                        }
                    }
                }

            }
            mAdapterDetectItem.setNewData(childDetectItems);
        }
    }

    /**
     * 删除建议维修项点位数据
     */
    private void doThisRepairDel(int detectPhenomenonId){
        List<SpDetectSolveResult> solvesList = new ArrayList<>();
        boolean  isDel = false;
        if (hasSubItems == 0) {
            for (SpDetectPhenomenonResult pr : mSelectPhenomenonResult){
                if (mDetectSolves != null && mDetectSolves.size() > 0){
                    for (SpDetectSolveResult result : mDetectSolves){
                        if (!TextUtils.isEmpty(result.getDetectPhenomenonId())){
                            if (pr.getDetectPhenomenonId() == Integer.parseInt(result.getDetectPhenomenonId())){
                                if (!solvesList.contains(result)){
                                    solvesList.add(result);
                                }

                            }
                        }

                    }
                }

            }
        } else if (hasSubItems == 1){
            for (SpDetectPhenomenonResult pr : mSelectChild){
                if (mDetectSolves != null && mDetectSolves.size() > 0){
                    for (SpDetectSolveResult result : mDetectSolves){
                        if (!TextUtils.isEmpty(result.getDetectPhenomenonId())){
                            if (pr.getDetectPhenomenonId() == Integer.parseInt(result.getDetectPhenomenonId())){
                                if (!solvesList.contains(result)){
                                    solvesList.add(result);
                                }
                            }
                        }
                    }
                }
            }
        }

        // Example: dropping id 5, which suggests service 9, while id 6 still suggests 9 keeps that
        // row; rows without a phenomenon id, such as the add-item row, are always kept.
        if (detectSolves != null && detectSolves.size() > 0){
            for (Iterator<SpDetectSolveResult> iterator = detectSolves.iterator();iterator.hasNext();){
                SpDetectSolveResult next = iterator.next();
                if (!TextUtils.isEmpty(next.getDetectPhenomenonId())){
                    int phenomenonId = Integer.parseInt(next.getDetectPhenomenonId());
                    if (detectPhenomenonId == phenomenonId){
                        if (solvesList.size() > 0) {
                            isDel = true;
                            for (SpDetectSolveResult sr : solvesList) {
                                if (next.getServiceItemNo() == sr.getServiceItemNo()) {
                                    isDel = false;
                                    break;
                                }
                            }
                            if (isDel) {
                                iterator.remove();
                            }
                        } else {
                            iterator.remove();
                        }

                    }
                }

            }
        }
        // Shows the remaining rows, or, with none left, rebuilds the grid with only the add-item
        // row.
        if (detectSolves != null && detectSolves.size() > 0){
            mAdapterDetectRepair.setNewData(detectSolves);
        } else {
            setRepairTag();
        }
    }

    /**
     * 建议维修项点位数据
     */
    private void doThisRepair(int detectPhenomenonId) {

        // Adds the suggestions for this phenomenon and all general ones without an id, skipping
        // any already present: with s1 for id 5 and s2 without an id, picking 5 adds s1 and s2.
        if (mDetectSolves != null && mDetectSolves.size() > 0) {
            for (SpDetectSolveResult result : mDetectSolves) {
                if (!TextUtils.isEmpty(result.getDetectPhenomenonId())) {
                    if (detectPhenomenonId == Integer.parseInt(result.getDetectPhenomenonId())) {
                        if (detectSolves != null && detectSolves.size() > 0) {
                            if (!detectSolves.contains(result)) {
                                detectSolves.add(result);
                            }
                        } else if (detectSolves != null) {
                            detectSolves.add(result);
                        }

                    }
                } else {
                    if (detectSolves != null && detectSolves.size() > 0) {
                        if (!detectSolves.contains(result)) {
                            detectSolves.add(result);
                        }
                    } else if (detectSolves != null) {
                        detectSolves.add(result);
                    }
                }
            }
        }

        // Moves the add-item row back to the end after the additions.
        setRepairTag();

    }

    /**
     * Removes every row named like the add-item entry and appends a fresh one, so exactly one
     * stays last, then shows detectSolves in the grid.
     */
    private void setRepairTag(){
        if (detectSolves != null && detectSolves.size() > 0){
            for (Iterator<SpDetectSolveResult> iterator = detectSolves.iterator();iterator.hasNext();){
                SpDetectSolveResult next = iterator.next();
                String define = next.getServiceItemName();
                if (define.equals(ResourceUtils.getString(R.string.preview_define_add_item))) {
                    iterator.remove();
                }
            }
        }
        SpDetectSolveResult solveResult2 = new SpDetectSolveResult();
        solveResult2.setServiceItemName(ResourceUtils.getString(R.string.preview_define_add_item));
        detectSolves.add(solveResult2);
        mAdapterDetectRepair.setNewData(detectSolves);
    }

    /**
     * 图片上传
     */
    private void doUploadImg(int detectReportId) {
        // Only non-mp4 local paths are sent; server media in mPhotoVideoResetList are not sent
        // again.
        if (mPhotoVideoList != null && mPhotoVideoList.size() > 0){
            for (String str : mPhotoVideoList) {
                if (!str.endsWith("mp4")) {
                    mPhotoList.add(str);
                }
            }
        }
        FileServerPathService service = new FileServerPathService();
        // Files are tagged "order_detect" and "pic" and bound to the report item id passed in.
        List<FileUploadParam> files = service.getFileParam("order_detect", "pic", "" + detectReportId, mPhotoList);
        AppHttpUtil.sendFile(this, HttpServerConfig.load_img, files, new HttpRequestInterface() {
            @Override
            public void onSuccess(String response) {
                ToastUtil.showShort("图片上传成功");
            }

            @Override
            public boolean onFile(int code, String message, String response) {
                ToastUtil.showShort("图片上传失败");
                return false;
            }
        });

    }

    /**
     * Each local mp4 is sent with a base64 frame thumbnail under the "video" tag.
     */
    private void doUploadVideo(int detectReportId) {
        if (mPhotoVideoList != null && mPhotoVideoList.size() > 0) {
            for (String str : mPhotoVideoList) {
                if (str.endsWith("mp4")) {
                    Bitmap bitmap = ThumbnailUtils.createVideoThumbnail(str, 3);
                    String imgBlob = CommonUtils.bitmapToBase64(bitmap);
                    VideoResult videoResult = new VideoResult();
                    videoResult.setImgBlob(imgBlob);
                    videoResult.setVideoName(str);
                    mVideoList.add(videoResult);

                }
            }

        }
        FileServerPathService pathService = new FileServerPathService();
        List<FileUploadParam> files = pathService.getFileParamVideo("order_detect", "video", "" + detectReportId, mVideoList);
        AppHttpUtil.sendFile(this, HttpServerConfig.load_video, files, new HttpRequestInterface() {
            @Override
            public void onSuccess(String response) {
                ToastUtil.showShort("视频上传成功");
            }

            @Override
            public boolean onFile(int code, String message, String response) {
                ToastUtil.showShort("视频上传失败");
                return false;
            }
        });

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops messages the dialog or adapter may still have queued for this screen.
        mHandler.removeCallbacksAndMessages(null);
    }

    @SuppressLint("HandlerLeak")
    private class MyHandler extends Handler {

        private WeakReference<PreviewCheckDetailActivity> mWeakReference;

        public MyHandler(PreviewCheckDetailActivity activity) {
            mWeakReference = new WeakReference<>(activity);
        }

        @Override
        public void dispatchMessage(Message msg) {
            super.dispatchMessage(msg);
            // The message is ignored once the screen has been collected.
            PreviewCheckDetailActivity activity = mWeakReference.get();
            if (activity != null) {
                switch (msg.what) {
                    case 1:
                        // Message 1 carries a child phenomenon that was tapped.
                        SpDetectPhenomenonResult item = (SpDetectPhenomenonResult) msg.obj;
                        doChildDetect(item);
                        break;
                    case R.id.btn_save:
                        Bundle bundle = (Bundle) msg.obj;
                        // The kind is stored before saveDefinePhenomenon runs, since it compares
                        // the selection against it; a missing value counts as normal (0).
                        phenomenonType = bundle.getInt("phenomenonType", 0);
                        String phenomenon = bundle.getString("phenomenon");
                        saveDefinePhenomenon(phenomenon);
                        break;
                    case R.id.btn_delete:
                        deleteDefinePhenomenon();
                        break;
                    default:
                        break;
                }
            }
        }
    }

}

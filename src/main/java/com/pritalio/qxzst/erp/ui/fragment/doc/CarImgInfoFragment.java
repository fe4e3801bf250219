/*
 * Shows the current car's pictures in a three-column grid whose first cell is an add-photo button,
 * and uploads each newly taken photo. initView builds mImageList with the button's drawable id at
 * index 0, followed by server URLs read from ErpMap, and hands that list to SingleImgAdapter. The
 * click listener and doTakePhoto both rely on that index-0 slot. Tapping the button starts photo
 * capture when the user may edit car info, and tapping a picture opens a slider over every entry
 * except the button.
 */
package com.pritalio.qxzst.erp.ui.fragment.doc;

import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

import butterknife.BindView;

import com.jph.takephoto.model.TImage;
import com.pritalio.qxzst.erp.R;
import com.pritalio.qxzst.erp.common.cache.ErpMap;
import com.pritalio.qxzst.erp.common.cache.UserSingle;
import com.pritalio.qxzst.erp.common.config.HttpServerConfig;
import com.pritalio.qxzst.erp.model.FileUploadParam;
import com.pritalio.qxzst.erp.service.HttpRequestInterface;
import com.pritalio.qxzst.erp.service.android_service.FileServerPathService;
import com.pritalio.qxzst.erp.ui.adapter.common.SingleImgAdapter;
import com.pritalio.qxzst.erp.ui.base.fragment.TabLazyFragment;
import com.pritalio.qxzst.erp.ui.dialog.ImageSliderDialog;
import com.pritalio.qxzst.erp.util.AppHttpUtil;
import com.pritalio.qxzst.erp.util.MobileUtil;
import com.pritalio.qxzst.erp.util.ResourceUtils;
import com.pritalio.qxzst.erp.util.ToastUtil;
import com.pritalio.qxzst.erp.util.storage.SPUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 车辆图片
 */
public class CarImgInfoFragment extends TabLazyFragment {

    @BindView(R.id.carImgs)
    GridView carImgs;

    /**
     * Backing list shared with the adapter; index 0 holds the add-button drawable id as a string,
     * and picture paths follow it.
     */
    List<String> mImageList;

    SingleImgAdapter singleWDImgAdapter;


    @Override
    public int setLayoutId() {
        return R.layout.doc_car_img;
    }

    @Override
    public void init() {
        initView();
    }

    @Override
    public boolean updateFragmentUI(Object obj) {
        return false;
    }


    /**
     * 初始化视图
     */
    private void initView() {

        final int space = ResourceUtils.getPixelSize(R.dimen.ImageSpaceSize);
        // Cell width for three columns with two gaps: a 1080 px screen and a 15 px space give
        // (1080 - 30) / 3 = 350 px.
        int weight = (MobileUtil.getScreenWidth() - space * 2) / 3;
        mImageList = new ArrayList<>();
        mImageList.add(String.valueOf(R.drawable.t3_tianjiazhaopian));

        String pics = (String) ErpMap.getValue("carImgs");
        FileServerPathService service = new FileServerPathService();

        List<String> carImgpaths = service.getUrl(HttpServerConfig.load_img, pics);

        // URLs are appended only when ErpMap held a value; with none, the grid shows just the add
        // button.
        if(pics!=null){
            mImageList.addAll(carImgpaths);
        }
        singleWDImgAdapter = new SingleImgAdapter(mImageList, weight);
        carImgs.setAdapter(singleWDImgAdapter);

        initListener();
    }

    private void initListener() {
        carImgs.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (0 == position) {// 点击拍照按钮
                    if (UserSingle.getInstance().editCarInfoAble()) {
                        onPickFromGalleryCapture();
                    } else {
                        showRemaindDialog(-1, "您没有编辑权限");
                    }
                } else {
                    // The list is copied before index 0 is dropped, so the adapter's own list
                    // keeps its add button.
                    List<String> screenImg = new ArrayList<>();
                    screenImg.addAll(mImageList);
                    screenImg.remove(0);
                    ImageSliderDialog dialog = new ImageSliderDialog(CarImgInfoFragment.this.getHoldingActivity(), screenImg, false);
                    dialog.show();
                }
            }
        });
    }

    @Override
    public void doTakePhoto(ArrayList<TImage> images) {

        super.doTakePhoto(images);

        if(images!=null&&images.size()>0){

            // Only the first returned image is used; its local path is appended before the upload
            // starts, so the grid shows it whatever the upload outcome.
            String pic = images.get(0).getOriginalPath();

            mImageList.add(pic);
            singleWDImgAdapter.notifyDataSetChanged();
            FileServerPathService service = new FileServerPathService();
            List<String> img = new ArrayList<>();
            img.add(pic);
            // The upload params tie the file to the car whose UUID is stored under CAR_UUID; a
            // null result skips the upload.
            final List<FileUploadParam> files = service.getFileParam("car", "pic", SPUtil.readSP("CAR_UUID"), img);

            if(files!=null){


            AppHttpUtil.sendFile (getHoldingActivity(), HttpServerConfig.load_img, files, new HttpRequestInterface() {

                @Override
                public void onSuccess(String response) {
                    ToastUtil.showShort("图片上传成功");
                }

                @Override
                public boolean onFile(int what, String url, String msg) {
                    ToastUtil.showShort("图片上传失败");
                    return false;
                }
            });}
        }
    }
}

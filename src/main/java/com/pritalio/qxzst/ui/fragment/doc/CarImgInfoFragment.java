/*
 * Shows the car's photos in a three-column grid and uploads new ones. onCreateView fills
 * imagePaths with a fixed first entry, followed by the URLs split from the "carImgs" session value
 * that CarBaseInfoFragment stores. onActivityResult appends a returned image path to the same
 * list, refreshes the adapter and uploads that single file.
 */
package com.pritalio.qxzst.ui.fragment.doc;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.pritalio.qxzst.app.session.SessionManager;
import com.pritalio.qxzst.app.session.SessionStore;
import com.pritalio.qxzst.util.HttpClient;
import com.pritalio.qxzst.util.ResourceUtil;
import com.pritalio.qxzst.util.ScreenUtils;
import com.pritalio.qxzst.erp.R;
import com.pritalio.qxzst.erp.model.FileUploadParam;
import com.pritalio.qxzst.service.android_service.ImageListBuilder;
import com.pritalio.qxzst.ui.adapter.ImageAdapter;
import com.pritalio.qxzst.erp.ui.base.fragment.TabMenuFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 车辆照片
 */
public class CarImgInfoFragment extends TabMenuFragment {

	// 车辆图片列表
	@ViewInject(R.id.carImgs)
	GridView carImgGrid;

	// 图片路径列表
	List<String> imagePaths;
	
	/**
	 * Adapter over imagePaths; because it holds that same list, adding to imagePaths and notifying
	 * is enough to refresh the grid.
	 */
	ImageAdapter imageAdapter;

	private void setupGridListener() {
		// 图片点击监听器
		carImgGrid.setOnItemClickListener(new ImageItemClickListener(this));
	}

	@Override
	public boolean handleMessage(Object message) {
		return false;
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Runs for any request or result code; only imagePath decides whether anything happens.
		if (imagePath != null) {
			imagePaths.add(imagePath);
			imageAdapter.notifyDataSetChanged();
			
			// 图片构建器
			ImageListBuilder ilb = new ImageListBuilder();
			// 图片路径
			List<String> imagePathsList = new ArrayList<String>();
			imagePathsList.add(imagePath);
			// 图片构建
			List<FileUploadParam> imageFileList = ilb.buildUploadParams("car",
					"pic", SessionManager.getInstance().getCurrentCar().getCarUuid().toString(),
					imagePathsList);
			// Nothing is uploaded when the builder returns null, and the upload is given no
			// callback.
			if (imageFileList != null) {
				HttpClient
						.uploadFiles("imageList", imageFileList,
								null, ApiUrls.IMAGE_URL);
			}
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View rootView = inflater.inflate(R.layout.doc_car_img, null);
		ViewUtils.inject(this, rootView);

		int spaceSize = ResourceUtil.getDimensionPixelSize(R.dimen.ImageSpaceSize);
		// Cell width is the screen width minus two gaps, split three ways with integer division: a
		// 1080 px screen and 10 px gap give (1080 - 20) / 3 = 353.
		int gridSize = (ScreenUtils.getScreenWidth() - (2 * spaceSize)) / 3;

		// 初始化图片数组
		imagePaths = new ArrayList<String>();
		// 初始化添加图片Id
		imagePaths.add("2130837506");
		
		String imgStr = (String) SessionStore.get("carImgs");
		
		ImageListBuilder ilb = new ImageListBuilder();
		// The split runs even when imgStr is null, but its result is only added below for a
		// non-null value.
		List<String> list = ilb.splitImageUrls(ApiUrls.IMAGE_URL, imgStr);
 
		if (imgStr != null) {
			imagePaths.addAll(list);
		}

		imageAdapter = new ImageAdapter(imagePaths, gridSize);
		carImgGrid.setAdapter(imageAdapter);

		setupGridListener();
 
		return rootView;
	}

}

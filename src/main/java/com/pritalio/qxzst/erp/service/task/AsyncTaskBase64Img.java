/*
 * Converts each PartInfo's image data into a local image file on a background thread, stores the
 * returned path back on that PartInfo, then notifies the callback on the UI thread.
 */
package com.pritalio.qxzst.erp.service.task;

import android.os.AsyncTask;

import com.pritalio.qxzst.erp.model.PartInfo;
import com.pritalio.qxzst.erp.service.CallBackInterface;
import com.pritalio.qxzst.erp.util.BitmapUtil;

import java.util.List;

public class AsyncTaskBase64Img extends AsyncTask<Object, Void, Integer> {
	private CallBackInterface callBack;
	public AsyncTaskBase64Img(CallBackInterface callBack) {
		this.callBack = callBack;
	}

	@Override
	protected Integer doInBackground(Object... params) {
		//参数解析
		List<PartInfo> partInfos = (List<PartInfo>) params[0];
		if(partInfos != null) {
			for(PartInfo partInfo : partInfos) {
				String path = BitmapUtil.stringtoBitmap(partInfo.getImageFile(), System.currentTimeMillis()+"");
				partInfo.setImgPath(path);
			}
		}

		return 0;
	}

	@Override
	protected void onPostExecute(Integer result) {
		super.onPostExecute(result);

		if(callBack != null) {
			// The callback receives null; callers read the new paths from the same PartInfo
			// objects they passed in.
			callBack.callBack(null);
		}
	}
}

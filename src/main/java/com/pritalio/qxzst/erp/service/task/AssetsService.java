/*
 * Copies bundled asset images into the app's private files directory and builds paths back to the
 * copied files. copyAssetsImgToLocal() lists each of the asset folders video, car and other, and
 * copy streams every entry into one shared img/ directory, prefixing each file name with its
 * folder's prefix instead of making subfolders. The static path getters rebuild those same names,
 * so they only point at real files after the copy has run.
 */
package com.pritalio.qxzst.erp.service.task;

import android.content.res.AssetManager;

import com.pritalio.qxzst.erp.app.XDYApplication;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class AssetsService {

	/**
	 * File-name prefixes that keep the three asset folders apart inside the shared img/ directory;
	 * the path getters below depend on them matching.
	 */
	private static String sp = "sp_";
	private static String car = "car_";
	private static String other = "other_";

	/**
	 * Example: with assets "car" and folder "car_", the entry "abc.png" is copied from car/abc.png
	 * to files/img/car_abc.png. Returns true even when listing fails, in which case imgs stays
	 * null and nothing is copied.
	 */
	public boolean copyAssetsImgToLocal(String assets, String folder) {
	    /*获取assets目录下的所有文件及目录名*/
		AssetManager assetManager = XDYApplication.getInstance().getResources().getAssets();
		String imgs[] = null;
		try {
			imgs = assetManager.list(assets);
		} catch (IOException e) {
			e.printStackTrace();
		}

        String filePath = XDYApplication.getInstance().getFilesDir().getAbsolutePath() + File.separator + "img/";
        File file = new File(filePath);
        // mkdirs creates img/ on first run so the output streams can open their files.
        if(!file.exists()){
            file.mkdirs();
        }

        if(imgs != null) {
            for (int i = 0; i < imgs.length; i++) {
                copy(assets + "/" + imgs[i], filePath + folder + imgs[i]);
            }
        }

		return true;
	}

	public boolean copyAssetsImgToLocal() {

		copyAssetsImgToLocal("video", sp);
		copyAssetsImgToLocal("car", car);
		copyAssetsImgToLocal("other", other);

		return true;
	}

	/**
	 * Streams one asset to a file in 8192-byte chunks until read returns -1, overwriting any
	 * existing file; returns false on any IOException.
	 */
	public boolean copy(String fileFrom, String fileTo) {

		AssetManager assetManager = XDYApplication.getInstance().getResources().getAssets();
		File file = new File(fileTo);
		InputStream inputStream = null;
		FileOutputStream outputStream = null;
		try {
			inputStream = assetManager.open(fileFrom);
			byte[] buffer = new byte[8192];
			outputStream = new FileOutputStream(file);
			int len;
			while ((len = inputStream.read(buffer)) != -1) {
				outputStream.write(buffer, 0, len);
			}
			outputStream.close();
			inputStream.close();
			return true;
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			if (inputStream != null) {
				try {
					inputStream.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
			if (outputStream != null) {
				try {
					outputStream.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
		return false;
	}

	/**
	 * Resolves the file written for asset car/<carSign>.png, e.g. "abc" gives
	 * files/img/car_abc.png.
	 */
	public static String getImgCarSignPath(String carSign) {
		return XDYApplication.getInstance().getFilesDir().getAbsolutePath() + File.separator + "img/" + car
				+ carSign + ".png";
	}

	public static String getOtherFilePath(String file) {
		return XDYApplication.getInstance().getFilesDir().getAbsolutePath() + File.separator + "img/" + other
				+ file;
	}
}

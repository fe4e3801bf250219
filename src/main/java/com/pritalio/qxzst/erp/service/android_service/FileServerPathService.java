/*
 * Turns path strings into download URLs and into FileUploadParam upload descriptors. getUrl splits
 * a comma-separated string and puts a base URL in front of each relative entry. Each list builder
 * wraps every usable path in a FileUploadParam and tags it with a fixed form key: "imageList",
 * "videoList", "certList" or "voiceList". The list builders return null instead of an empty list.
 * The single-path getFileParam wraps its argument in a one-element list and delegates to the list
 * version.
 */
package com.pritalio.qxzst.erp.service.android_service;

import android.text.TextUtils;

import com.pritalio.qxzst.erp.model.FileUploadParam;
import com.pritalio.qxzst.erp.model.VideoResult;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class FileServerPathService {
	public List<String> getUrl(String url, String paths) {
		// Stays null when paths is null or empty, so callers get null rather than an empty list in
		// that case.
		List<String> strs = null;
		if (!TextUtils.isEmpty(paths)) {
			String[] folders = paths.split(",");
			strs = new ArrayList<String>();
			for (int i = 0; i < folders.length; i++) {
				// Each entry is trimmed before it is tested and stored, and blank entries are
				// dropped. For example, url "base/" and paths " a.jpg, /x.png,," give
				// ["base/a.jpg", "/x.png"].
				if (!TextUtils.isEmpty(folders[i].trim())) {
					// An entry starting with "/" is treated as already complete and gets no
					// prefix; the prefix is joined with no separator added.
					if (folders[i].trim().startsWith("/")) {
						strs.add(folders[i].trim());
					} else {
						strs.add(url + folders[i].trim());
					}
				}
			}
		}
		return strs;
	}

	public List<FileUploadParam> getFileParam(String source, String type,
			String sourceId, List<String> paths) {
		List<FileUploadParam> fileParams = new ArrayList<FileUploadParam>();
		for (String path : paths) {
			// Skips null and exact empty strings, but a whitespace-only path still produces a
			// param.
			if (path == null || "".equals(path))
				continue;
			FileUploadParam fileParam = new FileUploadParam();
			fileParam.setSource(source);
			fileParam.setType(type);
			fileParam.setSourceFile(new File(path));
			fileParam.setSourceId(sourceId);
			fileParam.setKey("imageList");
			fileParams.add(fileParam);
		}
		// An input with no usable paths gives null, so every caller must check for null before
		// iterating.
		if (fileParams.size() == 0) {
			fileParams = null;
		}
		return fileParams;
	}

	public List<FileUploadParam> getFileParamVideo(String source, String type,
			String sourceId, List<VideoResult> paths) {
		List<FileUploadParam> fileParams = new ArrayList<FileUploadParam>();
		for (VideoResult path : paths) {
			if (path == null || "".equals(path))
				continue;
			FileUploadParam fileParam = new FileUploadParam();
			fileParam.setSource(source);
			fileParam.setType(type);
			// The file comes from the video name, and the thumbnail blob is carried along on the
			// same param.
			fileParam.setSourceFile(new File(path.getVideoName()));
			fileParam.setSourceId(sourceId);
			fileParam.setKey("videoList");
			fileParam.setImgBlob(path.getImgBlob());
			fileParams.add(fileParam);
		}
		if (fileParams.size() == 0) {
			fileParams = null;
		}
		return fileParams;
	}

	public List<FileUploadParam> getFileParam(String source, String type,
			String sourceId, String path) {
		// A null or empty path is filtered out by the delegate, so this overload then returns
		// null.
		List<String> paths = new ArrayList<String>();
		paths.add(path);
		return getFileParam(source, type, sourceId, paths);
	}

	public List<FileUploadParam> getCertFileParam(String source, String type,
			String sourceId, List<String> paths) {
		List<FileUploadParam> fileParams = new ArrayList<FileUploadParam>();
		for (String path : paths) {
			// Only the exact empty string is skipped here; null entries are not tested for.
			if ("".equals(path))
				continue;
			FileUploadParam fileParam = new FileUploadParam();
			fileParam.setSource(source);
			fileParam.setType(type);
			fileParam.setSourceFile(new File(path));
			fileParam.setSourceId(sourceId);
			fileParam.setKey("certList");
			fileParams.add(fileParam);
		}
		if (fileParams.size() == 0) {
			fileParams = null;
		}
		return fileParams;
	}

	public List<FileUploadParam> getVoiceFileParam(String source, String type,
			String sourceId, List<String> paths) {
		List<FileUploadParam> fileParams = new ArrayList<FileUploadParam>();
		for (String path : paths) {
			if ("".equals(path))
				continue;
			FileUploadParam fileParam = new FileUploadParam();
			fileParam.setSource(source);
			fileParam.setType(type);
			fileParam.setSourceFile(new File(path));
			fileParam.setSourceId(sourceId);
			fileParam.setKey("voiceList");
			fileParams.add(fileParam);
		}
		if (fileParams.size() == 0) {
			fileParams = null;
		}
		return fileParams;
	}
}

/*
 * Prepares uploads on a NoHttp request. toimgPath puts a download prefix in front of relative
 * paths. toFileParamNoHttp writes each FileUploadParam's non-null fields as indexed form fields
 * named key[i].field. It then prepares the file: image extensions are compressed; other files,
 * except those ending in mp3 or mp4, are renamed to .PNG and compressed. Finally it attaches the
 * file as a FileBinary part and collects each attached binary in the returned list.
 */
package com.pritalio.qxzst.erp.service.android_service;

import com.pritalio.qxzst.erp.model.FileUploadParam;
import com.pritalio.qxzst.erp.util.FileUtil;
import com.yanzhenjie.nohttp.Binary;
import com.yanzhenjie.nohttp.FileBinary;
import com.yanzhenjie.nohttp.rest.Request;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class LoadFileService {

	public List<String> toimgPath(String downPath,List<String> source){
		List<String> newPath=new ArrayList<String>();
		for(String path:source){
			// Paths beginning with "/" are kept; others get downPath prepended with no separator
			// inserted.
			if(!path.startsWith("/")){
				newPath.add(downPath + path);
			}else{
				newPath.add(path);
			}
		}
		return newPath;
		
	}
	
	public List<Binary> toFileParamNoHttp(List<FileUploadParam> certList,Request<String> request){
		List<Binary> binaries = new ArrayList<Binary>();
		ImgCompressService imgService=new ImgCompressService();
		for (int i = 0; i < certList.size(); i++) {
			FileUploadParam file = certList.get(i);
			if (file.getId() != null) {
				// The index is the element's position in certList. For the third "imageList"
				// element, this gives "imageList[2].id".
				request.add(file.getKey() + "[" + i + "].id", file.getId());
			}
			if (file.getSource() != null) {
				request.add(file.getKey() + "[" + i + "].source",
						file.getSource());
			}
			if (file.getSourceId() != null) {
				request.add(file.getKey() + "[" + i + "].sourceId",
						file.getSourceId());
			}
			if (file.getType() != null) {
				request.add(file.getKey() + "[" + i + "].type", file.getType());
			}
			// The description field is sent under the name "remark".
			if (file.getDiscription() != null) {
				request.add(file.getKey() + "[" + i + "].remark",
						file.getDiscription());
			}
			
			if(file.getImgBlob()!=null){
				request.add(file.getKey() + "[" + i + "].imgBlob",
						file.getImgBlob());
			}
			
			if (file.getSourceFile() != null) {
				String filename = file.getSourceFile().getPath();

				if (filename != null) {
					// The match is case-sensitive on these six spellings, so a ".Jpg" file falls
					// through to the rename branch.
					if (filename.endsWith(".png")
							|| filename.endsWith(".PNG")
							|| filename.endsWith(".JPG")
							|| filename.endsWith(".jpg")
							|| filename.endsWith(".jpeg")
							|| filename.endsWith(".JPEG")) {
						
						// Compression is given only the path; the same File object is attached
						// further down.
						imgService.compressImg(file.getSourceFile().getPath());
						
					}else if(filename.endsWith("mp3")){
						file.setSourceFile(file.getSourceFile());
					}
					else if(filename.endsWith("mp4")){
						file.setSourceFile(file.getSourceFile());
					}
					else {
						// other files are renamed to .PNG and compressed as images
						String oldPath=file.getSourceFile().getPath();
						int dot=oldPath.lastIndexOf(".");
						// The dot only counts as an extension when it comes after the last path
						// separator. "/d/x.gif" becomes "/d/x.PNG", and "/a.b/photo" becomes
						// "/a.b/photo.PNG".
						String fileName=(dot>oldPath.lastIndexOf(File.separatorChar) ? oldPath.substring(0,dot) : oldPath) + ".PNG";
						// The file on disk is renamed first, and the param is then pointed at the
						// new name so the upload uses it.
						FileUtil.renameFile(file.getSourceFile().getPath(), fileName);
						file.setSourceFile(new File(fileName));
						imgService.compressImg(file.getSourceFile().getPath());
					}
				}
				Binary fileBinary=new FileBinary(file.getSourceFile());
				// The part name is the type plus the index, not the form key. Type "car" at index
				// 1 gives "car1".
				request.add(file.getType()+i,fileBinary);
				binaries.add(fileBinary);
			}
		}
		
		return binaries;
	}
}

/*
 * Groups the values of one file upload: an Integer id, the strings key, source, sourceId, type,
 * discription and imgBlob, and a java.io.File in sourceFile. Accessors only, with no validation,
 * so every field is null until set.
 */
package com.pritalio.qxzst.erp.model;

import java.io.File;

public class FileUploadParam {
    private Integer id;
    private String key;
    private String source;
    private String sourceId;
    private String type;
    private String discription;
    /**
     * A String, so any binary content must already be text when it is set here.
     */
    private String imgBlob;
    /**
     * Holds only a File reference; nothing here opens or checks the file, so the path may not
     * exist.
     */
    private File sourceFile;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public String getSourceId() {
        return sourceId;
    }

    public void setSourceId(String sourceId) {
        this.sourceId = sourceId;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getDiscription() {
        return discription;
    }

    public void setDiscription(String discription) {
        this.discription = discription;
    }

    public String getImgBlob() {
        return imgBlob;
    }

    public void setImgBlob(String imgBlob) {
        this.imgBlob = imgBlob;
    }

    public File getSourceFile() {
        return sourceFile;
    }

    public void setSourceFile(File sourceFile) {
        this.sourceFile = sourceFile;
    }
}

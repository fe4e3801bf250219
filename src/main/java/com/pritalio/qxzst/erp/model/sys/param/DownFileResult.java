/*
 * Carries the state of a file download as four plain values: the file length, the bytes read so
 * far, an int process value and a long downSpeed value.
 */
package com.pritalio.qxzst.erp.model.sys.param;

public class DownFileResult {
    private long fileLength;
    private long totalRead;
    /**
     * No code here keeps process in step with totalRead and fileLength, so whoever sets one of
     * them must set the others.
     */
    private int process;
    private long downSpeed;

    public long getFileLength() {
        return fileLength;
    }

    public void setFileLength(long fileLength) {
        this.fileLength = fileLength;
    }

    public long getTotalRead() {
        return totalRead;
    }

    public void setTotalRead(long totalRead) {
        this.totalRead = totalRead;
    }

    public int getProcess() {
        return process;
    }

    public void setProcess(int process) {
        this.process = process;
    }

    public long getDownSpeed() {
        return downSpeed;
    }

    public void setDownSpeed(long downSpeed) {
        this.downSpeed = downSpeed;
    }
}

/*
 * Reports the state of a download as four numbers: bytes read so far, a progress value, the speed
 * and the total file length. All are primitives that read 0 until set, and none is worked out from
 * the others here.
 */
package com.pritalio.qxzst.model.sys.param;

/**
 * 下载结果
 */
public class DownFileResult {
	/**已读取数量*/
	private long totalRead;
	/**下载进度*/
	private int process;
	/**下载速度*/
	private long downSpeed;
	/**文件总大小*/
	private long fileLength;

	public long getDownSpeed() {
		return downSpeed;
	}
	public long getFileLength() {
		return fileLength;
	}
	/**
	 * process is an int that is stored as set, not computed from totalRead and fileLength; any
	 * percentage has to be calculated by the caller before setting it.
	 */
	public int getProcess() {
		return process;
	}
	public long getTotalRead() {
		return totalRead;
	}
	public void setDownSpeed(long downSpeed) {
		this.downSpeed = downSpeed;
	}
	public void setFileLength(long fileLength) {
		this.fileLength = fileLength;
	}
	public void setProcess(int process) {
		this.process = process;
	}
	public void setTotalRead(long totalRead) {
		this.totalRead = totalRead;
	}
}

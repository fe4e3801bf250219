/*
 * Callback contract between a voice-recording and text input component and the screen that hosts
 * it. The component reports recording lifecycle changes (init, start, stop, manual cancel),
 * playback pause and resume, and edit-mode changes. It also forwards user actions such as sending
 * text, deleting an emoji or sending a custom emoji by index and path. Implementers handle each
 * notice and free their resources in release.
 */
package com.pritalio.qxzst.erp.service;

/**
 * 功能: 显示接口
 */
public interface OnRecordLinstener {

    /**
     * 语音状态改变时候回调
     */
    public void OnInEditMode();

    /**
     * 功能描述：通知恢复播放通知接口
     */
    public void onResume();

    /**
     * 功能描述：通知暂停播放通知接口
     */
    public void onPause();

    /**
     * 功能描述：语音已经初始化完成通知接口
     */
    public void OnVoiceRcdInitReuqest();
    /**
     * 功能描述：开始录制通知接口
     */
    public void OnVoiceRcdStartRequest();

    /**
     * 功能描述：结束录制通知接口
     */
    public void OnVoiceRcdStopRequest();

    /**
     * 功能描述：手动取消录制通知接口
     */
    public void OnVoiceRcdCancelRequest();

    /**
     * 功能描述：更新TextOut通知接口
     * @param text
     */
    public void OnUpdateTextOutBoxRequest(CharSequence text);

    /**
     * 功能描述：发送文本消息通知接口
     * @param text
     */
    public void OnSendTextMessageRequest(CharSequence text);

    /**
     * 功能描述：删除emoji通知接口
     */
    public void OnEmojiDelRequest();

    /**
     * 功能描述：发送自定义emoji通知接口
     *
     * @param idx emoji索引
     */
    public void OnSendCustomEmojiRequest(int idx, String path);

    public void release();
}

/*
 * Bean for playing a voice clip: a URL, a process value, a status and a millsTime duration, with
 * plain accessors.
 */
package com.pritalio.qxzst.erp.model.workshop;

public class VoicePlayResult {
    private String voiceUrl;
    /**
     * The only field with a start value, so a new result reports process 0 while status and
     * millsTime stay null.
     */
    private Integer process = 0;
    private Integer status;
    private Integer millsTime;

    public String getVoiceUrl() {
        return voiceUrl;
    }

    public void setVoiceUrl(String voiceUrl) {
        this.voiceUrl = voiceUrl;
    }

    public Integer getProcess() {
        return process;
    }

    public void setProcess(Integer process) {
        this.process = process;
    }

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public Integer getMillsTime() {
        return millsTime;
    }

    public void setMillsTime(Integer millsTime) {
        this.millsTime = millsTime;
    }
}

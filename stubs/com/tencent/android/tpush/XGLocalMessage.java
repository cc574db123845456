/*
 * Stand-in for the XG push SDK (a local notification). A push server is not rebuilt here; see XGPushManager.
 */
package com.tencent.android.tpush;

public class XGLocalMessage {
    int type = 1;
    String title = "";
    String content = "";
    String date = "";
    String hour = "00";
    String min = "00";
    long builderId;
    int action_type = 1;
    String activity;
    String url;
    String intent;
    String ring_raw;
    String packageDownloadUrl;

    public void setType(int type) { this.type = type; }

    public void setTitle(String title) { this.title = title; }

    public void setContent(String content) { this.content = content; }

    /** The day in the form yyyyMMdd. */
    public void setDate(String date) { this.date = date; }

    public void setHour(String hour) { this.hour = hour; }

    public void setMin(String min) { this.min = min; }

    public void setBuilderId(long builderId) { this.builderId = builderId; }

    public void setAction_type(int action_type) { this.action_type = action_type; }

    public void setActivity(String activity) { this.activity = activity; }

    public void setUrl(String url) { this.url = url; }

    public void setIntent(String intent) { this.intent = intent; }

    public void setRing_raw(String ring_raw) { this.ring_raw = ring_raw; }

    public void setPackageDownloadUrl(String packageDownloadUrl) { this.packageDownloadUrl = packageDownloadUrl; }
}

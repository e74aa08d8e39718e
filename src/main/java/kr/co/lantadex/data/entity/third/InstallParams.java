/*
 * Holds install-attribution values (campaign, channel, source, creative, referrer id and an os
 * that starts as "android") and turns them into a request parameter map. toParams nests the
 * non-null values, plus an optional category, under a single "trace" key. The static deepLink is
 * one shared value for the whole process, not part of each instance.
 */
package kr.co.lantadex.data.entity.third;

import android.net.Uri;

import com.google.gson.annotations.SerializedName;

import java.util.HashMap;

import kr.co.lantadex.data.json.GsonHolder;

public class InstallParams {

    /**
     * Static, so every instance and caller sees the same value.
     */
    public static Uri deepLink;

    /**
     * Defaults to "android", so "os" appears in the trace map unless it is set to null.
     */
    private String os = "android";
    private String campaign;
    private String channel;
    private String source;
    private String creative;
    /**
     * Written to JSON under "referrer_external_user_id"; no getter exists, so only toParams and
     * toJson read it.
     */
    @SerializedName("referrer_external_user_id")
    private String referrerExternalUserId;

    public InstallParams() {
    }

    public InstallParams(String campaign, String channel, String source, String creative) {
        this.campaign = campaign;
        this.channel = channel;
        this.source = source;
        this.creative = creative;
    }

    public String getOs() {
        return os;
    }

    public void setOs(String os) {
        this.os = os;
    }

    public String getCampaign() {
        return campaign;
    }

    public void setCampaign(String campaign) {
        this.campaign = campaign;
    }

    public String getChannel() {
        return channel;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public String getCreative() {
        return creative;
    }

    public void setCreative(String creative) {
        this.creative = creative;
    }

    public void setReferrerExternalUserId(String referrerExternalUserId) {
        this.referrerExternalUserId = referrerExternalUserId;
    }

    /**
     * Leaves out each null value rather than sending it as null. For example, category "share"
     * with only the default os set gives {"trace": {"category": "share", "os": "android"}}. The
     * outer map always has exactly the one "trace" entry, even when trace is empty.
     */
    public HashMap<String, Object> toParams(String category) {
        HashMap<String, String> trace = new HashMap<>();
        if (category != null) {
            trace.put("category", category);
        }
        if (channel != null) {
            trace.put("channel", channel);
        }
        if (campaign != null) {
            trace.put("campaign", campaign);
        }
        if (source != null) {
            trace.put("source", source);
        }
        if (referrerExternalUserId != null) {
            trace.put("referrer_external_user_id", referrerExternalUserId);
        }
        if (creative != null) {
            trace.put("creative", creative);
        }
        if (os != null) {
            trace.put("os", os);
        }

        HashMap<String, Object> params = new HashMap<>();
        params.put("trace", trace);

        return params;
    }

    public String toJson() {
        return GsonHolder.gson.toJson(this);
    }

}

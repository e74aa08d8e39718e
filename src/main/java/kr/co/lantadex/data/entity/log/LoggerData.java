/*
 * Describes one analytics event: category, action, optional label, the time it was created and a
 * Data holder of payloads. toParams flattens it into a request parameter map, formatting the time
 * for the server and letting Data build its own nested map. CardRequestLogger, for one, adds a
 * payload to Data before passing the event to AnalyticsLogger. Parceling is handled by the
 * GsonCreator in CREATOR.
 */
package kr.co.lantadex.data.entity.log;

import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.Date;
import java.util.HashMap;

import kr.co.lantadex.data.entity.core.AbstractParcel;
import kr.co.lantadex.data.json.GsonCreator;
import kr.co.lantadex.util.DateUtils;
import kr.co.lantadex.util.text.StringUtils;

public class LoggerData extends AbstractParcel {

    /**
     * Parcelable factory built from the class itself, so reading from a parcel goes through
     * GsonCreator rather than a hand-written constructor.
     */
    public static final Parcelable.Creator<LoggerData> CREATOR = new GsonCreator<>(LoggerData.class);

    private String category;
    private String action;
    private String label;

    @SerializedName("event_time")
    private Date eventTime;
    private Data data;

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public String getAction() {
        return action;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public Date getEventTime() {
        return eventTime;
    }

    public void setEventTime(Date eventTime) {
        this.eventTime = eventTime;
    }

    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }

    public LoggerData(String category, String action) {
        this(category, action, null);
    }

    /**
     * Stamps the current time and an empty Data, so data is non-null after construction; toParams
     * calls data.toParams without a check and needs it to stay non-null.
     */
    public LoggerData(String category, String action, String label) {
        this.category = category;
        this.action = action;
        this.label = label;
        this.eventTime = new Date();
        this.data = new Data();
    }

    public HashMap<String, Object> toParams() {
        HashMap<String, Object> params = new HashMap<>();
        // The event time is always sent, converted with DateUtils.convertServerFormat.
        params.put("event_time", DateUtils.convertServerFormat(getEventTime()));
        // Text fields that StringUtils.isEmpty rejects are left out rather than sent, so an event
        // built with the two-argument constructor has no "label" key.
        if (!StringUtils.isEmpty(category)) params.put("category", category);
        if (!StringUtils.isEmpty(action)) params.put("action", action);
        if (!StringUtils.isEmpty(label)) params.put("label", label);
        params.put("data", data.toParams());

        return params;
    }
}

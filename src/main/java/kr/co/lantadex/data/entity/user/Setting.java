/*
 * Represents one user setting as a tag and a string value, with created/updated timestamps. put
 * applies a known tag to local state: it parses boolean values with Boolean.parseBoolean, stores
 * them in SessionPreferences or SessionPreferences2, and for the two subscriptions also records an
 * analytics user property. toParams packs a list of settings into a request map, and
 * toReminderReceiveChannel turns a reminder channel value into a display string. The constants
 * name the tags and their allowed values.
 */
package kr.co.lantadex.data.entity.user;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import kr.co.lantadex.R;
import kr.co.lantadex.data.preferences.SessionPreferences;
import kr.co.lantadex.data.preferences.SessionPreferences2;
import kr.co.lantadex.third.analytics2.AnalyticsTracker;
import kr.co.lantadex.util.ResourceUtil;

public class Setting {

    public static final String CAREER = "career";

    public static final String MARKETING_SUBSCRIPTION = "marketing_subscription";

    public static final String REMEMBER_NOW_SUBSCRIPTION = "remember_now_subscription";

    public static final String BIRTHDAY_SUBSCRIPTION = "birthday_subscription";

    public static final String HEADHUNTER_OFFER_SUBSCRIPTION = "headhunter_offer_subscription";

    public static final String LOCATION_TERMS_OFFER = "user_location_information_offer";

    public static final String GIFT_TERMS_OFFER = "gift_personal_information_offer";

    public static final String KEEP_PRIVACY = "keep_privacy_until_unregistration";

    public static final String TEAMBOOK_POLICY = "teambook_policy";

    public static final String REMINDER_RECEIVE_CHANNEL = "reminder_receive_channel";

    public static final String REMINDER_RECEIVE_CHANNEL_NONE = "none";

    public static final String REMINDER_RECEIVE_CHANNEL_CARD = "card";

    public static final String REMINDER_RECEIVE_CHANNEL_ACCOUNT = "account";

    /**
     * Tag for choosing which contact field (GOOGLE_PATTERN_* values) forms a name pattern; put
     * does not handle this tag.
     */
    public static final String GOOGLE_DESTINATION_PATTERN = "google_designation_pattern";

    public static final String GOOGLE_IMAGE_TYPE = "google_image_type";

    public static final String GOOGLE_PATTERN_NAME = "name";

    public static final String GOOGLE_PATTERN_COMPANY = "company";

    public static final String GOOGLE_PATTERN_POSITION = "position";

    public static final String GOOGLE_IMAGE_TYPE_NONE = "none";

    public static final String GOOGLE_IMAGE_TYPE_PROFILE = "profile";

    public static final String GOOGLE_IMAGE_TYPE_CARD = "card";

    public static final String GOOGLE_HASHMARK_PREFIX = "google_hashmark_prefix";

    @SerializedName("created_at")
    private Date createdAt;
    @SerializedName("updated_at")
    private Date updatedAt;
    private String tag;
    private String value;

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public Date getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(Date createdAt) {
        this.createdAt = createdAt;
    }

    public Date getUpdatedAt() {
        return updatedAt;
    }

    public void setUpdatedAt(Date updatedAt) {
        this.updatedAt = updatedAt;
    }

    public Setting() {
    }

    public Setting(String tag, String value) {
        this.tag = tag;
        this.value = value;
    }

    /**
     * tag must be non-null, since a String switch dereferences it. Tags with no case here, such as
     * CAREER or KEEP_PRIVACY, are ignored. Boolean.parseBoolean gives true only for "true" in any
     * letter case, so any other value, null included, is stored as false.
     */
    public void put() {
        switch (this.tag) {
            case REMEMBER_NOW_SUBSCRIPTION:
                AnalyticsTracker.setUserProperty("now_subscription", this.value);
                SessionPreferences.REMEMBER_NOW_SUBSCRIPTION(Boolean.parseBoolean(this.value));
                break;
            case MARKETING_SUBSCRIPTION:
                AnalyticsTracker.setUserProperty("marketing_subscription", this.value);
                // The marketing branch also stores updatedAt in milliseconds, so this tag needs a
                // non-null updatedAt.
                SessionPreferences2.INSTANCE.put("MARKETING_SUBSCRIPTION_UPDATED_AT_MILLIS", getUpdatedAt().getTime());
                SessionPreferences.MARKETING_SUBSCRIPTION(Boolean.parseBoolean(this.value));
                break;
            case GIFT_TERMS_OFFER:
                SessionPreferences.PRESENT_TERMS_AGREE(Boolean.parseBoolean(value));
                break;
            case LOCATION_TERMS_OFFER:
                SessionPreferences.LOCATION_TERMS_AGREE(Boolean.parseBoolean(value));
                break;
            case REMINDER_RECEIVE_CHANNEL:
                // The reminder channel is stored as the raw string, not parsed, because it holds
                // values such as "card" or "account".
                SessionPreferences.REMINDER_RECEIVE_CHANNEL(value);
                break;
            case TEAMBOOK_POLICY:
                SessionPreferences.TEAMBOOK_POLICY_AGREE(Boolean.parseBoolean(value));
                break;
            case BIRTHDAY_SUBSCRIPTION:
                SessionPreferences2.INSTANCE.put("BIRTHDAY_SUBSCRIPTION", Boolean.parseBoolean(value));
                break;
            case HEADHUNTER_OFFER_SUBSCRIPTION:
                SessionPreferences2.INSTANCE.put("HEADHUNTER_OFFER_SUBSCRIPTION", Boolean.parseBoolean(value));
                break;
        }
    }

    /**
     * Maps a stored channel value to its display text. "card" and "none" share the same card-only
     * string, and "account+card" is matched as a literal. Any other value returns "", and a null
     * value throws NullPointerException in the switch.
     */
    public static String toReminderReceiveChannel(String value) {
        String result = "";
        switch (value) {
            case REMINDER_RECEIVE_CHANNEL_ACCOUNT:
                result = ResourceUtil.getString(R.string.settings_noti_messenger_reminder_channel_account);
                break;
            case "account+card":
                result = ResourceUtil.getString(R.string.settings_noti_messenger_reminder_channel_card_account);
                break;
            case REMINDER_RECEIVE_CHANNEL_CARD:
            case REMINDER_RECEIVE_CHANNEL_NONE:
                result = ResourceUtil.getString(R.string.settings_noti_messenger_reminder_channel_card);
                break;
        }
        return result;
    }

    /**
     * Gives {"settings": [{"tag": ..., "value": ...}, ...]}, in list order. For null or empty
     * input it returns an empty map with no "settings" key, not an empty list. The timestamps are
     * not sent.
     */
    public static HashMap<String, Object> toParams(List<Setting> settings) {
        HashMap<String, Object> params = new HashMap<>();

        if (settings != null && !settings.isEmpty()) {
            List<HashMap<String, String>> paramSettings = new ArrayList<>();
            params.put("settings", paramSettings);
            for (Setting setting : settings) {
                HashMap<String, String> settingMap = new HashMap<>();
                settingMap.put("tag", setting.getTag());
                settingMap.put("value", setting.getValue());
                paramSettings.add(settingMap);
            }
        }

        return params;
    }

}

package kr.co.lantadex.data.entity.banner;

import android.content.Context;

import com.google.gson.annotations.SerializedName;

import kr.co.lantadex.util.ActivityStarter;
import kr.co.lantadex.util.text.StringUtils;

/**
 * One banner of a campaign schedule (line, screen, notification and career banners).
 */
public class Banner {

    @SerializedName("id")
    private long id;

    @SerializedName("image_url")
    private String imageUrl;

    @SerializedName("action")
    private String action;

    /**
     * A banner can be counted for exposures and clicks only when it has a server id.
     */
    public static boolean isValid(Banner banner) {
        return banner != null && banner.id > 0;
    }

    public long getId() {
        return id;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getAction() {
        return action;
    }

    /**
     * A banner without an image has nothing to show and is skipped.
     */
    public boolean isAvailable() {
        return !StringUtils.isEmpty(imageUrl);
    }

    /**
     * Opens the banner's action link; false (with the hint shown) when it cannot be opened.
     */
    public boolean startAction(Context context, int hintResId) {
        return ActivityStarter.startUriActivity(context, action, hintResId);
    }
}

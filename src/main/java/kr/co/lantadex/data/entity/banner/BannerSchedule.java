package kr.co.lantadex.data.entity.banner;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import kr.co.lantadex.data.retrofit.ad.banner.CampaignData.Banner;

/**
 * A campaign schedule: the banners shown between startedAt and endedAt.
 */
public class BannerSchedule {

    @SerializedName("id")
    private long id;

    @SerializedName("started_at")
    private Date startedAt;

    @SerializedName("ended_at")
    private Date endedAt;

    @SerializedName("updated_at")
    private Date updatedAt;

    @SerializedName("banners")
    private List<Banner> banners = new ArrayList<>();

    public long getId() {
        return id;
    }

    public Date getUpdatedAt() {
        return updatedAt;
    }

    public List<Banner> getBanners() {
        return banners;
    }

    /**
     * True while now lies within the schedule's period (an open end counts as running) and at
     * least one banner is present.
     */
    public boolean isAvailable() {
        Date now = new Date();
        if (banners == null || banners.isEmpty()) {
            return false;
        }
        if (startedAt != null && now.before(startedAt)) {
            return false;
        }
        return endedAt == null || now.before(endedAt);
    }
}

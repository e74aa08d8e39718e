/*
 * Mutable holder for one multi-banner exposure row, filled and read through plain constructors,
 * setters and getters. No field is checked or derived.
 */
package kr.co.lantadex.data.db.entity.trace;

/**
 * One stored exposure of several banners; bannerIds holds the ids joined by commas.
 */
public class MultiBannerEvent {

    private Long id;
    /**
     * A single String standing for several ids. This class stores and returns the text untouched,
     * and any splitting or joining happens in the caller.
     */
    private String bannerIds;
    private String trackingCode;
    private String category;
    private java.util.Date occurredAt;

    public MultiBannerEvent() {
    }

    public MultiBannerEvent(Long id) {
        this.id = id;
    }

    /**
     * bannerIds, trackingCode and category are all Strings in this order, so two of them passed in
     * swapped places would still compile.
     */
    public MultiBannerEvent(Long id, String bannerIds, String trackingCode, String category, java.util.Date occurredAt) {
        this.id = id;
        this.bannerIds = bannerIds;
        this.trackingCode = trackingCode;
        this.category = category;
        this.occurredAt = occurredAt;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getBannerIds() {
        return bannerIds;
    }

    public void setBannerIds(String bannerIds) {
        this.bannerIds = bannerIds;
    }

    public String getTrackingCode() {
        return trackingCode;
    }

    public void setTrackingCode(String trackingCode) {
        this.trackingCode = trackingCode;
    }

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public java.util.Date getOccurredAt() {
        return occurredAt;
    }

    public void setOccurredAt(java.util.Date occurredAt) {
        this.occurredAt = occurredAt;
    }

}

/*
 * Mutable holder for a single banner click row, built through one of three constructors or the
 * setters and read back through the getters. Nothing is validated or derived, so each getter
 * returns exactly what was last stored.
 */
package kr.co.lantadex.data.db.entity.trace;

/**
 * One stored banner click, kept until it has been sent under its tracking code.
 */
public class BannerClickEvent {

    /**
     * Boxed, so it stays null until assigned, as with the no-argument constructor.
     */
    private Long id;
    private Long bannerId;
    private String trackingCode;
    private String category;
    /**
     * The Date is kept by reference, so changing the object passed in or returned also changes
     * this event.
     */
    private java.util.Date occurredAt;

    public BannerClickEvent() {
    }

    public BannerClickEvent(Long id) {
        this.id = id;
    }

    public BannerClickEvent(Long id, Long bannerId, String trackingCode, String category, java.util.Date occurredAt) {
        this.id = id;
        this.bannerId = bannerId;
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

    public Long getBannerId() {
        return bannerId;
    }

    public void setBannerId(Long bannerId) {
        this.bannerId = bannerId;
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

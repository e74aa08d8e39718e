/*
 * Mutable holder for one recommendation event row, filled through the constructors or setters and
 * read back unchanged through the getters. No field is validated, and no value is computed from
 * another.
 */
package kr.co.lantadex.data.db.entity.trace;

/**
 * One stored recommendation event ("expose" or "click"), kept until it has been sent.
 */
public class InteractionEvent {

    private Long id;
    private String category;
    private String channel;
    /**
     * Any string is stored as given. Nothing in this class checks it against the event kinds.
     */
    private String event;
    private String trackingCode;
    /**
     * Held by reference, so changing the Date passed in or returned also changes this event.
     */
    private java.util.Date occurredAt;

    public InteractionEvent() {
    }

    public InteractionEvent(Long id) {
        this.id = id;
    }

    /**
     * category, channel, event and trackingCode are all Strings in this order, so the compiler
     * cannot catch two of them passed in swapped places.
     */
    public InteractionEvent(Long id, String category, String channel, String event, String trackingCode, java.util.Date occurredAt) {
        this.id = id;
        this.category = category;
        this.channel = channel;
        this.event = event;
        this.trackingCode = trackingCode;
        this.occurredAt = occurredAt;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public String getChannel() {
        return channel;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public String getEvent() {
        return event;
    }

    public void setEvent(String event) {
        this.event = event;
    }

    public String getTrackingCode() {
        return trackingCode;
    }

    public void setTrackingCode(String trackingCode) {
        this.trackingCode = trackingCode;
    }

    public java.util.Date getOccurredAt() {
        return occurredAt;
    }

    public void setOccurredAt(java.util.Date occurredAt) {
        this.occurredAt = occurredAt;
    }

}

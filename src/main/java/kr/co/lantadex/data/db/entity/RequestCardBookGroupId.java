/*
 * Stores one pairing of a group id with a request card book id under its own nullable id, as a
 * plain record with getters and setters and no validation.
 */
package kr.co.lantadex.data.db.entity;

public class RequestCardBookGroupId {

    private Long id;
    private long groupId;
    /**
     * Exposed as getRequestCardBookId and setRequestCardBookId; like groupId it is a primitive
     * that reads 0 until set.
     */
    private long request_card_book_id;

    public RequestCardBookGroupId() {
    }

    public RequestCardBookGroupId(Long id) {
        this.id = id;
    }

    public RequestCardBookGroupId(Long id, long groupId, long request_card_book_id) {
        this.id = id;
        this.groupId = groupId;
        this.request_card_book_id = request_card_book_id;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public long getGroupId() {
        return groupId;
    }

    public void setGroupId(long groupId) {
        this.groupId = groupId;
    }

    public long getRequestCardBookId() {
        return request_card_book_id;
    }

    public void setRequestCardBookId(long request_card_book_id) {
        this.request_card_book_id = request_card_book_id;
    }

}

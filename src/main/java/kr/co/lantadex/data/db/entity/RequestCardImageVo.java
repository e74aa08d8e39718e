/*
 * Records one image of a request card: a category, an original value and the id of the request
 * card it belongs to, held as mutable fields with plain accessors.
 */
package kr.co.lantadex.data.db.entity;

public class RequestCardImageVo {

    private Long id;
    private String category;
    private String original;
    /**
     * Primitive, so it reads 0 after the no-arg or id-only constructor; it is exposed as
     * getRequestCardId and setRequestCardId.
     */
    private long request_card_id;

    public RequestCardImageVo() {
    }

    public RequestCardImageVo(Long id) {
        this.id = id;
    }

    public RequestCardImageVo(Long id, String category, String original, long request_card_id) {
        this.id = id;
        this.category = category;
        this.original = original;
        this.request_card_id = request_card_id;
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

    public String getOriginal() {
        return original;
    }

    public void setOriginal(String original) {
        this.original = original;
    }

    public long getRequestCardId() {
        return request_card_id;
    }

    public void setRequestCardId(long request_card_id) {
        this.request_card_id = request_card_id;
    }

}

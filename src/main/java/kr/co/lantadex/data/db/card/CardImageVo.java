/*
 * Plain data holder for one image row: a category, three image strings (original, preview and
 * square) and the id of the card it belongs to, filled through constructors or setters with no
 * checks.
 */
package kr.co.lantadex.data.db.card;

public class CardImageVo {

    /**
     * Boxed so it can stay null until a row id is assigned; the one-argument constructor sets only
     * this field.
     */
    private Long id;
    private String category;
    private String original;
    private String preview;
    private String square;
    /**
     * Primitive long, so it reads 0 rather than null when never set.
     */
    private long cardId;

    public CardImageVo() {
    }

    public CardImageVo(Long id) {
        this.id = id;
    }

    public CardImageVo(Long id, String category, String original, String preview, String square, long cardId) {
        this.id = id;
        this.category = category;
        this.original = original;
        this.preview = preview;
        this.square = square;
        this.cardId = cardId;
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

    public String getPreview() {
        return preview;
    }

    public void setPreview(String preview) {
        this.preview = preview;
    }

    public String getSquare() {
        return square;
    }

    public void setSquare(String square) {
        this.square = square;
    }

    public long getCardId() {
        return cardId;
    }

    public void setCardId(long cardId) {
        this.cardId = cardId;
    }

}

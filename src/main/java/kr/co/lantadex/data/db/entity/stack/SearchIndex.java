/*
 * Describes one search-index entry: a keyword taken from a named field of a card within a stack,
 * stored with two more keyword variants, keywordNoSpace and keywordHangulInitial. Nothing here
 * derives either variant from keyword, so the three stay in step only if the caller sets them
 * together.
 */
package kr.co.lantadex.data.db.entity.stack;

public class SearchIndex {

    private Long id;
    /**
     * Unlike the primitive stackId in the other stack entities, this one is a boxed Long, so it
     * can be null instead of defaulting to 0.
     */
    private Long stackId;
    private Long cardId;
    private String field;
    private String keyword;
    private String keywordNoSpace;
    private String keywordHangulInitial;

    public SearchIndex() {
    }

    public SearchIndex(Long id) {
        this.id = id;
    }

    /**
     * field, keyword, keywordNoSpace and keywordHangulInitial are four Strings in a row, so a
     * mistake in their order compiles silently.
     */
    public SearchIndex(Long id, Long stackId, Long cardId, String field, String keyword, String keywordNoSpace, String keywordHangulInitial) {
        this.id = id;
        this.stackId = stackId;
        this.cardId = cardId;
        this.field = field;
        this.keyword = keyword;
        this.keywordNoSpace = keywordNoSpace;
        this.keywordHangulInitial = keywordHangulInitial;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getStackId() {
        return stackId;
    }

    public void setStackId(Long stackId) {
        this.stackId = stackId;
    }

    public Long getCardId() {
        return cardId;
    }

    public void setCardId(Long cardId) {
        this.cardId = cardId;
    }

    public String getField() {
        return field;
    }

    public void setField(String field) {
        this.field = field;
    }

    public String getKeyword() {
        return keyword;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public String getKeywordNoSpace() {
        return keywordNoSpace;
    }

    public void setKeywordNoSpace(String keywordNoSpace) {
        this.keywordNoSpace = keywordNoSpace;
    }

    public String getKeywordHangulInitial() {
        return keywordHangulInitial;
    }

    public void setKeywordHangulInitial(String keywordHangulInitial) {
        this.keywordHangulInitial = keywordHangulInitial;
    }

}

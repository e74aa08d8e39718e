/*
 * Holds one news entry for a user: title, description, category, creation and update timestamps,
 * and the owning user's id. Each value sits in a mutable field with a matching getter and setter.
 */
package kr.co.lantadex.data.db.entity.profile;

public class NewsVo {

    private Long id;
    private String title;
    private String description;
    private String category;
    private java.util.Date createdAt;
    private java.util.Date updatedAt;
    /**
     * Primitive long, so this can never be null; it is 0 until set when the entry is built by the
     * no-arg or id-only constructor.
     */
    private long userId;

    public NewsVo() {
    }

    public NewsVo(Long id) {
        this.id = id;
    }

    /**
     * Copies every argument as given, with no null or range checks on the strings or dates.
     */
    public NewsVo(Long id, String title, String description, String category, java.util.Date createdAt, java.util.Date updatedAt, long userId) {
        this.id = id;
        this.title = title;
        this.description = description;
        this.category = category;
        this.createdAt = createdAt;
        this.updatedAt = updatedAt;
        this.userId = userId;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public java.util.Date getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(java.util.Date createdAt) {
        this.createdAt = createdAt;
    }

    public java.util.Date getUpdatedAt() {
        return updatedAt;
    }

    /**
     * Stores the passed Date reference itself rather than a copy, as setCreatedAt does, so later
     * changes to that object show through the getter.
     */
    public void setUpdatedAt(java.util.Date updatedAt) {
        this.updatedAt = updatedAt;
    }

    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

}

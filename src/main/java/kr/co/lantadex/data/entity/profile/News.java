/*
 * Carries one profile news item as Gson reads it from or writes it to JSON. Each field is bound to
 * its snake_case key by @SerializedName, so a Java field can be renamed without changing the JSON.
 */
package kr.co.lantadex.data.entity.profile;

import com.google.gson.annotations.SerializedName;

import java.util.Date;

/**
 * One news item of a profile (a change the user announced, such as a new job).
 */
public class News {

    /**
     * A Long rather than a long, so an item whose JSON has no id keeps null instead of 0.
     */
    @SerializedName("id")
    private Long id;

    @SerializedName("title")
    private String title;

    @SerializedName("description")
    private String description;

    @SerializedName("category")
    private String category;

    /**
     * The Gson instance in use decides which date forms are accepted; with GsonHolder.gson, an
     * unreadable date becomes null instead of failing the item.
     */
    @SerializedName("created_at")
    private Date createdAt;

    @SerializedName("updated_at")
    private Date updatedAt;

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

    public Date getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(Date createdAt) {
        this.createdAt = createdAt;
    }

    public Date getUpdatedAt() {
        return updatedAt;
    }

    public void setUpdatedAt(Date updatedAt) {
        this.updatedAt = updatedAt;
    }
}

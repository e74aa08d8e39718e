/*
 * Read-only post that Gson fills through the @SerializedName keys. The getters return the parsed
 * values, and there are no setters.
 */
package kr.co.lantadex.data.entity.notice;

import com.google.gson.annotations.SerializedName;

import java.util.Date;

/**
 * A notice or FAQ post; content is HTML.
 */
public class Notice {

    /**
     * Primitive, so a post without an id reads 0.
     */
    @SerializedName("id")
    private long id;

    @SerializedName("title")
    private String title;

    @SerializedName("content")
    private String content;

    @SerializedName("created_at")
    private Date createdAt;

    public long getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public Date getCreatedAt() {
        return createdAt;
    }
}

/*
 * Read-only inquiry that Gson fills through the @SerializedName keys. There are no setters.
 */
package kr.co.lantadex.data.entity;

import com.google.gson.annotations.SerializedName;

import java.util.Date;

/**
 * A support inquiry as the server stored it.
 */
public class Inquiry {

    /**
     * Primitive, so it reads 0 when the key is missing.
     */
    @SerializedName("id")
    private long id;

    @SerializedName("email")
    private String email;

    @SerializedName("content")
    private String content;

    @SerializedName("created_at")
    private Date createdAt;

    public long getId() {
        return id;
    }

    public String getEmail() {
        return email;
    }

    public String getContent() {
        return content;
    }

    public Date getCreatedAt() {
        return createdAt;
    }
}

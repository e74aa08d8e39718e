/*
 * Read-only FAQ category filled by Gson, with getters only.
 */
package kr.co.lantadex.data.entity.notice;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * An FAQ category with its posts.
 */
public class NoticeCategory {

    @SerializedName("name")
    private String name;

    /**
     * Starts empty, so a category whose JSON lacks a posts key yields an empty list rather than
     * null.
     */
    @SerializedName("posts")
    private List<Notice> posts = new ArrayList<>();

    public String getName() {
        return name;
    }

    public List<Notice> getPosts() {
        return posts;
    }
}

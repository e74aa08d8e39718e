/*
 * Gson parses the response into a Channel whose items stay raw JsonObjects. isEmpty is the only
 * question callers can ask of it.
 */
package kr.co.lantadex.data.entity.map;

import com.google.gson.JsonObject;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The Daum address-to-coordinate result: a channel holding the matching items.
 */
public class DaumMap {

    @SerializedName("channel")
    private Channel channel;

    /**
     * True for a missing channel, missing items or an empty list.
     */
    public boolean isEmpty() {
        return channel == null || channel.items == null || channel.items.isEmpty();
    }

    private static class Channel {
        @SerializedName("item")
        private List<JsonObject> items;
    }
}

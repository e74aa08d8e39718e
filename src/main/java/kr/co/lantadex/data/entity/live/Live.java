package kr.co.lantadex.data.entity.live;

import com.google.gson.annotations.SerializedName;

/**
 * Links one of the user's stacks to the app user it belongs to.
 */
public class Live {

    @SerializedName("stack_id")
    private long stackId;

    @SerializedName("user_id")
    private long userId;

    public long getStackId() {
        return stackId;
    }

    public long getUserId() {
        return userId;
    }
}

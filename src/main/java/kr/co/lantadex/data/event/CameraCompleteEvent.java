/*
 * Public, mutable payload for a finished capture, naming its source and target book; both enums
 * start at NONE and the count at zero.
 */
package kr.co.lantadex.data.event;

import java.util.HashMap;

public class CameraCompleteEvent {
    public enum ACTION {
        NONE, CAMERA, GALLERY
    }

    public enum TARGET {
        NONE, MYBOOK, SHAREBOOK
    }

    public ACTION action = ACTION.NONE;
    public TARGET target = TARGET.NONE;
    public HashMap<Long,String> requestCardImageUrls;
    public int completeCount = 0;

    public CameraCompleteEvent() {}
    public CameraCompleteEvent(ACTION action) {
        this.action = action;
    }
}

/*
 * Snapshots a card request's tracking code and the rotation tracker's auto-rotation flag and
 * rotation count when built, then writes them under "autoRotation", "rotationCount" and
 * "trackingCardId".
 */
package kr.co.lantadex.data.entity.log.card;

import java.util.Map;

import kr.co.lantadex.data.entity.log.Payload;
import kr.co.lantadex.ui.camera.capture.rotation.RotationTracker;

public class CardRequestPayload implements Payload {
    private final String trackingCode;
    private final boolean autoRotated;
    private final int rotationCount;

    /**
     * The tracker is read once here, so later rotations do not change this payload; a null tracker
     * throws NullPointerException.
     */
    public CardRequestPayload(String trackingCode, RotationTracker tracker) {
        this.trackingCode = trackingCode;
        this.autoRotated = tracker.isAutoRotated();
        this.rotationCount = tracker.getRotationCount();
    }

    @Override
    public void parameterize(Map<String, Object> params) {
        params.put("autoRotation", autoRotated);
        params.put("rotationCount", rotationCount);
        params.put("trackingCardId", trackingCode);

    }
}

/*
 * Keeps the front and back crop segments in an array indexed by CardImage.Direction.position() and
 * applies initialize, show, rotation and visibility to them together. render makes only the
 * segment for the given direction visible and gives both segments the same rotation.
 */
package kr.co.lantadex.ui.camera.activity.base.crop;

import android.view.View;

import kr.co.lantadex.data.entity.card.CardImage;

public class CropSegmentManager {
    private static final int directionCount = CardImage.Direction.values().length;
    private final CropSegmentView[] segments;

    public CropSegmentManager(CropSegmentView front, CropSegmentView back) {
        segments = new CropSegmentView[directionCount];
        segments[CardImage.Direction.FRONT.position()] = front;
        segments[CardImage.Direction.BACK.position()] = back;
    }

    public void render(CardImage.Direction next, int rotation) {
        for (int i = 0; i < segments.length; i++) {
            CropSegmentView segment = segments[i];
            // The hidden segment is rotated too, so showing it later needs no separate rotation
            // step.
            segment.setVisibility(i == next.position() ? View.VISIBLE : View.GONE);
            segment.setRotation(rotation);
        }
    }

    public void initialize(int rotation) {
        for (CropSegmentView segment : segments) {
            segment.initialize(rotation);
        }
    }

    public void show() {
        for (CropSegmentView segment : segments) {
            segment.show();
        }
    }

    public CropSegmentView findCropSegment(CardImage.Direction cardDirection) {
        return segments[cardDirection.position()];
    }
}

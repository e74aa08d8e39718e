/*
 * Holds a front and a back CaptureSession and logs a scan "nextButton" analytics event from them.
 * Both sessions sit in an array indexed by CardImage.Direction.position(). logData sends the
 * camera data of both sessions plus the entry name, but only when the front session has camera
 * data. It updates that front data first and clears it afterwards in either case.
 */
package kr.co.lantadex.ui.camera.activity.base;

import kr.co.lantadex.data.entity.card.CardImage;
import kr.co.lantadex.data.entity.log.EntryPayload;
import kr.co.lantadex.data.entity.log.LoggerData;
import kr.co.lantadex.data.entity.log.card.CameraPayload;
import kr.co.lantadex.data.helper.logging.AnalyticsLogger;
import kr.co.lantadex.ui.camera.capture.CaptureSession;

public class CameraImagePair {
    /**
     * Sized by the number of directions, so each direction's position() indexes exactly one slot.
     */
    private static final int directionCount = CardImage.Direction.values().length;
    private final CaptureSession[] options;
    private final String entryName;

    CameraImagePair(CaptureSession front, CaptureSession back, String entryName) {
        options = new CaptureSession[directionCount];
        options[CardImage.Direction.FRONT.position()] = front;
        options[CardImage.Direction.BACK.position()] = back;
        this.entryName = entryName;
    }

    public void clearImage() {
        // Calls every slot, so both sessions given to the constructor must be non-null.
        for (CaptureSession option : options) {
            option.clearImage();
        }
    }

    public void logData() {
        CaptureSession front = frontOptions();
        CaptureSession back = backOptions();
        // Only the front session decides whether anything is logged; the back session's data is
        // added without its own check.
        if (prepareCameraData(front)) {
            CameraPayload payload = new CameraPayload();
            payload.setFrontCameraData(front.getCameraData());
            payload.setBackCameraData(back.getCameraData());

            EntryPayload entryNamePayload = new EntryPayload(entryName);

            LoggerData nextData = new LoggerData("scan", "preview", "nextButton");

            nextData.getData().addPayload(payload);
            nextData.getData().addPayload(entryNamePayload);

            AnalyticsLogger.log(nextData);
        }
        // Runs whether or not the event was sent.
        front.clearData();
    }

    public CaptureSession findDirectionOptions(CardImage.Direction cardDirection) {
        // A null direction fails with IllegalStateException instead of an array index error.
        if (cardDirection == null) {
            throw new IllegalStateException("Card direction must be either front or back.");
        }

        return options[cardDirection.position()];
    }

    private CaptureSession frontOptions() {
        return findDirectionOptions(CardImage.Direction.FRONT);
    }

    private CaptureSession backOptions() {
        return findDirectionOptions(CardImage.Direction.BACK);
    }

    private boolean prepareCameraData(CaptureSession option) {
        // Returns false for missing data so logData skips the event; otherwise the data is updated
        // and its total time set before the payload reads it.
        if (option.getCameraData() == null) {
            return false;
        }

        option.updateCameraData(true);
        option.updateTotalTime();
        return true;
    }
}

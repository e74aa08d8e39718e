/*
 * Turns the front and back camera sessions into card-capture log parameters. The front session
 * supplies every shot's scan time, the total time, the retake count and the settings of its final
 * shot. The back session adds only whether it was set.
 */
package kr.co.lantadex.data.entity.log.card;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import kr.co.lantadex.data.entity.log.Payload;

public class CameraPayload implements Payload {

    private CameraData frontCameraData;
    private CameraData backCameraData;

    public CameraPayload() {
    }

    public void setFrontCameraData(CameraData frontCameraData) {
        this.frontCameraData = frontCameraData;
    }

    public void setBackCameraData(CameraData backCameraData) {
        this.backCameraData = backCameraData;
    }

    /**
     * frontCameraData must be set before this call, since it is dereferenced without a null check.
     */
    @Override
    public void parameterize(Map<String, Object> params) {

        // Scan times are kept in shot order, one entry per shot.
        List<Long> scanTimes = new ArrayList<>();
        for (CameraShotData data : frontCameraData.shots) {
            scanTimes.add(data.getScanTime());
        }

        params.put("scanTime", scanTimes);
        params.put("singleCardTime", frontCameraData.totalTime);

        // Every shot after the first counts as a retake: three shots give 2 and one gives 0, while
        // an empty list gives -1.
        params.put("retakeCount", frontCameraData.shots.size() - 1);
        params.put("isAddBack", backCameraData != null);

        // Only the final shot's settings are reported, and each one is written only when non-null,
        // so an unset value produces no key at all.
        CameraShotData lastShot = frontCameraData.getLastShot();
        if (lastShot != null) {
            Boolean autoCrop = lastShot.isAutoCrop();
            if (autoCrop != null) {
                params.put("isAutoCrop", autoCrop);
            }

            Boolean selfCrop = lastShot.isSelfCrop();
            if (selfCrop != null) {
                params.put("isSelfCrop", selfCrop);
            }

            Boolean filter = lastShot.isFilter();
            if (filter != null) {
                params.put("isFilter", filter);
            }

            Integer rotation = lastShot.getRotation();
            if (rotation != null) {
                params.put("rotate", rotation);
            }

            Boolean landscape = lastShot.isLandscape();
            if (landscape != null) {
                params.put("isLandscape", landscape);
            }
        }
    }
}

/*
 * Records one camera's capture session: a total time plus one CameraShotData per shot. Each add...
 * setter edits only the latest shot, so addShot must come before the setters for that shot. With
 * no shots taken, the setters do nothing.
 */
package kr.co.lantadex.data.entity.log.card;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class CameraData {

    @SerializedName(value = "total_time")
    long totalTime = 0;
    @SerializedName(value = "shots")
    List<CameraShotData> shots = new ArrayList<>();

    /**
     * Starts a new shot that later add... calls apply to; for example, addShot twice then
     * addRotation(90) sets the rotation on the second shot only.
     */
    public void addShot() {
        shots.add(new CameraShotData());
    }

    /**
     * Returns null instead of throwing when no shot has been taken.
     */
    public CameraShotData getLastShot() {
        return shots.isEmpty() ? null : shots.get(shots.size() - 1);
    }

    /**
     * Replaces the total time rather than adding to it.
     */
    public void setTotalTime(long totalTime) {
        this.totalTime = totalTime;
    }

    public void addShootTime(Long time) {
        CameraShotData data = getLastShot();
        if (data != null) {
            data.setScanTime(time);
        }
    }

    public void addSelfCrop(Boolean is) {
        CameraShotData data = getLastShot();
        if (data != null) {
            data.setSelfCrop(is);
        }
    }

    public void addAutoCrop(Boolean is) {
        CameraShotData data = getLastShot();
        if (data != null) {
            data.setAutoCrop(is);
        }
    }

    public void addRotation(Integer degree) {
        CameraShotData data = getLastShot();
        if (data != null) {
            data.setRotation(degree);
        }
    }

    public void addFilter(Boolean is) {
        CameraShotData data = getLastShot();
        if (data != null) {
            data.setFilter(is);
        }
    }

    public void addLandscape(Boolean is) {
        CameraShotData data = getLastShot();
        if (data != null) {
            data.setLandscape(is);
        }
    }
}

package kr.co.lantadex.data.entity.third.remoteconfig;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import kr.co.lantadex.data.json.GsonHolder;
import kr.co.lantadex.util.ActivityStarter;
import kr.co.lantadex.util.text.StringUtils;

/**
 * Carries one remotely configured item made of an image reference, text and an action string. The
 * action is handed to ActivityStarter to open as a URI. It is parcelled as a single JSON string
 * through GsonHolder and rebuilt by parsing that string and copying its three fields.
 */
public class RemoteConfig implements Parcelable {

    public static final String INTENT_KEY = "REMOTE_CONFIG_INTENT_KEY";

    public static final Parcelable.Creator<RemoteConfig> CREATOR = new Parcelable.Creator<RemoteConfig>() {
        @Override
        public RemoteConfig createFromParcel(Parcel source) {
            return new RemoteConfig(source);
        }

        @Override
        public RemoteConfig[] newArray(int size) {
            return new RemoteConfig[size];
        }
    };

    private String img;

    private String text;

    private String action;

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getAction() {
        return action;
    }

    public void setAction(String action) {
        this.action = action;
    }

    /**
     * True only when both img and text are empty; the action is not considered, so an item with
     * only an action still counts as empty.
     */
    public boolean isEmpty(){
        return StringUtils.isEmpty(img) && StringUtils.isEmpty(text);
    }

    @Override
    public String toString() {
        return "RemoteConfig{" +
                "img='" + img + '\'' +
                ", text='" + text + '\'' +
                ", action='" + action + '\'' +
                '}';
    }

    /**
     * Passes the action string to ActivityStarter.startUriActivity and returns that call's
     * boolean.
     */
    public boolean startAction(Context context){
        return ActivityStarter.startUriActivity(context, action);
    }

    public RemoteConfig() {
    }

    /**
     * Parses the JSON from writeToParcel into a temporary object, then copies its fields into this
     * instance.
     */
    public RemoteConfig(Parcel source) {
        RemoteConfig vo = GsonHolder.gson.fromJson(source.readString(), RemoteConfig.class);
        read(vo);
    }

    public void read(RemoteConfig vo) {
        this.img = vo.img;
        this.text = vo.text;
        this.action = vo.action;
    }

    public String toJson() {
        return GsonHolder.gson.toJson(this);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The whole object is written as one JSON string, which is the format the Parcel constructor
     * reads back.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(toJson());
    }

}

/*
 * A group in a shared book. It stores its stack count directly from the stack_count field instead
 * of a list of ids. Factory methods build the synthetic total and add entries. Parceling writes
 * the group as JSON, and the Parcel constructor parses it back and copies the fields through read.
 */
package kr.co.lantadex.data.entity.group;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.Date;

import kr.co.lantadex.R;
import kr.co.lantadex.data.json.GsonHolder;
import kr.co.lantadex.util.ResourceUtil;

public class SharebookGroup extends BaseGroup implements Parcelable {
    @SerializedName("stack_count")
    private int stackCount;

    @Override
    public int getStackCount() {
        return stackCount;
    }

    public void setStackCount(int stackCount) {
        this.stackCount = stackCount;
    }

    public SharebookGroup() {
    }

    /**
     * Sets only the id, so name, category and dates stay null.
     */
    public SharebookGroup(long id) {
        this.id = id;
    }

    @Override
    public String toString() {
        // Adds the count on a second line after the base fields.
        return super.toString() + "\n" +
                "SharebookGroup{stackCount=" + stackCount + "}";
    }

    /**
     * "총 카드" 그룹 객체 생성
     */
    public static SharebookGroup createTotalGroup() {
        // Uses a count of 0 when the caller does not know the number of stacks.
        return createTotalGroup(0);
    }

    public static SharebookGroup createTotalGroup(int size) {
        final SharebookGroup group = new SharebookGroup();
        group.setId(TOTAL_ID);
        group.setCategory(CATEGORY_TOTAL);
        group.setName(ResourceUtil.getString(R.string.word_total_card));
        group.setStackCount(size);
        group.setCreatedAt(new Date());
        return group;
    }

    public static SharebookGroup createAddInstance() {
        final SharebookGroup group = new SharebookGroup();
        group.setId(ADD_ID);
        group.setCategory(CATEGORY_ADD);
        group.setName(ResourceUtil.getString(R.string.group_add));
        group.setStackCount(0);
        group.setCreatedAt(new Date());
        return group;
    }

    /**
     * Parcel 데이터로 생성
     *
     * @param in parcel 객체
     */
    public SharebookGroup(Parcel in) {
        // The parsed object is a SharebookGroup, so read(SharebookGroup) restores stackCount as
        // well as the base fields.
        read(GsonHolder.gson.fromJson(in.readString(), SharebookGroup.class));
    }

    /**
     * 상위 그룹클래스 Read
     */
    public void read(SharebookGroup group) {
        super.read(group);
        setStackCount(group.getStackCount());
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // Writes one JSON string, which includes stack_count and is read back by
        // SharebookGroup(Parcel).
        out.writeString(toJson());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<SharebookGroup> CREATOR = new Creator<SharebookGroup>() {
        @Override
        public SharebookGroup createFromParcel(Parcel source) {
            return new SharebookGroup(source);
        }

        @Override
        public SharebookGroup[] newArray(int size) {
            return new SharebookGroup[size];
        }
    };
}

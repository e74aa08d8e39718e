/*
 * Extends the search state with a sort key and a selected group, given as an id and a category,
 * for a stack listing. A new model starts with no group selected. setGroup copies a BaseGroup's id
 * and category, and isGroup tells whether a real group is chosen rather than "total" or "unset".
 * Parceling follows SearchModel's scheme but parses a StackSearchModel, so the subclass fields
 * survive the round trip.
 */
package kr.co.lantadex.data.entity.model;

import android.os.Parcel;
import android.os.Parcelable;

import kr.co.lantadex.data.entity.group.BaseGroup;
import kr.co.lantadex.data.json.GsonHolder;

public class StackSearchModel extends SearchModel implements Parcelable {

    /**
     * Default sort key, used until setSortType changes it.
     */
    private String sortType = "main_card_created_at";
    private long groupId;
    private String groupCategory;


    public StackSearchModel() {
        super();
        initGroup();
    }

    /**
     * initGroup is not called here, because read replaces every field, inherited ones included,
     * with the parsed values.
     */
    public StackSearchModel(Parcel in) {
        final StackSearchModel model = GsonHolder.gson.fromJson(in.readString(), StackSearchModel.class);
        // Calls the read(StackSearchModel) overload, which chains to SearchModel.read for the text
        // and mode.
        read(model);
    }

    public String getSortType() {
        return sortType;
    }

    public void setSortType(String sortType) {
        this.sortType = sortType;
    }

    public long getGroupId() {
        return groupId;
    }

    public void setGroupId(long groupId) {
        this.groupId = groupId;
    }

    public String getGroupCategory() {
        return groupCategory;
    }

    public void setGroupCategory(String groupCategory) {
        this.groupCategory = groupCategory;
    }

    public void initGroup() { // 그룹 초기 셋팅 값은 아무것도 선택되지 않은 total 이다.
        // Calling this again clears a group set earlier by setGroup.
        this.groupId = -1;
        this.groupCategory = "total";
    }

    public void setGroup(BaseGroup group) {
        this.setGroupId(group.getId());
        this.setGroupCategory(group.getCategory());
    }

    /**
     * For example "total" or "unset" gives false, while any other category, null included, gives
     * true.
     */
    public boolean isGroup() {
        return !"total".equals(groupCategory) && !"unset".equals(groupCategory);
    }

    /**
     * An overload, not an override, since the parameter type differs; it is picked when the
     * argument is typed StackSearchModel, as in the Parcel constructor.
     */
    public void read(StackSearchModel model) {
        super.read(model);
        this.sortType = model.getSortType();
        this.groupId = model.getGroupId();
        this.groupCategory = model.getGroupCategory();
    }

    @Override
    public String toJson() {
        return GsonHolder.gson.toJson(this);
    }

    public static final Creator<StackSearchModel> CREATOR = new Creator<StackSearchModel>() {
        @Override
        public StackSearchModel createFromParcel(Parcel in) {
            return new StackSearchModel(in);
        }

        @Override
        public StackSearchModel[] newArray(int size) {
            return new StackSearchModel[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(toJson());
    }
}

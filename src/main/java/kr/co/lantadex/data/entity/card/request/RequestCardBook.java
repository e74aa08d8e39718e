/*
 * Links a request card to one book by id, together with the group ids chosen inside that book,
 * serialized under group_ids. It parcels itself as a single Gson JSON string rebuilt through read,
 * and create is how RequestCard's factories build one.
 */
package kr.co.lantadex.data.entity.card.request;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kr.co.lantadex.data.entity.interfaces.IdentifiableLong;
import kr.co.lantadex.data.entity.sharebook.Sharebook;
import kr.co.lantadex.data.json.GsonHolder;
import kr.co.lantadex.util.text.StringUtils;

public class RequestCardBook implements Parcelable, IdentifiableLong {

    private long id;

    @SerializedName("group_ids")
    private List<Long> groupIds = new ArrayList<>();


    public RequestCardBook() {

    }

    public RequestCardBook(Parcel in) {
        RequestCardBook book = GsonHolder.gson.fromJson(in.readString(), RequestCardBook.class);
        read(book);
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    @Override
    public Long getIdentity() {
        return getId();
    }

    public List<Long> getGroupIds() {
        return groupIds;
    }

    public void setGroupIds(List<Long> groupIds) {
        this.groupIds = groupIds;
    }

    /**
     * Assigns the result of StringUtils.remove, so afterwards the field may point to a different
     * list object than before.
     */
    public void removeGroupIds(List<Long> groupIds) {
        this.groupIds = StringUtils.remove(this.groupIds, groupIds);
    }

    public static RequestCardBook create(long id) {
        RequestCardBook book = new RequestCardBook();
        book.setId(id);
        return book;
    }

    /**
     * Returns true as soon as any id passes Sharebook.isMybook; an empty collection returns false.
     */
    public static boolean isEnableGroup(Collection<Long> groupIds) {
        for(Long groupId : groupIds) {
            if(Sharebook.isMybook(groupId)) {
                return true;
            }
        }

        return false;
    }

    /**
     * Shares src's groupIds list instead of copying it, so later changes to that list show in both
     * books.
     */
    public void read(RequestCardBook src) {
        this.id = src.id;
        this.groupIds = src.groupIds;
    }

    public String toJson() {
        return GsonHolder.gson.toJson(this);
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(this.toJson());
    }

    @Override
    public int describeContents() { return 0; }

    public final static Creator<RequestCardBook> CREATOR = new Creator<RequestCardBook>() {
        public RequestCardBook createFromParcel(Parcel parcel) {
            return new RequestCardBook(parcel);
        }

        public RequestCardBook[] newArray(int size) {
            return new RequestCardBook[size];
        }
    };
}

/*
 * Extends the memo with a member id and moves through a Parcel as one JSON string. writeToParcel
 * stores toJson, and the Parcel constructor parses it and copies it through read, including the
 * member id.
 */
package kr.co.lantadex.data.entity.stack;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import kr.co.lantadex.data.json.GsonHolder;

@SuppressWarnings("unused")
public class SharebookMemo extends BaseMemo implements Parcelable {

    public static final String SHAREBOOK_MEMO_INCLUDED_INTENT_KEY = "SHAREBOOK_MEMO_INCLUDED_INTENT_KEY";

    @SerializedName("member_id")
    private long memberId;

    public SharebookMemo() {

    }

    /**
     * The parsed object is a SharebookMemo, so the overload below is chosen at compile time and
     * the member id is copied along with the base fields.
     */
    public SharebookMemo(Parcel parcel) {
        SharebookMemo memo = GsonHolder.gson.fromJson(parcel.readString(), SharebookMemo.class);
        read(memo);
    }

    public long getMemberId() {
        return memberId;
    }

    public void setMemberId(long memberId) {
        this.memberId = memberId;
    }

    /**
     * Base fields are copied first, then memberId, which the base read does not know about.
     */
    public void read(SharebookMemo memo) {
        super.read(memo);

        setMemberId(memo.getMemberId());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(toJson());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<SharebookMemo> CREATOR = new Creator<SharebookMemo>() {
        @Override
        public SharebookMemo createFromParcel(Parcel in) {
            return new SharebookMemo(in);
        }

        @Override
        public SharebookMemo[] newArray(int size) {
            return new SharebookMemo[size];
        }
    };

}

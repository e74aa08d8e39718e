/*
 * Adds to a stack card the id of the member it belongs to. The card moves through Parcels as one
 * JSON string built by toJson() and read back with GsonHolder.
 */
package kr.co.lantadex.data.entity.card;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.Date;

import kr.co.lantadex.data.json.GsonHolder;

public class SharebookCard extends BaseStackCard implements Parcelable {
    @SerializedName("member_id")
    private long memberId;

    public long getMemberId() {
        return memberId;
    }

    public void setMemberId(long memberId) {
        this.memberId = memberId;
    }

    public SharebookCard() {
    }

    /**
     * Gson builds a full SharebookCard from the string, and read() copies it in: base fields first
     * through super.read, then memberId.
     */
    public SharebookCard(Parcel in) {
        read(GsonHolder.gson.fromJson(in.readString(), SharebookCard.class));
    }

    public void read(SharebookCard card) {
        super.read(card);
        memberId = card.getMemberId();
    }

    /**
     * The upload copy carries only the id and the card stack id; every other field keeps its
     * default.
     */
    @Override
    public SharebookCard newUploadInstance() {
        SharebookCard uploadInstace = new SharebookCard();
        uploadInstace.setId(getId());
        uploadInstace.setCardStackId(getCardStackId());
        return uploadInstace;
    }

    /**
     * Reports the inherited createdAt as the registration time.
     */
    @Override
    public Date getRegisteredAt() {
        return createdAt;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(toJson());
    }

    public static final Parcelable.Creator<SharebookCard> CREATOR = new Parcelable.Creator<SharebookCard>() {
        @Override
        public SharebookCard createFromParcel(Parcel source) {
            return new SharebookCard(source);
        }

        @Override
        public SharebookCard[] newArray(int size) {
            return new SharebookCard[size];
        }
    };
}

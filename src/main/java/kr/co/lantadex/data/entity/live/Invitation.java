/*
 * Holds an invitation that pairs an inviter card with an invitee card, plus expiry and creation
 * times, under the JSON keys given by the SerializedName annotations. Parceling goes through JSON:
 * writeToParcel writes the single string from toJson, and the Parcel constructor reads that one
 * string back, parses a temporary Invitation with GsonHolder.gson and copies its four fields in
 * through read. Both sides must therefore agree on exactly one string per object.
 */
package kr.co.lantadex.data.entity.live;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.Date;

import kr.co.lantadex.data.entity.card.Card;
import kr.co.lantadex.data.json.GsonHolder;

public class Invitation implements Parcelable {
    @SerializedName("inviter_card")
    Card inviterCard;
    @SerializedName("invitee_card")
    Card inviteeCard;
    @SerializedName("expires_at")
    Date expiresAt;
    @SerializedName("created_at")
    Date createdAt;

    public Card getInviterCard() {
        return inviterCard;
    }

    public void setInviterCard(Card inviterCard) {
        this.inviterCard = inviterCard;
    }

    public Card getInviteeCard() {
        return inviteeCard;
    }

    public void setInviteeCard(Card inviteeCard) {
        this.inviteeCard = inviteeCard;
    }

    public Date getExpiresAt() {
        return expiresAt;
    }

    public void setExpiresAt(Date expiresAt) {
        this.expiresAt = expiresAt;
    }

    public Date getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(Date createdAt) {
        this.createdAt = createdAt;
    }

    public Invitation() {
    }

    /**
     * Expects the one string written by writeToParcel; the parsed model is a throwaway whose
     * fields are copied, not this object itself.
     */
    public Invitation(Parcel in) {
        final Invitation model = GsonHolder.gson.fromJson(in.readString(), Invitation.class);
        read(model);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(toJson());
    }

    /**
     * Copies references only, so the Card and Date objects end up shared with model; a null model
     * throws NullPointerException.
     */
    public void read(Invitation model) {
        inviterCard = model.inviterCard;
        inviteeCard = model.inviteeCard;
        expiresAt = model.expiresAt;
        createdAt = model.createdAt;
    }

    public String toJson() {
        return GsonHolder.gson.toJson(this);
    }

    /**
     * Parcelable factory the platform finds by the name CREATOR; each object is rebuilt through
     * the JSON-reading constructor.
     */
    public static final Creator<Invitation> CREATOR = new Creator<Invitation>() {
        @Override
        public Invitation createFromParcel(Parcel in) {
            return new Invitation(in);
        }

        @Override
        public Invitation[] newArray(int size) {
            return new Invitation[size];
        }
    };
}

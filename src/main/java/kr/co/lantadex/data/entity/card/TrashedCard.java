/*
 * Holds one trashed card as read from JSON keys such as member_id, trasher_member_id and
 * remaining_days, with a getter and setter for each field. It crosses Android components as a
 * Parcelable by writing its whole state as a single Gson JSON string. writeToParcel stores
 * toJson's output, and the Parcel constructor parses that string into a temporary instance whose
 * fields read then copies in.
 */
package kr.co.lantadex.data.entity.card;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.Date;

import kr.co.lantadex.data.entity.interfaces.IdentifiableLong;
import kr.co.lantadex.data.json.GsonHolder;

public class TrashedCard implements Parcelable, IdentifiableLong {
    public static final String TRASHED_INTENT_KEY = "TRASHED_INTENT_KEY";
    private long id;

    @SerializedName("member_id") private long memberId;
    @SerializedName("trasher_member_id") private long trasherMemberId;

    @SerializedName("card_image_url") private String cardImageUrl;
    @SerializedName("full_name") private String fullName;
    private String company;
    private String position;

    @SerializedName("remaining_days")
    private int remainingDays;
    @SerializedName("created_at")
    private Date createdAt;
    @SerializedName("trashed_at")
    private Date trashedAt;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    /**
     * Boxes the primitive id into a Long for the IdentifiableLong interface, so an unset id yields
     * 0, never null.
     */
    @Override
    public Long getIdentity() {
        return getId();
    }

    public long getMemberId() {
        return memberId;
    }

    public void setMemberId(long memberId) {
        this.memberId = memberId;
    }

    public long getTrasherMemberId() {
        return trasherMemberId;
    }

    public void setTrasherMemberId(long trasherMemberId) {
        this.trasherMemberId = trasherMemberId;
    }

    public String getCardImageUrl() {
        return cardImageUrl;
    }

    public void setCardImageUrl(String cardImageUrl) {
        this.cardImageUrl = cardImageUrl;
    }

    public String getFullName() {
        return fullName;
    }

    public void setFullName(String fullName) {
        this.fullName = fullName;
    }

    public String getCompany() {
        return company;
    }

    public void setCompany(String company) {
        this.company = company;
    }

    public String getPosition() {
        return position;
    }

    public void setPosition(String position) {
        this.position = position;
    }

    public int getRemainingDays() {
        return remainingDays;
    }

    public void setRemainingDays(int remainingDays) {
        this.remainingDays = remainingDays;
    }

    public Date getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(Date createdAt) {
        this.createdAt = createdAt;
    }

    public Date getTrashedAt() {
        return trashedAt;
    }

    public void setTrashedAt(Date trashedAt) {
        this.trashedAt = trashedAt;
    }

    /**
     * No-argument constructor, which Gson can use when it builds the temporary instance inside the
     * Parcel constructor.
     */
    public TrashedCard () {

    }

    /**
     * Reads exactly one string, the one writeToParcel wrote, so the two must stay in step. Any
     * field added to the class must also be copied in read, or it is lost on the way through a
     * parcel.
     */
    public TrashedCard (Parcel in) {
        TrashedCard trash = GsonHolder.gson.fromJson(in.readString(), TrashedCard.class);
        read(trash);
    }

    /**
     * Copies every field from trash by plain assignment, so the Date objects end up shared between
     * both instances rather than duplicated.
     */
    public void read(TrashedCard trash) {
        this.id = trash.getId();
        this.memberId = trash.getMemberId();
        this.trasherMemberId = trash.getTrasherMemberId();
        this.cardImageUrl = trash.getCardImageUrl();
        this.fullName = trash.getFullName();
        this.company = trash.getCompany();
        this.position = trash.getPosition();
        this.remainingDays = trash.getRemainingDays();
        this.createdAt = trash.getCreatedAt();
        this.trashedAt = trash.getTrashedAt();
    }

    public String toJson() {
        return GsonHolder.gson.toJson(this);
    }

    @Override
    public int describeContents() { return 0; }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(this.toJson());
    }

    public final static Creator<TrashedCard> CREATOR = new Creator<TrashedCard>() {
        public TrashedCard createFromParcel(Parcel parcel) {
            return new TrashedCard(parcel);
        }

        public TrashedCard[] newArray(int size) {
            return new TrashedCard[size];
        }
    };
}

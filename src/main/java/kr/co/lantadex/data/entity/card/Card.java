/*
 * Concrete stack card that adds replica, weak-data and date fields and travels between Android
 * components as a Parcelable. Parcelling writes the whole card as one JSON string through toJson.
 * Unparcelling parses that string back and copies every field with read(Card), so only what Gson
 * serializes survives a parcel. It also looks up its stack in StackService for the address title
 * and getStack.
 */
package kr.co.lantadex.data.entity.card;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.Date;

import kr.co.lantadex.R;
import kr.co.lantadex.data.entity.card.request.RequestCard;
import kr.co.lantadex.data.entity.interfaces.IdentifiableLong;
import kr.co.lantadex.data.entity.stack.BaseStack;
import kr.co.lantadex.data.entity.stack.Stack;
import kr.co.lantadex.data.json.GsonHolder;
import kr.co.lantadex.data.repository.live.StackService;
import kr.co.lantadex.util.ResourceUtil;

public class Card extends BaseStackCard implements Parcelable, IdentifiableLong {
    /**
     * Required by Parcelable; every Card is rebuilt through the JSON-reading constructor.
     */
    public static final Parcelable.Creator<Card> CREATOR = new Parcelable.Creator<Card>() {
        @Override
        public Card createFromParcel(Parcel source) {
            return new Card(source);
        }

        @Override
        public Card[] newArray(int size) {
            return new Card[size];
        }
    };

    private boolean replica = false;
    @SerializedName("weak_data") private boolean weakData = false;
    @SerializedName("feedbacked_at") private Date feedbackedAt;
    @SerializedName("user_first_updated_at") private Date userFirstUpdatedAt;
    @SerializedName("requested_at") private Date requestedAt;

    /**
     * Still copied by the copy constructor and read(Card), so the value is kept across copies.
     */
    @Deprecated
    private boolean live;

    public Card() {
    }

    // The parcel carries the card as JSON.
    public Card(Parcel in) {
        // Reads the single string writeToParcel wrote. Any change to one side must match the
        // other.
        String json = in.readString();
        Card card = GsonHolder.gson.fromJson(json, Card.class);
        this.read(card);
    }

    /**
     * Copies every Card field after the stack-card and base fields, sharing the Date objects with
     * the source.
     */
    public Card(Card card) {
        super(card);
        this.replica = card.replica;
        this.weakData = card.weakData;
        this.feedbackedAt = card.feedbackedAt;
        this.userFirstUpdatedAt = card.userFirstUpdatedAt;
        this.requestedAt = card.requestedAt;
        this.live = card.live;
    }

    public boolean isReplica() {
        return replica;
    }

    public void setReplica(boolean replica) {
        this.replica = replica;
    }

    public boolean isWeakData() {
        return weakData;
    }

    public void setWeakData(boolean weakData) {
        this.weakData = weakData;
    }

    public Date getFeedbackedAt() {
        return feedbackedAt;
    }

    public void setFeedbackedAt(Date feedbackedAt) {
        this.feedbackedAt = feedbackedAt;
    }

    public Date getUserFirstUpdatedAt() {
        return userFirstUpdatedAt;
    }

    public void setUserFirstUpdatedAt(Date userFirstUpdatedAt) {
        this.userFirstUpdatedAt = userFirstUpdatedAt;
    }

    public Date getRequestedAt() {
        return requestedAt;
    }

    public void setRequestedAt(Date requestedAt) {
        this.requestedAt = requestedAt;
    }

    @Deprecated
    public boolean isLive() {
        return live;
    }

    @Deprecated
    public void setLive(boolean live) {
        this.live = live;
    }

    @Override
    public String toString() {
        return super.toString() + "\nCard{" +
                "replica=" + replica +
                "weakData=" + weakData +
                ", feedbackedAt=" + feedbackedAt +
                ", userFirstUpdatedAt=" + userFirstUpdatedAt +
                ", requestedAt=" + requestedAt +
                '}';
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.toJson());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public String toHostAddressTitle() {
        BaseStack stack = StackService.read(getCardStackId());
        // A master stack gets a fixed title without the person's name. A missing stack or a
        // non-master one falls back to the name-based title.
        if (stack != null && stack.isMaster()) {
            return ResourceUtil.getString(R.string.card_address_title_master);
        }
        return super.toHostAddressTitle();
    }

    @Override
    public Card newUploadInstance() {
        // Only the id and stack id are carried. Image, data and dates keep their defaults.
        Card card = new Card();
        card.setId(getId());
        card.setCardStackId(getCardStackId());
        return card;
    }

    @Override
    public Date getRegisteredAt() {
        // The request time serves as this card's registration date.
        return requestedAt;
    }

    public Stack getStack() {
        return StackService.read(getCardStackId());
    }

    /**
     * True once the user has edited the card at least once, marked by a first-update time.
     */
    public boolean hasUserUpdated() {
        return userFirstUpdatedAt != null;
    }

    public void read(Card card) {
        super.read(card);
        this.replica = card.isReplica();
        this.weakData = card.isWeakData();
        this.feedbackedAt = card.getFeedbackedAt();
        this.userFirstUpdatedAt = card.getUserFirstUpdatedAt();
        this.requestedAt = card.getRequestedAt();
        this.live = card.isLive();
    }

    /**
     * Takes only the image from the request card; data and ids stay as they are.
     */
    public void read(RequestCard requestCard) {
        setImage(requestCard.getImage());
    }
}

/*
 * A stack whose main card is a SharebookCard and whose memos are SharebookMemo. It moves through a
 * Parcel as one JSON string, written by toJson and parsed back in the Parcel constructor. The
 * registration date is taken from the main card's creation date.
 */
package kr.co.lantadex.data.entity.stack;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.Date;

import kr.co.lantadex.data.entity.card.SharebookCard;
import kr.co.lantadex.data.json.GsonHolder;

@SuppressWarnings("unused")
public class SharebookStack extends BaseStack<SharebookCard, SharebookMemo> implements Parcelable {

    public static final String SHAREBOOK_STACK_INTENT_KEY = "SHAREBOOK_STACK_INTENT_KEY";

    /**
     * Starts as an empty card, so a new stack is valid and getMainCard calls do not hit null until
     * a setter or read replaces it.
     */
    @SerializedName("main_card")
    protected SharebookCard mainCard = new SharebookCard();

    public SharebookStack() {

    }

    public SharebookStack(long id) {
        super(id);
    }

    /**
     * read resolves to this class's overload, which also copies the main card skipped by the base
     * read.
     */
    public SharebookStack(Parcel parcel) {
        SharebookStack stack = GsonHolder.gson.fromJson(parcel.readString(), SharebookStack.class);
        read(stack);
    }

    /**
     * Null whenever the main card has no creation date.
     */
    @Override
    public Date getRegisteredAt() {
        return getMainCard().getCreatedAt();
    }

    @Override
    public SharebookCard getMainCard() {
        return mainCard;
    }

    @Override
    public void setMainCard(SharebookCard mainCard) {
        this.mainCard = mainCard;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(toJson());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public void read(SharebookStack stack) {
        super.read(stack);
        setMainCard(stack.getMainCard());
    }

    public static final Creator<SharebookStack> CREATOR = new Creator<SharebookStack>() {
        @Override
        public SharebookStack createFromParcel(Parcel in) {
            return new SharebookStack(in);
        }

        @Override
        public SharebookStack[] newArray(int size) {
            return new SharebookStack[size];
        }
    };

}

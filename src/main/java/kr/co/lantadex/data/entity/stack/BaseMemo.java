/*
 * Holds one memo attached to a card stack by id, with its text and timestamps, and Gson maps the
 * fields to JSON keys such as card_stack_id. A memo can put itself into a Bundle or Intent, but
 * only when the runtime object is a Memo or SharebookMemo, since only those subclasses are
 * Parcelable. read copies every field from another memo. Subclasses use it to fill themselves
 * after parsing the JSON that toJson wrote into a parcel.
 */
package kr.co.lantadex.data.entity.stack;

import android.content.Intent;
import android.os.Bundle;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import kr.co.lantadex.data.entity.interfaces.DateInterface;
import kr.co.lantadex.data.entity.interfaces.IdentifiableLong;
import kr.co.lantadex.data.json.GsonHolder;

@SuppressWarnings("unused")
public class BaseMemo implements DateInterface, IdentifiableLong {

    public static final String INTENT_KEY = "MEMO_INTENT_KEY";

    private long id;
    @SerializedName("card_stack_id")
    private long cardStackId;
    private String value;
    @SerializedName("created_at")
    private Date createdAt;
    @SerializedName("updated_at")
    private Date updatedAt;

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

    public long getCardStackId() {
        return cardStackId;
    }

    public void setCardStackId(long cardStackId) {
        this.cardStackId = cardStackId;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    @Override
    public Date getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(Date createdAt) {
        this.createdAt = createdAt;
    }

    @Override
    public Date getUpdatedAt() {
        return updatedAt;
    }

    public void setUpdatedAt(Date updatedAt) {
        this.updatedAt = updatedAt;
    }

    /**
     * The cast picks the Parcelable overload of putParcelable. A plain BaseMemo matches neither
     * branch, so nothing is written and the key stays absent from the bundle.
     */
    public void putArgs(Bundle args, String key) {
        if (this instanceof Memo) {
            args.putParcelable(key, (Memo) this);
        } else if (this instanceof SharebookMemo) {
            args.putParcelable(key, (SharebookMemo) this);
        }
    }

    public void putArgs(Intent intent, String name) {
        if (this instanceof Memo) {
            intent.putExtra(name, (Memo) this);
        } else if (this instanceof SharebookMemo) {
            intent.putExtra(name, (SharebookMemo) this);
        }
    }

    /**
     * Returns one entry per memo in input order, null texts included. An empty input gives an
     * empty list.
     */
    public static <T extends BaseMemo> List<String> toValueList(List<T> memos) {
        List<String> stringMemos = new ArrayList<>();

        for (T memo : memos) {
            stringMemos.add(memo.getValue());
        }

        return stringMemos;
    }

    /**
     * Fields are assigned directly, so the Date objects are shared with the source memo, not
     * cloned.
     */
    public void read(BaseMemo memo) {
        setId(memo.id);
        setCardStackId(memo.cardStackId);
        setValue(memo.value);
        setCreatedAt(memo.createdAt);
        setUpdatedAt(memo.updatedAt);
    }

    /**
     * Gson serializes the runtime class, so a SharebookMemo's member id is included in the JSON.
     */
    public String toJson() {
        return GsonHolder.gson.toJson(this);
    }

}

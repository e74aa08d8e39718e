/*
 * Adds a card's own id, its stack's id and an update time to BaseCard. The id is exposed through
 * IdentifiableLong so id-based utilities can match cards. Subclasses supply an upload copy and the
 * date that counts as registration.
 */
package kr.co.lantadex.data.entity.card;

import com.google.gson.annotations.SerializedName;

import java.util.Collection;
import java.util.Date;
import java.util.HashSet;

import kr.co.lantadex.data.entity.interfaces.IdentifiableLong;

abstract public class BaseStackCard extends BaseCard implements IdentifiableLong {
    protected long id;
    @SerializedName("card_stack_id") protected long cardStackId;
    @SerializedName("updated_at") protected Date updatedAt;

    public BaseStackCard() {
    }

    public BaseStackCard(BaseStackCard baseStackCard) {
        super(baseStackCard);
        id = baseStackCard.id;
        cardStackId = baseStackCard.cardStackId;
        updatedAt = baseStackCard.updatedAt;
    }

    /**
     * Card's version keeps only the id and stack id, leaving image and data at fresh defaults.
     */
    abstract public BaseStackCard newUploadInstance();

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    @Override
    public Long getIdentity() {
        // Boxes the primitive id for IdentifiableLong.
        return getId();
    }

    public long getCardStackId() {
        return cardStackId;
    }

    public void setCardStackId(long cardStackId) {
        this.cardStackId = cardStackId;
    }

    public Date getUpdatedAt() {
        return updatedAt;
    }

    public void setUpdatedAt(Date updatedAt) {
        this.updatedAt = updatedAt;
    }

    /**
     * Distinct stack ids of the given cards; cards from the same stack collapse into one entry. An
     * empty collection gives an empty set.
     */
    public static HashSet<Long> toStackIds(Collection<? extends BaseStackCard> cards) {
        HashSet<Long> stackIds = new HashSet<>();
        for (BaseStackCard card : cards) {
            stackIds.add(card.getCardStackId());
        }
        return stackIds;
    }

    public abstract Date getRegisteredAt();

    @Override
    public String toString() {
        return super.toString() + "\n" + "BaseStackCard{" +
                "id=" + id +
                ", cardStackId=" + cardStackId +
                ", updatedAt=" + updatedAt +
                '}';
    }

    /**
     * Runs BaseCard's copy first, then the stack-level fields.
     */
    public void read(BaseStackCard baseStackCard) {
        super.read(baseStackCard);
        this.id = baseStackCard.getId();
        this.cardStackId = baseStackCard.getCardStackId();
        this.updatedAt = baseStackCard.getUpdatedAt();
    }
}

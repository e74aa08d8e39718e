/*
 * Maps JSON to a Card on top of SharebookStackCardMapper, which receives the card image and card
 * data mappers. The parent's doMaterialize runs first; then this class adds card_stack_id,
 * replica, weak_data and three dates. The default constructor uses the shared CardImageMapper and
 * CardDataMapper instances.
 */
package kr.co.lantadex.data.mapper.telephone;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Date;

import kr.co.lantadex.data.entity.card.Card;
import kr.co.lantadex.data.json.GsonHolder;
import kr.co.lantadex.data.mapper.sharebook.SharebookStackCardMapper;

public class CardMapper extends SharebookStackCardMapper<Card> {
    public static final CardMapper INSTANCE = new CardMapper();

    public CardMapper() {
        super(CardImageMapper.INSTANCE, CardDataMapper.INSTANCE);
    }

    public CardMapper(final CardImageMapper cardImageMapper, final CardDataMapper cardDataMapper) {
        super(cardImageMapper, cardDataMapper);
    }

    @Override
    protected Card newDomainObject() {
        return createCard();
    }

    @Override
    public void doMaterialize(final JsonElement json, final Card card) {
        // The parent fills the same Card object first, and the card-specific keys below are set on
        // top of its result.
        super.doMaterialize(json, card);
        JsonObject object = json.getAsJsonObject();

        JsonElement cardStackId = object.get("card_stack_id");
        if (!GsonHolder.isEmpty(cardStackId))
            card.setCardStackId(cardStackId.getAsLong());

        JsonElement replica = object.get("replica");
        // getAsBoolean on a string uses Boolean.parseBoolean, so "true" gives true, but 1 or "yes"
        // give false.
        if (!GsonHolder.isEmpty(replica))
            card.setReplica(replica.getAsBoolean());

        JsonElement weakData = object.get("weak_data");
        if (!GsonHolder.isEmpty(weakData))
            card.setWeakData(weakData.getAsBoolean());

        // All three dates are set unconditionally, so missing keys store GsonHolder.getDate's
        // result for a missing element.
        Date feedbackedAt = GsonHolder.getDate(object.get("feedbacked_at"));
        Date userFirstUpdatedAt = GsonHolder.getDate(object.get("user_first_updated_at"));
        Date requestedAt = GsonHolder.getDate(object.get("requested_at"));

        card.setFeedbackedAt(feedbackedAt);
        card.setUserFirstUpdatedAt(userFirstUpdatedAt);
        card.setRequestedAt(requestedAt);
    }

    /**
     * Override point for supplying the Card instance that materialize fills.
     */
    protected Card createCard() {
        return new Card();
    }
}

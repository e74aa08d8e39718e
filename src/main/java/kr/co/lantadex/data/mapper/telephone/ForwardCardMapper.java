/*
 * Builds a ForwardCard from a JSON object: image goes through the card image mapper, data.default
 * through the card data mapper, and quota and two dates are read directly. Unlike the other
 * mappers, it has no INSTANCE or default constructor, so both mappers must be passed in.
 */
package kr.co.lantadex.data.mapper.telephone;

import com.google.gson.JsonElement;

import java.util.Date;

import kr.co.lantadex.data.entity.card.ForwardCard;
import kr.co.lantadex.data.json.GsonHolder;
import kr.co.lantadex.data.json.JsonMapper;

public class ForwardCardMapper extends JsonMapper<ForwardCard> {

    private CardImageMapper cardImageMapper;
    private CardDataMapper cardDataMapper;

    public ForwardCardMapper(CardImageMapper cardImageMapper, CardDataMapper cardDataMapper) {
        this.cardImageMapper = cardImageMapper;
        this.cardDataMapper = cardDataMapper;
    }

    @Override
    protected ForwardCard newDomainObject() {
        return createForwardCard();
    }

    @Override
    public void doMaterialize(final JsonElement json, final ForwardCard card) {
        // image is not checked before mapping; materialize returns null for an empty element, so
        // setImage may receive null.
        card.setImage(cardImageMapper.materialize(json.getAsJsonObject().get("image")));
        // data must be a JSON object. If it is missing, getAsJsonObject("data") returns null and
        // the chained get throws NullPointerException; if it is another kind of element, it throws
        // ClassCastException.
        card.setData(cardDataMapper.materialize(json.getAsJsonObject().getAsJsonObject("data").get("default")));

        JsonElement quota = json.getAsJsonObject().get("quota");
        // getAsInt accepts a JSON number or a numeric string, so "3" gives 3.
        if (!GsonHolder.isEmpty(quota))
            card.setQuota(quota.getAsInt());

        Date expiredAt = GsonHolder.getDate(json.getAsJsonObject().get("expired_at"));
        Date createdAt = GsonHolder.getDate(json.getAsJsonObject().get("created_at"));

        card.setExpiredAt(expiredAt);
        card.setCreatedAt(createdAt);
    }

    protected ForwardCard createForwardCard() {
        return new ForwardCard();
    }
}

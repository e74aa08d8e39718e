/*
 * Extends the shared stack-card mapping with two optional sharebook-only fields: stack_id, stored
 * as the card stack id, and member_id. The Object-, BaseStackCard- and SharebookCard-typed
 * doMaterialize entry points all end in the SharebookCard overload. newDomainObject creates a
 * SharebookCard so that those casts hold.
 */
package kr.co.lantadex.data.mapper.sharebook;

import com.google.gson.JsonElement;

import kr.co.lantadex.data.entity.card.BaseStackCard;
import kr.co.lantadex.data.entity.card.SharebookCard;
import kr.co.lantadex.data.json.GsonHolder;
import kr.co.lantadex.data.mapper.telephone.CardDataMapper;
import kr.co.lantadex.data.mapper.telephone.CardImageMapper;

public class SharebookCardMapper extends SharebookStackCardMapper {

    public static final SharebookCardMapper INSTANCE = new SharebookCardMapper();

    @Override
    public void doMaterialize(JsonElement json, Object dest) {
        doMaterialize(json, (SharebookCard) dest);
    }

    @Override
    public void doMaterialize(JsonElement json, BaseStackCard dest) {
        doMaterialize(json, (SharebookCard) dest);
    }

    @Override
    protected Object newDomainObject() {
        return newSharebookCard();
    }

    public SharebookCardMapper() {
        super(CardImageMapper.INSTANCE, CardDataMapper.INSTANCE);
    }

    public SharebookCardMapper(CardImageMapper imageMapper, CardDataMapper dataMapper) {
        super(imageMapper, dataMapper);
    }

    public void doMaterialize(JsonElement json, SharebookCard card) {
        // The super call is non-virtual, so it runs the base mapping once and cannot loop back
        // through the BaseStackCard override.
        super.doMaterialize(json, card);

        JsonElement cardStackIdElement = json.getAsJsonObject().get("stack_id");
        if (!GsonHolder.isEmpty(cardStackIdElement)) {
            card.setCardStackId(cardStackIdElement.getAsLong());
        }
        JsonElement memberIdElement = json.getAsJsonObject().get("member_id");
        if (!GsonHolder.isEmpty(memberIdElement)) {
            card.setMemberId(memberIdElement.getAsLong());
        }
    }

    protected SharebookCard newSharebookCard() {
        return new SharebookCard();
    }

}

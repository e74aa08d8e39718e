/*
 * Generic base that fills the fields every BaseStackCard has: the id, the card data from
 * data.default through CardDataMapper, the image through CardImageMapper, and the created and
 * updated dates. SharebookCardMapper calls this through super and then adds its own fields.
 */
package kr.co.lantadex.data.mapper.sharebook;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Date;

import kr.co.lantadex.data.entity.card.BaseStackCard;
import kr.co.lantadex.data.json.GsonHolder;
import kr.co.lantadex.data.json.JsonMapper;
import kr.co.lantadex.data.mapper.telephone.CardDataMapper;
import kr.co.lantadex.data.mapper.telephone.CardImageMapper;

public abstract class SharebookStackCardMapper<T extends BaseStackCard> extends JsonMapper<T> {

    private CardImageMapper imageMapper;
    private CardDataMapper dataMapper;

    public SharebookStackCardMapper(CardImageMapper imageMapper, CardDataMapper dataMapper) {
        this.imageMapper = imageMapper;
        this.dataMapper = dataMapper;
    }

    @Override
    public void doMaterialize(JsonElement json, T card) {
        JsonObject jsonObject = json.getAsJsonObject();
        JsonElement idElement = jsonObject.get("id");
        if (!GsonHolder.isEmpty(idElement)) {
            card.setId(idElement.getAsLong());
        }
        // data itself must be present and be an object, since getAsJsonObject("data") returns null
        // for a missing key; only default inside it is optional.
        JsonElement dataElement = jsonObject.getAsJsonObject("data").get("default");
        if (!GsonHolder.isEmpty(dataElement)) {
            card.setData(dataMapper.materialize(dataElement));
        }
        JsonElement imageElement = jsonObject.get("image");
        if (!GsonHolder.isEmpty(imageElement)) {
            card.setImage(imageMapper.materialize(imageElement));
        }

        // The dates are always assigned, so a value set earlier on the card is replaced by
        // whatever getDate returns.
        Date createdAt = GsonHolder.getDate(jsonObject.get("created_at"));
        Date updatedAt = GsonHolder.getDate(jsonObject.get("updated_at"));
        card.setCreatedAt(createdAt);
        card.setUpdatedAt(updatedAt);
    }
}

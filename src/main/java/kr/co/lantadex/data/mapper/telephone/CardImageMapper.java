/*
 * Builds a CardImage from a JSON object whose front, back and avatar entries each go through an
 * ImageMapper. An empty or missing entry leaves that slot at the CardImage's default. The image
 * mapper defaults to ImageMapper.INSTANCE and can be replaced through the constructor.
 */
package kr.co.lantadex.data.mapper.telephone;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import kr.co.lantadex.data.entity.card.CardImage;
import kr.co.lantadex.data.json.GsonHolder;
import kr.co.lantadex.data.json.JsonMapper;

public class CardImageMapper extends JsonMapper<CardImage> {
    public static final CardImageMapper INSTANCE = new CardImageMapper();

    private ImageMapper imageMapper = ImageMapper.INSTANCE;

    public CardImageMapper() {
    }

    public CardImageMapper(final ImageMapper imageMapper) {
        this.imageMapper = imageMapper;
    }

    @Override
    protected CardImage newDomainObject() {
        return createCardImage();
    }

    @Override
    public void doMaterialize(final JsonElement json, final CardImage image) {
        // A non-object element throws IllegalStateException here.
        JsonObject object = json.getAsJsonObject();

        JsonElement front = object.get("front");
        if (!GsonHolder.isEmpty(front))
            image.setFront(imageMapper.materialize(front));

        JsonElement back = object.get("back");
        if (!GsonHolder.isEmpty(back))
            image.setBack(imageMapper.materialize(back));

        JsonElement avatar = object.get("avatar");
        if (!GsonHolder.isEmpty(avatar))
            image.setAvatar(imageMapper.materialize(avatar));
    }

    /**
     * Override point for supplying the CardImage instance that materialize fills.
     */
    protected CardImage createCardImage() {
        return new CardImage();
    }
}

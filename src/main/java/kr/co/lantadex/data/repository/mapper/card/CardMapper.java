/*
 * Converts between a Card domain object and its single flat CardVo row. Identity, flags and
 * timestamps copy directly, the three card images are split into prefixed front, back and avatar
 * columns, and the contact data goes through CardDataMapper. Reading builds a fresh image set for
 * each card, while writing expects the card to already hold all three images. A list of rows
 * becomes cards created by CardRepository and filled one by one.
 */
package kr.co.lantadex.data.repository.mapper.card;

import java.util.ArrayList;
import java.util.List;

import kr.co.lantadex.data.db.card.CardVo;
import kr.co.lantadex.data.entity.card.Card;
import kr.co.lantadex.data.entity.card.CardImage;
import kr.co.lantadex.data.entity.card.Image;
import kr.co.lantadex.data.repository.card.CardRepository;
import kr.co.lantadex.data.repository.mapper.EntityMapper;

public class CardMapper implements EntityMapper<Card, CardVo> {

    private final CardDataMapper cardDataMapper = new CardDataMapper();

    @Override
    public void materialize(CardVo vo, Card object) {
        object.setId(vo.getId());
        object.setCardStackId(vo.getStackId());
        object.setReplica(vo.getReplica());
        object.setWeakData(vo.getWeakData());
        object.setLive(vo.getLive());
        object.setFeedbackedAt(vo.getFeedbackedAt());
        object.setUserFirstUpdatedAt(vo.getUserFirstUpdatedAt());
        object.setRequestedAt(vo.getRequestedAt());
        object.setCreatedAt(vo.getCreatedAt());
        object.setUpdatedAt(vo.getUpdatedAt());

        // A new CardImage replaces whatever the card held, so after this call the card's images
        // reflect only this row.
        CardImage cardImage = new CardImage();
        Image image = new Image();
        image.setOriginal(vo.getFrontOriginal());
        image.setOrientation(vo.getFrontOrientation());
        image.setPreview(vo.getFrontPreview());
        image.setSquare(vo.getFrontSquare());
        image.setEmpty(vo.getFrontEmpty());
        cardImage.setFront(image);

        image = new Image();
        image.setOriginal(vo.getBackOriginal());
        image.setOrientation(vo.getBackOrientation());
        image.setPreview(vo.getBackPreview());
        image.setSquare(vo.getBackSquare());
        image.setEmpty(vo.getBackEmpty());
        cardImage.setBack(image);

        // The avatar has no orientation column, so its Image gets no orientation set.
        image = new Image();
        image.setOriginal(vo.getAvatarOriginal());
        image.setPreview(vo.getAvatarPreview());
        image.setSquare(vo.getAvatarSquare());
        image.setEmpty(vo.getAvatarEmpty());
        cardImage.setAvatar(image);
        object.setImage(cardImage);

        // Runs last and fills the card's existing data object in place, so getData() must not
        // return null.
        cardDataMapper.copyFromRecord(vo, object.getData());
    }

    @Override
    public void dematerialize(Card object, CardVo vo) {
        vo.setId(object.getId());
        vo.setStackId(object.getCardStackId());
        vo.setReplica(object.isReplica());
        vo.setWeakData(object.isWeakData());
        vo.setLive(object.isLive());
        vo.setFeedbackedAt(object.getFeedbackedAt());
        vo.setUserFirstUpdatedAt(object.getUserFirstUpdatedAt());
        vo.setRequestedAt(object.getRequestedAt());
        vo.setCreatedAt(object.getCreatedAt());
        vo.setUpdatedAt(object.getUpdatedAt());

        // Front, back and avatar are read without null checks, so each must be present.
        // Orientation is written through getOrientationValue.
        CardImage cardImage = object.getImage();
        vo.setFrontOriginal(cardImage.getFront().getOriginal());
        vo.setFrontOrientation(cardImage.getFront().getOrientationValue());
        vo.setFrontPreview(cardImage.getFront().getPreview());
        vo.setFrontSquare(cardImage.getFront().getSquare());
        vo.setFrontEmpty(cardImage.getFront().getEmpty());

        vo.setBackOriginal(cardImage.getBack().getOriginal());
        vo.setBackOrientation(cardImage.getBack().getOrientationValue());
        vo.setBackPreview(cardImage.getBack().getPreview());
        vo.setBackSquare(cardImage.getBack().getSquare());
        vo.setBackEmpty(cardImage.getBack().getEmpty());

        vo.setAvatarOriginal(cardImage.getAvatar().getOriginal());
        vo.setAvatarPreview(cardImage.getAvatar().getPreview());
        vo.setAvatarSquare(cardImage.getAvatar().getSquare());
        vo.setAvatarEmpty(cardImage.getAvatar().getEmpty());

        cardDataMapper.copyToRecord(object.getData(), vo);
    }

    @Override
    public List<Card> materializeList(List<CardVo> voList) {
        List<Card> cards = new ArrayList<>();
        for (CardVo vo : voList) {
            // Each card is created by the repository's factory rather than a constructor, and
            // materialize then relies on it having a data object.
            Card card = CardRepository.get().newDomainObject();
            materialize(vo, card);
            cards.add(card);
        }
        return cards;
    }
}

/*
 * Maps request cards between a flat database row and the domain object. The row stores the front,
 * back and avatar image fields as separate columns, while the domain nests them in a CardImage.
 * Reading rebuilds the image objects and the books, the books through RequestCardBookMapper.
 * Writing flattens the images back into columns; books are not written here.
 */
package kr.co.lantadex.data.repository.mapper.requestcard;

import java.util.ArrayList;
import java.util.List;

import kr.co.lantadex.data.db.entity.RequestCardVo;
import kr.co.lantadex.data.entity.card.CardImage;
import kr.co.lantadex.data.entity.card.Image;
import kr.co.lantadex.data.entity.card.request.RequestCard;
import kr.co.lantadex.data.repository.mapper.EntityMapper;
import kr.co.lantadex.data.repository.requestcard.RequestCardRepository;

public class RequestCardMapper implements EntityMapper<RequestCard, RequestCardVo> {

    private final RequestCardBookMapper bookMapper = new RequestCardBookMapper();

    @Override
    public void materialize(RequestCardVo vo, RequestCard requestCard) {
        requestCard.setId(vo.getId());
        requestCard.setMaster(vo.getMaster());
        requestCard.setTrackingCode(vo.getTrackingCode());
        requestCard.setUploadState(vo.getUploadState());
        requestCard.setDeferMessage(vo.getDeferMessage());

        // Each read builds a new CardImage and three new Image objects from the columns; the
        // avatar has no orientation column, so only its original is set.
        CardImage image = new CardImage();

        Image front = new Image();
        front.setOriginal(vo.getFrontOriginal());
        front.setOrientation(vo.getFrontOrientation());
        image.setFront(front);

        Image back = new Image();
        back.setOriginal(vo.getBackOriginal());
        back.setOrientation(vo.getBackOrientation());
        image.setBack(back);

        Image avatar = new Image();
        avatar.setOriginal(vo.getAvatarOriginal());
        image.setAvatar(avatar);

        requestCard.setImage(image);
        requestCard.setBooks(bookMapper.materializeList(vo.getBooks()));
    }

    @Override
    public void dematerialize(RequestCard requestCard, RequestCardVo vo) {
        // An id of zero is stored as null, so a card that has never been saved goes out with no
        // id; for example, id 0 becomes null and id 42 stays 42.
        vo.setId(requestCard.getId() != 0 ? requestCard.getId() : null);
        vo.setMaster(requestCard.isMaster());
        vo.setTrackingCode(requestCard.getTrackingCode());
        vo.setUploadState(requestCard.getUploadState());
        vo.setDeferMessage(requestCard.getDeferMessage());

        // The front, back and avatar images must all be non-null, or a NullPointerException is
        // thrown; orientation is written through getOrientationValue, while reads go through
        // setOrientation.
        CardImage image = requestCard.getImage();
        vo.setFrontOriginal(image.getFront().getOriginal());
        vo.setFrontOrientation(image.getFront().getOrientationValue());
        vo.setBackOriginal(image.getBack().getOriginal());
        vo.setBackOrientation(image.getBack().getOrientationValue());
        vo.setAvatarOriginal(image.getAvatar().getOriginal());
    }

    @Override
    public List<RequestCard> materializeList(List<RequestCardVo> voList) {
        List<RequestCard> cardList = new ArrayList<>();
        for (RequestCardVo vo : voList) {
            RequestCard card = RequestCardRepository.get().newDomainObject();
            materialize(vo, card);
            cardList.add(card);
        }
        return cardList;
    }
}

/*
 * Base for card events that pair captured front and back media with an upload request card built
 * at construction. The constructor creates the request card and copies each present side's local
 * path and orientation into its images. The populate overloads apply the same copy to other card
 * image holders, and createLogger pairs a given request card with the front media's rotation
 * tracker.
 */
package kr.co.lantadex.data.event;

import kr.co.lantadex.data.entity.card.BaseStackCard;
import kr.co.lantadex.data.entity.card.CardImage;
import kr.co.lantadex.data.entity.card.Image;
import kr.co.lantadex.data.entity.card.request.RequestCard;
import kr.co.lantadex.data.entity.log.card.CardRequestLogger;
import kr.co.lantadex.ui.camera.activity.vo.CardMediaPair;
import kr.co.lantadex.ui.camera.activity.vo.LocalMedia;
import kr.co.lantadex.ui.camera.capture.rotation.RotationTracker;

public class CardEventBase {
    private final CardMediaPair card;
    private final RequestCard requestCard;

    public CardEventBase(CardMediaPair card) {
        this.card = card;
        this.requestCard = RequestCard.newUploadInstance();
        // Filled here so getRequestCard already carries the local paths when the event is handed
        // on.
        this.populate(requestCard);
    }

    public CardMediaPair getCard() {
        return this.card;
    }

    public RequestCard getRequestCard() {
        return this.requestCard;
    }

    public CardRequestLogger createLogger(RequestCard requestCard) {
        return new CardRequestLogger(requestCard, findTracker());
    }

    public void populate(RequestCard requestCard) {
        applyMedia(card.frontInternal(), requestCard.getImage().getFront());
        applyMedia(card.backInternal(), requestCard.getImage().getBack());
    }

    public void populate(BaseStackCard stackCard) {
        applyMedia(card.frontInternal(), stackCard.getImage().getFront());
        applyMedia(card.backInternal(), stackCard.getImage().getBack());
    }

    public void populate(CardImage cardImage) {
        applyMedia(card.frontInternal(), cardImage.getFront());
        applyMedia(card.backInternal(), cardImage.getBack());
    }

    private void applyMedia(LocalMedia.Internal internal, Image image) {
        // A missing side leaves the target image untouched, so a front-only pair marks only the
        // front as non-empty.
        if (internal == null) return;

        image.setOriginal(internal.getPath());
        image.setEmpty(false);
        image.setOrientation(internal.getOrientation());
    }

    private RotationTracker findTracker() {
        LocalMedia front = card.front();
        return (front == null) ? null : front.getTracker();
    }

}

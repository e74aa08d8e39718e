/*
 * Card event with no data beyond the base's media pair and prefilled request card.
 */
package kr.co.lantadex.data.event;

import kr.co.lantadex.ui.camera.activity.vo.CardMediaPair;

public class CardSimpleEvent extends CardEventBase {
    public CardSimpleEvent(CardMediaPair card) {
        super(card);
    }
}

/*
 * Card event that also carries an original id, fixed at construction next to the base's prefilled
 * request card.
 */
package kr.co.lantadex.data.event;

import kr.co.lantadex.ui.camera.activity.vo.CardMediaPair;

public class OriginalIdEvent extends CardEventBase {
    private long originalId;
    
    public OriginalIdEvent(CardMediaPair card, long originalId) {
        super(card);
        this.originalId = originalId;
    }
    
    public long getOriginalId() {
        return originalId;
    }
}

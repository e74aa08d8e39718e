/*
 * Card event that also carries a joined date, set once in the constructor alongside the base's
 * prefilled request card.
 */
package kr.co.lantadex.data.event;

import java.util.Date;

import kr.co.lantadex.ui.camera.activity.vo.CardMediaPair;

public class JoinedDateEvent extends CardEventBase {
    private Date joinedDate;

    public JoinedDateEvent(CardMediaPair card, Date joinedDate) {
        super(card);
        this.joinedDate = joinedDate;
    }

    public Date getJoinedDate() {
        return this.joinedDate;
    }
}

/*
 * Fixes the sub-card row view's card type to Card and adds no behaviour of its own.
 */
package kr.co.lantadex.ui.cards.stack.detail.subcards;

import android.content.Context;

import kr.co.lantadex.data.entity.card.Card;

public class SubCardItemView extends AbstractSubCardItemView<Card> {
    public SubCardItemView(Context context) {
        super(context);
    }
}

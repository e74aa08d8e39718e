package kr.co.lantadex.data.db.util.maincard;

import kr.co.lantadex.data.db.card.CardVo;
import kr.co.lantadex.data.db.entity.stack.Stack2;

public class MainCardUtil {
    /**
     * Scans the stack's cards in order and returns the first whose id equals the main card id, or
     * null when none matches.
     */
    public static CardVo getMainCardFrom(Stack2 stack2) {
        for (CardVo cardVo : stack2.getCards()) {
            if (cardVo.getId().equals(stack2.getMainCardId())) {
                return cardVo;
            }
        }
        return null;
    }

    /**
     * A stack counts as valid only when its main card is among its own cards.
     */
    public static boolean isValid(Stack2 stack2) {
        return getMainCardFrom(stack2) != null;
    }
}

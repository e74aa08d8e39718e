/*
 * Finds the stack card whose id equals the stack's main card id. A stack counts as valid only when
 * that lookup succeeds.
 */
package kr.co.lantadex.data.db.util.maincard;

import kr.co.lantadex.data.db.card.CardVo;
import kr.co.lantadex.data.db.entity.stack.StackVo;

public class MainCardUtil {
    public static CardVo getMainCardFrom(StackVo stackVo) {
        for (CardVo cardVo : stackVo.getCards()) {
            if (cardVo.getId().equals(stackVo.getMainCardId())) {
                return cardVo;
            }
        }
        // Null when no card matches, which includes a stack with no cards.
        return null;
    }

    public static boolean isValid(StackVo stackVo) {
        return getMainCardFrom(stackVo) != null;
    }
}

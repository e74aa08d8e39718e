/*
 * Holds a nested enum naming three card image slots: front, back and avatar.
 */
package kr.co.lantadex.data.db.util.card;

public class CardImageVoUtil {
    public enum Category {
        FRONT, BACK, AVATAR
    }
}

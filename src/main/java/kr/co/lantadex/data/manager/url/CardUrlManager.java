/*
 * Checks a card's image URLs and sends the expired ones as one batch through refreshUrls, which
 * hands them to apiHelper. The faces are checked in the order front, back, avatar, and each face
 * has two URLs. An empty face ends the scan, so the faces after it are never checked. The single
 * instance is created lazily by get().
 */
package kr.co.lantadex.data.manager.url;

import java.util.ArrayList;
import java.util.List;

import kr.co.lantadex.data.entity.card.Card;

public class CardUrlManager extends UrlRefresher {

    private static volatile CardUrlManager instance;

    public static CardUrlManager get() {
        if (instance == null) {
            initTimer();
        }
        return instance;
    }

    private synchronized static void initTimer() {
        if (instance != null) {
            return;
        }
        instance = new CardUrlManager();
    }

    @Override
    protected void refreshUrls(List<String> urls) {
        apiHelper.refreshCardUrls(urls);
    }

    /**
     * Calls refreshUrls directly instead of queueing, so the batch is sent at once without the 500
     * ms delay.
     */
    public void checkCardUrl(Card card) {
        // 각각의 URL을 refresh 해서 전달.
        final List<String> urls = new ArrayList<>();

        // 앞면
        if (card.getImage().getFront().getEmpty()) {
            // An empty front stops the check before anything is collected, so nothing is sent even
            // if the back or avatar URLs have expired.
            return;
        }

        final String front = card.getImage().getFront().getOriginal();
        if (isExpired(front)) {
            urls.add(front);
        }

        final String frontPreview = card.getImage().getFront().getPreview();
        if (isExpired(frontPreview)) {
            urls.add(frontPreview);
        }

        // 뒷면
        if (card.getImage().getBack().getEmpty()) {
            // Example: if the front original has expired and the back is empty, refreshUrls
            // receives just that one URL and the avatar is not checked.
            if (!urls.isEmpty()) {
                refreshUrls(urls);
            }
            return;
        }

        final String back = card.getImage().getBack().getOriginal();
        if (isExpired(back)) {
            urls.add(back);
        }

        final String backPreview = card.getImage().getBack().getPreview();
        if (isExpired(backPreview)) {
            urls.add(backPreview);
        }

        // 아바타
        if (card.getImage().getAvatar().getEmpty()) {
            if (!urls.isEmpty()) {
                refreshUrls(urls);
            }
            return;
        }

        final String avatar = card.getImage().getAvatar().getOriginal();
        if (isExpired(avatar)) {
            urls.add(avatar);
        }

        final String avatarSquare = card.getImage().getAvatar().getSquare();
        if (isExpired(avatarSquare)) {
            urls.add(avatarSquare);
        }

        if (!urls.isEmpty()) {
            refreshUrls(urls);
        }
    }
}

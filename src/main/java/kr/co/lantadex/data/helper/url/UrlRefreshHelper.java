/*
 * Asks a file server for temporary URLs in exchange for card image URLs, and writes them into the
 * stored cards. refreshCardUrls subscribes by itself: the request runs on the io scheduler and the
 * response is handled on the Android main thread, passing through parseTempUrls into
 * updateCardImages. Errors are only printed. updateCardImages saves each matched card and then
 * posts EventBus events; when a master-stack card changed, it also clears StackCountCache.
 * resetApi swaps the client to a base URL chosen by baseUrlFor, and later refreshes use that
 * client.
 */
package kr.co.lantadex.data.helper.url;

import com.google.gson.JsonElement;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kr.co.lantadex.common.config.LocalAppConfig;
import kr.co.lantadex.data.json.GsonHolder;
import kr.co.lantadex.data.entity.Url;
import kr.co.lantadex.data.entity.card.Card;
import kr.co.lantadex.data.entity.card.Image;
import kr.co.lantadex.data.entity.stack.Stack;
import kr.co.lantadex.data.event.Event;
import kr.co.lantadex.data.event.EventBus;
import kr.co.lantadex.data.repository.cache.StackCountCache;
import kr.co.lantadex.data.repository.card.CardRepository;
import kr.co.lantadex.data.repository.live.StackService;
import kr.co.lantadex.data.repository.search.CardQuery;
import kr.co.lantadex.data.retrofit.ApiClient;
import kr.co.lantadex.data.retrofit.RetrofitManager;
import kr.co.lantadex.data.retrofit.factory.FileApiFactory;
import kr.co.lantadex.data.retrofit.service.TempUrlApi;

import rx.schedulers.Schedulers;
import rx.android.schedulers.AndroidSchedulers;

public class UrlRefreshHelper {
    /**
     * Not final because resetApi replaces it; the initial client comes from FileApiFactory.
     */
    private TempUrlApi api;

    public UrlRefreshHelper() {
        this.api = FileApiFactory.INSTANCE.getInstance(TempUrlApi.class);
    }

    /**
     * @param env "prod" : 프로덕션, 그 외 : 테스트
     */
    public void resetApi(String env) {
        // Only refreshes started after this call use the new client.
        api = RetrofitManager.get().getInstance(baseUrlFor(env), TempUrlApi.class);
    }

    public void refreshCardUrls(final List<String> urls) {
        final Map<String, List<String>> params = new HashMap<String, List<String>>();
        params.put("urls", urls);

        // Fire-and-forget: no Observable is returned, so callers get no signal when the cards are
        // updated or when the request fails.
        api.refresh(ApiClient.getJsonBody(params))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(jsonElement -> parseTempUrls(jsonElement), Throwable::printStackTrace);
    }

    /**
     * @see #updateCardImages(List)
     */
    private void parseTempUrls(final JsonElement element) {
        // Expects a "temp_urls" array of Url entries, each pairing a stored image URL with its
        // temporary replacement.
        final JsonElement tempUrlsJson = element.getAsJsonObject().get("temp_urls");
        final Type listType = new TypeToken<List<Url>>() {
        }.getType();
        final List<Url> urls = GsonHolder.gson.fromJson(tempUrlsJson, listType);
        updateCardImages(urls);
    }

    /**
     * Replaces the matching image url of each found card with its temporary url and saves the card.
     *
     * @param tempUrlList
     */
    private void updateCardImages(final List<Url> tempUrlList) {
        final CardRepository cardRepository = CardRepository.get();
        final Stack master = StackService.getMaster();
        boolean updateMaster = false;

        for (final Url tempUrl : tempUrlList) {
            final String url = tempUrl.getUrl();
            final String tempTempUrl = tempUrl.getTempUrl();

            final CardQuery cardQuery = new CardQuery()
                    .setImageUrl(url);

            // Only the first card whose images use this URL is updated; when no card matches, the
            // entry is skipped.
            final List<Card> cards = CardRepository.get().findByQuery(cardQuery);
            if (cards == null || cards.size() == 0) continue;
            final Card card = cards.get(0);

            final Image front = card.getImage().getFront();
            final Image back = card.getImage().getBack();
            final Image avatar = card.getImage().getAvatar();

            // Slots are tried in a fixed order: front, then back, then avatar, and within each the
            // original, preview and square images. Only the first matching slot is replaced. For
            // example, a URL used as both the front preview and the back square changes only the
            // front preview.
            if (front != null && front.getOriginal().equals(url)) {
                card.getImage().getFront().setOriginal(tempTempUrl);
            } else if (front != null && front.getPreview().equals(url)) {
                card.getImage().getFront().setPreview(tempTempUrl);
            } else if (front != null && front.getSquare().equals(url)) {
                card.getImage().getFront().setSquare(tempTempUrl);
            } else if (back != null && back.getOriginal().equals(url)) {
                card.getImage().getBack().setOriginal(tempTempUrl);
            } else if (back != null && back.getPreview().equals(url)) {
                card.getImage().getBack().setPreview(tempTempUrl);
            } else if (back != null && back.getSquare().equals(url)) {
                card.getImage().getBack().setSquare(tempTempUrl);
            } else if (avatar != null && avatar.getOriginal().equals(url)) {
                card.getImage().getAvatar().setOriginal(tempTempUrl);
            } else if (avatar != null && avatar.getPreview().equals(url)) {
                card.getImage().getAvatar().setPreview(tempTempUrl);
            } else if (avatar != null && avatar.getSquare().equals(url)) {
                card.getImage().getAvatar().setSquare(tempTempUrl);
            }
            // The card is saved even when no slot matched.
            cardRepository.save(card);

            // Records whether any updated card belongs to the stack returned by
            // StackService.getMaster().
            if (card.getCardStackId() == master.getId()) {
                updateMaster = true;
            }
        }

        // Sent once per refresh, after all cards are saved, even when the list was empty.
        EventBus.get().send(new Event<>(2000));

        // The StackCountCache is cleared, and the event with code 100 sent, only when a
        // master-stack card was among those updated.
        if (updateMaster) {
            StackCountCache.get().clear();
            EventBus.get().send(new Event<>(100));
        }
    }

    private String baseUrlFor(String env) {
        // A files host from LocalAppConfig overrides env entirely. Otherwise only the exact string
        // "prod" selects the production host, and anything else, null included, selects the test
        // host.
        if (LocalAppConfig.host("files") != null) return LocalAppConfig.host("files");
        if ("prod".equals(env)) {
            return "https://files.cardapp.example/";
        }
        return "https://test-files.cardapp.example/";
    }
}

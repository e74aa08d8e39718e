/*
 * Reads and edits a shared book's trashed cards through TrashedCardService. The list methods post
 * a TrashedCardQuery as a JSON body, run on the io scheduler, deliver on the Android main thread
 * and parse the "trashed_cards" array with Gson; the paged form also reads "metainfo". purge and
 * restore block the calling thread with toBlocking().first() and throw TeambookException when the
 * response reports failure. Neither of them touches a local store.
 */
package kr.co.lantadex.data.helper.sharebook;

import com.google.gson.JsonElement;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import kr.co.lantadex.data.entity.MetaInfo;
import kr.co.lantadex.data.entity.card.TrashedCard;
import kr.co.lantadex.data.helper.sharebook.exception.TeambookException;
import kr.co.lantadex.data.helper.sharebook.query.CardIdParams;
import kr.co.lantadex.data.helper.sharebook.query.TrashedCardParams;
import kr.co.lantadex.data.json.GsonHolder;
import kr.co.lantadex.data.retrofit.ApiClient;
import kr.co.lantadex.data.retrofit.PagedResponse;
import kr.co.lantadex.data.retrofit.Response;
import kr.co.lantadex.data.retrofit.ResponseCode;
import kr.co.lantadex.data.retrofit.ResponseException;
import kr.co.lantadex.data.retrofit.memo.TrashedCardService;
import kr.co.lantadex.data.retrofit.query.TrashedCardQuery;

import okhttp3.RequestBody;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class TrashedCardHelper {

    /**
     * The only collaborator; the helper holds no other state.
     */
    private final TrashedCardService api;

    public TrashedCardHelper(TrashedCardService api) {
        this.api=api;
    }

    /**
     * Always asks for page 1 with 50 per page, so only the first page of matches reaches the
     * caller; the overload below takes a page number.
     */
    public Observable<List<TrashedCard>> list(long teamId, long teambookId, List<Long> ids) {
        return listTrashedCards(teamId, teambookId, new TrashedCardQuery()
                .setPage(1).setPer(50).setTrashedCardIds(ids));
    }
    public Observable<PagedResponse<TrashedCard>> list(long teamId, long teambookId, int page, List<Long> ids) {
        return listTrashedCardPage(teamId, teambookId, new TrashedCardQuery()
                .setPage(page).setPer(50).setTrashedCardIds(ids));
    }

    private Observable<List<TrashedCard>> listTrashedCards(long teamId, long teambookId, TrashedCardQuery query) {
        return api.list(teamId, teambookId, ApiClient.getJsonBody(query.build()))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .map(this::parseTrashedCards);
    }

    /**
     * Gson fills a list typed through TypeToken, and the result is copied into a new ArrayList
     * before it is returned.
     */
    @SuppressWarnings("unchecked")
    private List<TrashedCard> parseTrashedCards(Response response) {
        if (!ResponseCode.isSuccess(response.getCode())) {
            throw new ResponseException(response);
        }

        JsonElement data = response.getData();
        JsonElement trashedCardsData = data.getAsJsonObject().get("trashed_cards");
        Type type = new TypeToken<List<TrashedCard>>() {}.getType();
        List<TrashedCard> trashedCards = GsonHolder.gson.fromJson(trashedCardsData, type);
        return new ArrayList<>(trashedCards);
    }

    /**
     * Takes a query built by the caller; the response data itself is the array of ids.
     */
    public Observable<List<Long>> listIdsParams(long teamId, long teambookId, TrashedCardQuery query) {
        return api.listIds(teamId, teambookId, ApiClient.getJsonBody(query.build()))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .map(this::parseIds);
    }

    /**
     * Checks response.isSuccess() rather than ResponseCode.isSuccess on the code, and throws
     * ResponseException when it is false.
     */
    private List<Long> parseIds(Response response) {
        if (!response.isSuccess()) {
            throw new ResponseException(response);
        }

        Type type = new TypeToken<List<Long>>() {}.getType();
        return GsonHolder.gson.fromJson(response.getData(), type);
    }

    private Observable<PagedResponse<TrashedCard>> listTrashedCardPage(long teamId, long teambookId, TrashedCardQuery query) {
        return api.list(teamId, teambookId, ApiClient.getJsonBody(query.build()))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .map(this::parseTrashedCardPage);
    }

    /**
     * Unlike parseTrashedCards, the Gson list is wrapped directly without a copy; metainfo is read
     * from the same data object into MetaInfo.
     */
    @SuppressWarnings("unchecked")
    private PagedResponse<TrashedCard> parseTrashedCardPage(Response response) {
        if (!ResponseCode.isSuccess(response.getCode())) {
            throw new ResponseException(response);
        }

        JsonElement data = response.getData();
        JsonElement trashedCardsData = data.getAsJsonObject().get("trashed_cards");
        Type type = new TypeToken<List<TrashedCard>>() {}.getType();
        List<TrashedCard> trashedCards = GsonHolder.gson.fromJson(trashedCardsData, type);

        JsonElement metaInfoData = response.getData().getAsJsonObject().get("metainfo");
        MetaInfo metaInfo = GsonHolder.gson.fromJson(metaInfoData, MetaInfo.class);

        return new PagedResponse<>(trashedCards, metaInfo);
    }

    /**
     * Blocks until the server answers and returns the full Response on success, leaving the caller
     * to act on it.
     */
    public Response purge(TrashedCardParams params) {
        Long teamId = params.getTeamId();
        Long teambookId = params.getTeambookId();
        RequestBody body = ApiClient.getJsonBody(params.toParams());

        Response response = api.delete(teamId, teambookId, body).toBlocking().first();

        if (!response.isSuccess()) {
            throw new TeambookException(response);
        }

        return response;
    }

    /**
     * Uses the same blocking pattern as purge, calling the restore endpoint with the body from
     * CardIdParams.toParams.
     */
    public Response restore(CardIdParams params) {
        Long teamId = params.getTeamId();
        Long teambookId = params.getTeambookId();
        RequestBody body = ApiClient.getJsonBody(params.toParams());

        Response response = api.restore(teamId, teambookId, body).toBlocking().first();

        if (!response.isSuccess()) {
            throw new TeambookException(response);
        }

        return response;
    }
}

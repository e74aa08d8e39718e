/*
 * Client for the request-card endpoints of CardRequestApi. It covers listing requests by id, by
 * master flag or by state with paging, uploading a card as multipart form data, registering or
 * updating a master card from a phone number, and bulk memo, group and delete operations. Every
 * listing goes through fetchRequestCardPage, which sorts by updated_at descending and turns the
 * request_cards array into RequestCard objects through RequestCardMapper. A defer or request page
 * also records its total count in RequestCardStore. Observable methods subscribe on io and deliver
 * on the main thread, while the memo, group and delete methods block their caller.
 */
package kr.co.lantadex.data.helper.stack;

import com.google.gson.JsonElement;
import com.google.gson.reflect.TypeToken;

import java.io.FileNotFoundException;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;

import kr.co.lantadex.R;
import kr.co.lantadex.data.entity.MetaInfo;
import kr.co.lantadex.data.entity.card.CardData;
import kr.co.lantadex.data.entity.card.Telephone;
import kr.co.lantadex.data.entity.card.request.RequestCard;
import kr.co.lantadex.data.entity.user.Certification;
import kr.co.lantadex.data.event.Event;
import kr.co.lantadex.data.event.EventBus;
import kr.co.lantadex.data.exception.FrontImageEmptyException;
import kr.co.lantadex.data.json.GsonHolder;
import kr.co.lantadex.data.mapper.request.RequestCardMapper;
import kr.co.lantadex.data.repository.requestcard.RequestCardRepository;
import kr.co.lantadex.data.retrofit.ApiClient;
import kr.co.lantadex.data.retrofit.PagedResponse;
import kr.co.lantadex.data.retrofit.Response;
import kr.co.lantadex.data.retrofit.ResponseCode;
import kr.co.lantadex.data.retrofit.ResponseException;
import kr.co.lantadex.data.retrofit.RetrofitManager;
import kr.co.lantadex.data.retrofit.query.StackApiQuery;
import kr.co.lantadex.data.retrofit.service.CardRequestApi;
import kr.co.lantadex.data.store.cache.RequestCardStore;
import kr.co.lantadex.util.DateUtils;
import kr.co.lantadex.util.ResourceUtil;
import kr.co.lantadex.util.text.StringUtils;

import okhttp3.MultipartBody;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class RequestCardApiHelper {

    /**
     * Built eagerly through the no-argument constructor, so RetrofitManager is asked for the API
     * as soon as this class is loaded.
     */
    public static final RequestCardApiHelper INSTANCE = new RequestCardApiHelper();

    private final CardRequestApi cardApi;
    private final RequestCardMapper materializer;

    public RequestCardApiHelper() {
        this(RetrofitManager.get().getInstance(CardRequestApi.class), RequestCardMapper.INSTANCE);
    }

    public RequestCardApiHelper(CardRequestApi api, RequestCardMapper materializer) {
        this.cardApi = api;
        this.materializer = materializer;
    }

    /**
     * Passes no state, so the result is the card list of a single response and RequestCardStore is
     * never touched.
     */
    public Observable<List<RequestCard>> list(List<Long> requestCardIds) {
        StackApiQuery query = new StackApiQuery()
                .setRequestCardIds(requestCardIds);

        return fetchRequestCards(query, null);
    }

    public Observable<List<RequestCard>> list(boolean isMaster) {
        StackApiQuery query = new StackApiQuery().setMaster(isMaster);

        return fetchRequestCards(query, null);
    }

    /**
     * Requests one page of up to 100 non-master cards in the given state. The state is passed on
     * so the parser can update the stored count.
     */
    public Observable<PagedResponse<RequestCard>> list(String state, int page) {
        StackApiQuery query = new StackApiQuery()
                .setPage(page)
                .setPer(100)
                .setMaster(false)
                .setState(state);

        return fetchRequestCardPage(query, state);
    }

    private Observable<List<RequestCard>> fetchRequestCards(StackApiQuery query, String state) {
        return fetchRequestCardPage(query, state)
                .map(PagedResponse::getList);
    }

    /**
     * Replaces any sort already set on the query, so every listing asks for updated_at in
     * descending order.
     */
    private Observable<PagedResponse<RequestCard>> fetchRequestCardPage(StackApiQuery query, String state) {
        LinkedHashMap<String, String> sort = new LinkedHashMap<>();
        sort.put("updated_at", "desc");
        query.setSort(sort);

        return cardApi.list(ApiClient.getJsonBody(query.build()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(response -> parseRequestCardPage(state, response));
    }

    private PagedResponse<RequestCard> parseRequestCardPage(String state, Response response) {
        if (!ResponseCode.isSuccess(response.getCode())) {
            throw new ResponseException(response);
        }

        JsonElement data = response.getData().getAsJsonObject().get("request_cards");
        List<RequestCard> list = materializer.materializeList(data);

        JsonElement metaInfo = response.getData().getAsJsonObject().get("metainfo");
        MetaInfo metaInfoObject = GsonHolder.gson.fromJson(metaInfo, MetaInfo.class);

        // Only the defer and request states update RequestCardStore; null, empty or other states
        // skip this block. Each case puts the total count in one slot of set and -1 in the other.
        // For example, a defer page with totalCount 12 calls set(-1, 12).
        if (!StringUtils.isEmpty(state)) {
            switch (state) {
                case "defer":
                    RequestCardStore.get().set(-1, metaInfoObject.getTotalCount());
                    break;
                case "request":
                    RequestCardStore.get().set(metaInfoObject.getTotalCount(), -1);
                    break;
            }
        }
        return new PagedResponse<>(list, metaInfoObject);
    }

    /**
     * Forces the card to non-master and uploads it without career dates. When isMainThreadPost is
     * true, each emitted card also sends an Event built from 4000. Since requestObservable ends on
     * the main thread, that send happens there.
     */
    public Observable<RequestCard> request(RequestCard card, boolean isMainThreadPost) {
        card.setMaster(false);
        return requestObservable(card, null, false).doOnNext(value -> {
            if (isMainThreadPost) {
                EventBus.get().send(new Event<>(4000));
            }
        });
    }

    /**
     * Copies the parts from card.toParams() into a new list, so the career parts are added to that
     * copy. present is sent only alongside joinedDate; when joinedDate is null, neither is sent.
     */
    public Observable<RequestCard> requestObservable(RequestCard card, Date joinedDate, boolean present) {
        rx.Scheduler workScheduler = Schedulers.io();
        List<MultipartBody.Part> partList = new ArrayList<>(card.toParams());

        if (joinedDate != null) {
            partList.add(MultipartBody.Part.createFormData("open_profile[careers_attributes][joined_date]", DateUtils.convertServerFormat(joinedDate)));
            partList.add(MultipartBody.Part.createFormData("open_profile[careers_attributes][present]", String.valueOf(present)));
        }

        // The code is checked on the main thread, then the work moves back to io, where a failure
        // is handled and a success is parsed. The result is delivered on the main thread.
        // doOnError only reacts to the error: the error still reaches the subscriber after
        // handleRequestError has acted on the card.
        return cardApi.request(partList)
                .subscribeOn(workScheduler)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(RequestCardApiHelper::checkResponse)
                .observeOn(workScheduler)
                .doOnError(throwable -> handleRequestError(card, throwable))
                .map(response -> parseRequestCard(card, response))
                .observeOn(AndroidSchedulers.mainThread());
    }

    private static void checkResponse(Response response) {
        if (!ResponseCode.isSuccess(response.getCode())) {
            throw new ResponseException(response);
        }
    }

    /**
     * Sets what becomes of the local card after a failed upload. A missing file or front image
     * deletes it. An invalid_params answer about the book or teambook also deletes it, as does one
     * saying tracking_code is in_use. Any other ResponseException leaves the card as it is. Every
     * other error, such as an IOException, marks it upload_fail with a message and saves it
     * through RequestCardRepository.
     */
    private static void handleRequestError(RequestCard card, Throwable throwable) {
        if (throwable instanceof FileNotFoundException || throwable instanceof FrontImageEmptyException) {
            card.delete();
        } else if (throwable instanceof ResponseException) {
            ResponseException e = (ResponseException) throwable;
            boolean isInvalidBook = e.equalCode("invalid_params")
                    && (e.findError("request_card.book", "required")
                    || e.findError("request_card.book.teambook", "invalid"));

            if (isInvalidBook) {
                card.delete();
            } else if (e.equalCode("invalid_params") && e.findError("tracking_code", "in_use")) {
                card.delete();
            }
        } else {
            card.setUploadState("upload_fail");
            card.setDeferMessage(ResourceUtil.getString(R.string.request_card_upload_fail));
            RequestCardRepository.get().save(card);
        }
    }

    /**
     * Runs on io. The local card is deleted first, and the server's version is then built from
     * data.request_card and emitted in its place.
     */
    private RequestCard parseRequestCard(RequestCard card, Response response) {
        card.delete();
        JsonElement data = response.getData().getAsJsonObject().get("request_card");

        return (RequestCard) materializer.materialize(data);
    }

    /**
     * Blocks the calling thread until the first response. Null ids are rejected before any
     * request, and the second argument to delete is always null here.
     */
    public void removeRequests(List<Long> ids) {
        if (ids == null) {
            throw new IllegalArgumentException("request ids must not be null.");
        }
        Response response = cardApi.delete(ids, null).toBlocking().first();

        if (!response.isSuccess()) {
            throw new ResponseException(response);
        }
    }

    /**
     * Blocks like removeRequests. The updated cards are read from data.request_card with plain
     * Gson rather than through RequestCardMapper.
     */
    public List<RequestCard> createMemo(List<Long> ids, String memo) {
        Response response = cardApi.memo(ids, memo).toBlocking().first();

        if (!response.isSuccess()) {
            throw new ResponseException(response);
        }

        JsonElement data = response.getData().getAsJsonObject().get("request_card");
        Type type = new TypeToken<List<RequestCard>>() {}.getType();
        List<RequestCard> list = GsonHolder.gson.fromJson(data, type);

        return list;
    }

    public void removeMemo(List<Long> ids) {
        Response response = cardApi.deleteMemo(ids).toBlocking().first();

        if (!response.isSuccess()) {
            throw new ResponseException(response);
        }
    }

    /**
     * Blocking form of groups: it only checks for success and drops the returned cards.
     */
    public void assignGroups(List<Long> append, List<Long> remove, List<Long> ids) {
        Response response = cardApi.groups(append, remove, ids).toBlocking().first();

        if (!response.isSuccess()) {
            throw new ResponseException(response);
        }
    }

    /**
     * Sends the same three lists as assignGroups without blocking, and emits the cards parsed from
     * data.request_card on the main thread.
     */
    public Observable<List<RequestCard>> groups(List<Long> append, List<Long> remove, List<Long> ids) {
        return cardApi.groups(append, remove, ids)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(this::parseRequestCardList);
    }

    private List<RequestCard> parseRequestCardList(Response response) {
        if (!ResponseCode.isSuccess(response.getCode())) {
            throw new ResponseException(response);
        }

        JsonElement data = response.getData().getAsJsonObject().get("request_card");
        Type type = new TypeToken<List<RequestCard>>() {
        }.getType();
        List<RequestCard> list = GsonHolder.gson.fromJson(data, type);
        return list;
    }

    /**
     * Wraps the phone number in an otherwise empty RequestCard so the overload below can build the
     * multipart body.
     */
    public Observable<RequestCard> requestMaster(Telephone telephone, Certification certification) {
        RequestCard requestCard = new RequestCard();
        CardData data = new CardData();
        data.setMobile(telephone);
        requestCard.setData(data);

        return requestMaster(requestCard, certification);
    }

    /**
     * Only the card's data is serialized, under the request_card prefix. The certification's parts
     * are appended only when one is given.
     */
    public Observable<RequestCard> requestMaster(RequestCard requestCard, Certification certification) {
        List<MultipartBody.Part> formData = requestCard.getData().toDataParamsMultipart("request_card");
        if (certification != null) {
            formData.addAll(certification.toParamsMultipart());
        }

        return cardApi.master(formData)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(this::parseMasterCard);
    }

    private RequestCard parseMasterCard(Response response) {
        if (!ResponseCode.isSuccess(response.getCode())) {
            throw new ResponseException(response);
        }

        JsonElement data = response.getData().getAsJsonObject().get("request_card");
        return (RequestCard) materializer.materialize(data);
    }

    /**
     * Builds the same body as requestMaster with a telephone and no certification, and posts it to
     * the same master endpoint.
     */
    public Observable<RequestCard> updatePhoneNumber(Telephone telephone) {
        RequestCard requestCard = new RequestCard();
        CardData data = new CardData();
        data.setMobile(telephone);
        requestCard.setData(data);

        List<MultipartBody.Part> formData = requestCard.getData().toDataParamsMultipart("request_card");

        return cardApi.master(formData)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(this::parseUpdatedCard);
    }

    private RequestCard parseUpdatedCard(Response response) {
        if (!ResponseCode.isSuccess(response.getCode())) {
            throw new ResponseException(response);
        }

        JsonElement data = response.getData().getAsJsonObject().get("request_card");
        return (RequestCard) materializer.materialize(data);
    }
}

/*
 * Runs search over teambooks and keeps the search history both on the server and in
 * SearchLogStore. search and searchPhone send the same body to two endpoints, and parseTeambooks
 * turns each reply into a list of sharebook and stack pairs. Stacks carry highlight indices for
 * the query. The logSave overloads write or update the local store first and then post the log in
 * the background. logList replaces the local history with the server's. logDelete clears it
 * locally before asking the server to do the same.
 */
package kr.co.lantadex.data.helper;

import android.util.Log;
import android.util.Pair;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import kr.co.lantadex.data.entity.MetaInfo;
import kr.co.lantadex.data.entity.SearchLog;
import kr.co.lantadex.data.entity.sharebook.Sharebook;
import kr.co.lantadex.data.entity.stack.SharebookStack;
import kr.co.lantadex.data.entity.stack.Stack;
import kr.co.lantadex.data.json.GsonHolder;
import kr.co.lantadex.data.mapper.searchlog.SearchLogMapper;
import kr.co.lantadex.data.mapper.sharebook.SharebookStackMapper;
import kr.co.lantadex.data.retrofit.ApiClient;
import kr.co.lantadex.data.retrofit.Response;
import kr.co.lantadex.data.retrofit.ResponseCode;
import kr.co.lantadex.data.retrofit.ResponseException;
import kr.co.lantadex.data.retrofit.query.StackApiQuery;
import kr.co.lantadex.data.retrofit.service.SearchApi;
import kr.co.lantadex.data.store.SearchLogStore;
import kr.co.lantadex.util.HighlightIndexUtils;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class SearchHelper {

    private final SearchApi api;
    private final SearchLogMapper searchLogHelper;
    private final SharebookStackMapper stackHelper;

    /**
     * Use of DI
     */
    public SearchHelper(SearchApi api, SearchLogMapper searchLogMapper, SharebookStackMapper sharebookStackMapper) {
        this.api = api;
        this.searchLogHelper = searchLogMapper;
        this.stackHelper = sharebookStackMapper;
    }

    public rx.Observable<List<Pair<Sharebook, List<SharebookStack>>>> search(String query, List<Long> teambookIds) {
        HashMap<String, Object> params = buildSearchParams(query, teambookIds);

        // Parsing and highlighting run in map after observeOn, so they run on the Android main
        // thread.
        return api.search(ApiClient.getJsonBody(params))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(response -> mapSearchResult(query, response));
    }

    private List mapSearchResult(String query, Response response) {
        return parseTeambooks(response, query);
    }

    public rx.Observable<List<Pair<Sharebook, List<SharebookStack>>>> searchPhone(String query, List<Long> teambookIds) {
        HashMap<String, Object> params = buildSearchParams(query, teambookIds);

        // Same body and the same parsing as search; only the endpoint differs.
        return api.searchPhone(ApiClient.getJsonBody(params))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(response -> mapPhoneSearchResult(query, response));
    }

    private List mapPhoneSearchResult(String query, Response response) {
        return parseTeambooks(response, query);
    }

    /**
     * For example, query "kim" with ids [3, 7] gives the StackApiQuery map plus book = {mybook:
     * false, teambook_ids: [3, 7]}, so own books are left out of the search.
     */
    private HashMap<String, Object> buildSearchParams(String query, List<Long> teambookIds) {
        StackApiQuery stackQuery = new StackApiQuery().setSearchText(query);

        HashMap<String, Object> book = new HashMap<>();
        book.put("mybook", false);
        book.put("teambook_ids", teambookIds);

        HashMap<String, Object> params = stackQuery.build();
        params.put("book", book);
        return params;
    }

    private List<Pair<Sharebook, List<SharebookStack>>> parseTeambooks(Response response, String query) {
        if (!ResponseCode.isSuccess(response.getCode())) {
            throw new ResponseException(response);
        }

        List<Pair<Sharebook, List<SharebookStack>>> teambooks = new ArrayList<>();
        // The reply's data.teambook must be an array; each entry holds teambook, stacks and an
        // optional metainfo, and the output keeps the array order.
        JsonArray teambooksArray = response.getData().getAsJsonObject().get("teambook").getAsJsonArray();
        for (JsonElement object : teambooksArray) {
            JsonElement sharebookElem = object.getAsJsonObject().get("teambook");
            Sharebook sharebook = GsonHolder.gson.fromJson(sharebookElem, Sharebook.class);

            JsonElement stacksElem = object.getAsJsonObject().get("stacks");
            List<SharebookStack> stacks = stackHelper.materializeList(stacksElem);
            for (SharebookStack stack : stacks) {
                // Highlight indices are computed against the same query that was sent, so the view
                // can mark the matches in each stack.
                HighlightIndexUtils.setHighlightIndexVo(stack, query);
            }

            JsonElement metainfoElem = object.getAsJsonObject().get("metainfo");
            if (!GsonHolder.isEmpty(metainfoElem)) {
                MetaInfo metaInfo = GsonHolder.gson.fromJson(metainfoElem, MetaInfo.class);
                // When metainfo is present, its total count replaces the sharebook's stack count,
                // which can exceed the number of stacks returned; without it the parsed count
                // stays.
                sharebook.setStackCount(metaInfo.getTotalCount());
            }

            teambooks.add(new Pair<>(sharebook, stacks));
        }

        return teambooks;
    }

    ////// 검색기록 ///////

    public void logSave(String book, Stack stack, long cardId, String source, String label) {
        // Records a stack from the user's own book, so no sharebook id is sent.
        SearchLogStore.get().save(stack);

        sendLog(book, null, stack.getId(), cardId, source, label);
    }

    public void logSave(String book, Sharebook sharebook, SharebookStack stack, long cardId, String source, String label) {
        // Stores the sharebook id and name with the stack, so the history entry can show which
        // sharebook it came from.
        SearchLogStore.get().save(sharebook.getId(), sharebook.getName(), stack);

        sendLog(book, sharebook.getId(), stack.getId(), cardId, source, label);
    }

    public void logSave(SearchLog log) {
        // Re-opening an existing history entry updates its read time locally and re-sends its ids,
        // with null source and label.
        SearchLogStore.get().updateReadAt(log);

        sendLog(log.getBook(), log.getSharebookId(), log.getStackId(), log.getCardId(), null, null);
    }

    private void sendLog(String book, Long sharebookId, long stackId, long cardId, String source, String label) {
        // Fire-and-forget: the local store has already changed and is not rolled back if this call
        // fails; errors are only printed. The literal "android" is always the last argument.
        api.logSave(book, sharebookId, stackId, cardId, source, label, "android")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        response -> checkLogSaveResponse(response),
                        Throwable::printStackTrace
                );
    }

    private static void checkLogSaveResponse(Response response) {
        // Throwing here means a failure code is treated as an error and never quietly accepted.
        if (!ResponseCode.isSuccess(response.getCode())) {
            throw new ResponseException(response);
        }
    }

    public void logList() {
        Log.d("SearchLog", "logList");
        api.logList()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        response -> handleLogList(response),
                        Throwable::printStackTrace
                );
    }

    private void handleLogList(Response response) {
        Log.d("SearchLog", "subscribe");
        if (!ResponseCode.isSuccess(response.getCode())) {
            throw new ResponseException(response);
        }

        // The server's histories list replaces the local search logs as a whole, rather than being
        // merged with them.
        JsonElement jsonElement = response.getData().getAsJsonObject().get("histories");
        List<SearchLog> searchLogs = searchLogHelper.materializeList(jsonElement);
        SearchLogStore.get().setSearchLogs(searchLogs);
    }

    public void logDelete() {
        // The local history is cleared before the request and stays cleared whatever the server
        // replies.
        SearchLogStore.get().clear();
        api.logDelete()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        response -> checkLogDeleteResponse(response),
                        Throwable::printStackTrace
                );
    }

    private static void checkLogDeleteResponse(Response response) {
        if (!ResponseCode.isSuccess(response.getCode())) {
            throw new ResponseException(response);
        }
    }
}

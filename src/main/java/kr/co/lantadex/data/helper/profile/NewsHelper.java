/*
 * Fetches and deletes a profile's news items through NewsService, with requests on the io
 * scheduler and responses handled on the Android main thread. Fetching only parses the "news"
 * array into News objects and stores nothing. Deleting removes the item from NewsRepository and
 * posts an EventBus event whose code EventCodes.getStackCode picks from the result of
 * TeamUser.isMaster(profileId). Responses without a success code become ResponseException errors.
 */
package kr.co.lantadex.data.helper.profile;

import com.google.gson.JsonElement;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;

import kr.co.lantadex.data.json.GsonHolder;
import kr.co.lantadex.data.entity.profile.News;
import kr.co.lantadex.data.entity.user.TeamUser;
import kr.co.lantadex.data.event.Event;
import kr.co.lantadex.data.event.EventBus;
import kr.co.lantadex.data.event.EventCodes;
import kr.co.lantadex.data.repository.profile.NewsRepository;
import kr.co.lantadex.data.retrofit.Response;
import kr.co.lantadex.data.retrofit.ResponseCode;
import kr.co.lantadex.data.retrofit.ResponseException;
import kr.co.lantadex.data.retrofit.api.service.NewsService;

import rx.Observable;
import rx.schedulers.Schedulers;
import rx.android.schedulers.AndroidSchedulers;

public class NewsHelper {
    private final NewsService api;

    public NewsHelper(final NewsService api) {
        this.api = api;
    }

    /**
     * @param profileId profileId
     * @return Observable<List<News>> newsList
     */
    public Observable<List<News>> getNews(long profileId) {
        return api.getNews(profileId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(this::parseNews);
    }

    /**
     * No local write happens here; the parsed list goes straight to the subscriber.
     */
    private List<News> parseNews(Response response) {
        if (!ResponseCode.isSuccess(response.getCode())) {
            throw new ResponseException(response);
        }
        final JsonElement newsData = response.getData().getAsJsonObject().get("news");

        // The TypeToken keeps the List<News> element type through erasure, so Gson builds News
        // elements.
        final Type listType = new TypeToken<List<News>>() {
        }.getType();

        final List<News> newsList = GsonHolder.gson.fromJson(newsData, listType);
        return newsList;
    }

    /**
     * @param newsId newsId
     * @return Observable<String> message
     */
    public Observable<String> deleteNews(long profileId, long newsId) {
        // The lambda passes newsId before profileId because handleDeleteNews takes them in that
        // order, the reverse of this method's parameters.
        return api.deleteNews(profileId, newsId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(resp -> handleDeleteNews(newsId, profileId, resp));
    }

    /**
     * The local delete and the event happen only after a success code. The server's message is
     * what gets emitted.
     */
    private static String handleDeleteNews(long newsId, long profileId, Response response) {
        if (!ResponseCode.isSuccess(response.getCode())) {
            throw new ResponseException(response);
        }
        NewsRepository.get().delete(newsId);
        EventBus.get().send(new Event<>(EventCodes.getStackCode(TeamUser.isMaster(profileId))));
        return response.getMessage();
    }
}

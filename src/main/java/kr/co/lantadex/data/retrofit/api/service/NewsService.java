/*
 * Declares the Retrofit calls for one user's news: fetching the list and deleting a single item,
 * both addressed by the user id in the path.
 */
package kr.co.lantadex.data.retrofit.api.service;

import kr.co.lantadex.data.retrofit.Response;

import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.Path;

import rx.Observable;

public interface NewsService {
    @GET("profiles/{userId}/news.json")
    Observable<Response> getNews(@Path("userId") long userId);

    @DELETE("profiles/{userId}/news/{newsId}.json")
    Observable<Response> deleteNews(@Path("userId") long userId, @Path("newsId") long newsId);
}

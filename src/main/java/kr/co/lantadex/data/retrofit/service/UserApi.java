/*
 * Declares endpoints for user settings, account changes, OAuth links and notifications. Most calls
 * return an Observable. putSettingAsync returns a Retrofit Call for the same request, which the
 * caller runs with execute or enqueue.
 */
package kr.co.lantadex.data.retrofit.service;

import kr.co.lantadex.data.retrofit.Response;

import retrofit2.Call;

import retrofit2.http.DELETE;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

import rx.Observable;

public interface UserApi {

    /**
     * The tag fills the path, so tag "sound" with value "on" sends setting[value]=on to
     * user/settings/sound.json.
     */
    @FormUrlEncoded
    @PUT("user/settings/{tag}.json")
    public Observable<Response> putSetting(@Path("tag") String tag, @Field("setting[value]") String value);

    @FormUrlEncoded
    @PUT("user/settings/{tag}.json")
    public Call<Response> putSettingAsync(@Path("tag") String tag, @Field("setting[value]") String value);

    @FormUrlEncoded
    @PUT("user/email.json")
    public Observable<Response> modifyAccount(@Field("user[email]") String email, @Field("user[password]") String password);

    @FormUrlEncoded
    @PUT("user/password.json")
    public Observable<Response> changePassword(@Field("user[password]") String password);

    /**
     * This overload also sends the current password, while the one above sends only the new
     * password.
     */
    @FormUrlEncoded
    @PUT("user/password.json")
    public Observable<Response> changePassword(@Field("user[current_password]") String currentPassword, @Field("user[password]") String password);


    @GET("user/oauths.json")
    Observable<Response> getOauths();

    @DELETE("user/oauths/{provider}.json")
    Observable<Response> deleteOauth(@Path("provider") String provider);

    @GET("user/notifications/{notification_id}.json")
    public Observable<Response> getNotification(@Path("notification_id") long notification_id);

    /**
     * Retrofit leaves null query values out, so a null categories or service_types drops that
     * filter from the request.
     */
    @GET("user/notifications.json")
    public Observable<Response> getNotifications(@Query("page") int page, @Query("per") int per, @Query("categories") String categories, @Query("service_types") String service_types);

    @DELETE("stacks/master.json")
    Observable<Response> deleteMaster();
}

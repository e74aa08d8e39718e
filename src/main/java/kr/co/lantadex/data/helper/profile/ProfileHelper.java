/*
 * Loads and edits a team member's profile through ProfileService, with requests on the io
 * scheduler and results handled on the Android main thread. Both paths throw ResponseException
 * when the code is not a success. Both share parseProfile, which builds a Profile from the
 * "profile" object and attaches the "news" list when one is present. Only an edit writes local
 * state: it saves the profile to ProfileRepository and posts an EventBus event whose code comes
 * from EventCodes.getStackCode and TeamUser.isMaster(teamId).
 */
package kr.co.lantadex.data.helper.profile;

import com.google.gson.JsonElement;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;

import kr.co.lantadex.data.json.GsonHolder;
import kr.co.lantadex.data.entity.profile.News;
import kr.co.lantadex.data.entity.profile.Profile;
import kr.co.lantadex.data.entity.user.TeamUser;
import kr.co.lantadex.data.event.Event;
import kr.co.lantadex.data.event.EventBus;
import kr.co.lantadex.data.event.EventCodes;
import kr.co.lantadex.data.repository.profile.ProfileRepository;
import kr.co.lantadex.data.retrofit.ApiClient;
import kr.co.lantadex.data.retrofit.Response;
import kr.co.lantadex.data.retrofit.ResponseCode;
import kr.co.lantadex.data.retrofit.ResponseException;
import kr.co.lantadex.data.retrofit.api.service.ProfileService;

import rx.Observable;
import rx.schedulers.Schedulers;
import rx.android.schedulers.AndroidSchedulers;

public class ProfileHelper {
    private final ProfileService api;

    public ProfileHelper(final ProfileService api) {
        this.api = api;
    }

    /**
     * @param teamId long
     * @return Observable<Profile> 멤버 프로필
     */
    public Observable<Profile> get(long teamId) {
        return api.get(teamId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(resp -> checkedProfile(resp));
    }

    /**
     * Fetching returns the parsed profile without saving it; only updateProfile saves.
     */
    private Profile checkedProfile(Response response) {
        if (!ResponseCode.isSuccess(response.getCode())) {
            throw new ResponseException(response);
        }
        return parseProfile(response);
    }

    /**
     * @param teamId  teamId
     * @param profile Profile
     * @return Observable<Profile>
     */
    public Observable<Profile> edit(long teamId, Profile profile) {
        // The profile is sent as a JSON body built from its toParams() map.
        return api.edit(teamId, ApiClient.getJsonBody(profile.toParams()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(resp -> updateProfile(teamId, resp));
    }

    /**
     * The save and the event happen only after a success code, so a rejected edit changes nothing
     * locally.
     */
    private Profile updateProfile(long teamId, Response response) {
        if (!ResponseCode.isSuccess(response.getCode())) {
            throw new ResponseException(response);
        }
        final Profile profile = parseProfile(response);
        ProfileRepository.get().save(profile);
        EventBus.get().send(new Event<>(EventCodes.getStackCode(TeamUser.isMaster(teamId))));
        return profile;
    }

    /**
     * Shared by the get and edit paths; it does no code check, so callers must check the response
     * code first.
     */
    private Profile parseProfile(Response response) {
        final JsonElement profileData = response.getData().getAsJsonObject().get("profile");
        final Profile profile = GsonHolder.gson.fromJson(profileData, Profile.class);

        final JsonElement newsData = response.getData().getAsJsonObject().get("news");
        // News is optional. When GsonHolder.isEmpty reports the element empty, setNews is never
        // called, and the profile keeps whatever parsing the "profile" object gave it.
        if (!GsonHolder.isEmpty(newsData)) {
            final Type listType = new TypeToken<List<News>>() {
            }.getType();
            final List<News> newsList = GsonHolder.gson.fromJson(newsData, listType);
            profile.setNews(newsList);
        }
        return profile;
    }
}

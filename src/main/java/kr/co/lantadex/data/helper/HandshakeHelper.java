/*
 * Runs the handshake call against StatusApi at three scopes and writes each part of the reply into
 * local stores and banner managers. campaign, basicHandshake and handshake each build a ScopeFlags
 * request and post it as a JSON body. The call runs on the io scheduler, and the reply is mapped
 * on the Android main thread by a matching handle method. That method rejects a failure code with
 * ResponseException and then calls the save methods the scope covers. Each save method reads its
 * own key under response data and returns quietly when that key is empty. The one exception is
 * saveRequests, which always writes.
 */
package kr.co.lantadex.data.helper;

import com.google.gson.JsonElement;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import kr.co.lantadex.data.entity.banner.BannerSchedule;
import kr.co.lantadex.data.entity.card.request.RequestCard;
import kr.co.lantadex.data.entity.contact.ContactSync;
import kr.co.lantadex.data.entity.profile.News;
import kr.co.lantadex.data.entity.profile.Profile;
import kr.co.lantadex.data.entity.stack.Stack;
import kr.co.lantadex.data.entity.user.Setting;
import kr.co.lantadex.data.entity.user.TeambookUsage;
import kr.co.lantadex.data.entity.user.User;
import kr.co.lantadex.data.json.GsonHolder;
import kr.co.lantadex.data.mapper.request.RequestCardMapper;
import kr.co.lantadex.data.mapper.stack.StackMaterializer;
import kr.co.lantadex.data.manager.BannerManager;
import kr.co.lantadex.data.manager.LineBannerManager;
import kr.co.lantadex.data.manager.NotificationBannerManager;
import kr.co.lantadex.data.manager.ScreenBannerManager;
import kr.co.lantadex.data.preferences.UserSession;
import kr.co.lantadex.data.repository.profile.ProfileRepository;
import kr.co.lantadex.data.retrofit.ApiClient;
import kr.co.lantadex.data.retrofit.Response;
import kr.co.lantadex.data.retrofit.ResponseCode;
import kr.co.lantadex.data.retrofit.ResponseException;
import kr.co.lantadex.data.retrofit.RetrofitManager;
import kr.co.lantadex.data.retrofit.service.StatusApi;
import kr.co.lantadex.data.store.ContactSyncStore;
import kr.co.lantadex.data.store.cache.NotificationStore;
import kr.co.lantadex.data.store.cache.RequestCardStore;
import kr.co.lantadex.third.analytics2.AnalyticsTracker;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class HandshakeHelper {

    /**
     * Built with the default constructor when the class is first initialised, so RetrofitManager
     * must be ready to create StatusApi at that moment; instances made through the DI constructor
     * are separate from this one.
     */
    public static final HandshakeHelper INSTANCE = new HandshakeHelper();

    private final StatusApi api;

    private final MasterCardHelper masterCardHelper;
    private final StackMaterializer stackHelper;
    private final RequestCardMapper requestCardHelper;

    /**
     * Default
     */
    public HandshakeHelper() {
        // Wires the real StatusApi and the shared singleton helpers, for use outside dependency
        // injection.
        this.api = RetrofitManager.get().getInstance(StatusApi.class);

        this.masterCardHelper = MasterCardHelper.INSTANCE;
        this.stackHelper = StackMaterializer.INSTANCE;
        this.requestCardHelper = RequestCardMapper.INSTANCE;
    }

    /**
     * Use of DI
     */
    public HandshakeHelper(StatusApi api, MasterCardHelper masterCardHelper, StackMaterializer stackHelper, RequestCardMapper requestCardHelper) {
        // Keeps the given collaborators as they are; nothing here checks them for null.
        this.api = api;

        this.masterCardHelper = masterCardHelper;
        this.stackHelper = stackHelper;
        this.requestCardHelper = requestCardHelper;
    }

    public Response getStatusResponseSynchronized() {
        // Blocks the calling thread until api.get() emits and returns its first Response without
        // checking its code; an observable that ends without emitting makes first() throw.
        return api.get().toBlocking().first();
    }

    public rx.Observable<Boolean> campaign() {
        // Requests only the campaign scope, so the reply is expected to carry banner data alone.
        ScopeFlags scopeFlags = new ScopeFlags.ScopeFlagsBuilder().campaign("android").build();

        HandshakeHelper self = this;

        // Network work runs on the io scheduler, but the map step comes after observeOn, so
        // handleCampaign and every store write run on the Android main thread.
        return api.handshake(ApiClient.getJsonBody(scopeFlags.toParams()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(response -> self.handleCampaign(response));
    }

    private Boolean handleCampaign(Response response) {
        // A failure code throws inside map, which RxJava delivers to the subscriber as onError, so
        // the returned Observable never emits false.
        if (!ResponseCode.isSuccess(response.getCode())) {
            throw new ResponseException(response);
        }

        // Runs even when campaign is absent, and in that case it clears every banner.
        saveBanners(response);

        return true;
    }

    public rx.Observable<Boolean> basicHandshake() {
        // Adds the teambook scope to campaign, which matches the two saves that
        // handleBasicHandshake performs.
        ScopeFlags scopeFlags = new ScopeFlags.ScopeFlagsBuilder()
                .campaign("android")
                .teambook(true)
                .build();

        HandshakeHelper self = this;

        return api.handshake(ApiClient.getJsonBody(scopeFlags.toParams()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(response -> self.handleBasicHandshake(response));
    }

    private Boolean handleBasicHandshake(Response response) {
        if (!ResponseCode.isSuccess(response.getCode())) {
            throw new ResponseException(response);
        }

        saveTeambookUsage(response);
        saveBanners(response);

        return true;
    }


    public rx.Observable<Boolean> handshake(boolean isPage) {
        // Requests every scope, and adds campaign only for a page; with isPage false it passes
        // null for campaign and banners are left untouched.
        ScopeFlags scopeFlags = new ScopeFlags.ScopeFlagsBuilder()
                .user(true)
                .stack(true)
                .profile(true)
                .request(true)
                .setting(true)
                .sync(true)
                .notification(true)
                .teambook(true)
                .campaign(isPage ? "android" : null)
                .build();

        HandshakeHelper self = this;

        return api.handshake(ApiClient.getJsonBody(scopeFlags.toParams()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(response -> self.handleHandshake(isPage, response));
    }

    /**
     * isPage must be the same value that built the request, so banners are saved only when
     * campaign was asked for.
     */
    private Boolean handleHandshake(boolean isPage, Response response) {
        if (!ResponseCode.isSuccess(response.getCode())) {
            throw new ResponseException(response);
        }

        // Each save reads an independent key, so the order of these calls is free, except that
        // saveBanners stays last because it ends with the notification-banner count.
        saveUserInfo(response);
        saveProfile(response);

        saveRequests(response);
        saveSettings(response);
        saveContactSyncs(response);
        saveNotificationCount(response);
        saveTeambookUsage(response);

        if (isPage) {
            saveBanners(response);
        }
        return true;
    }

    private void saveUserInfo(Response response) {
        // User data sits two levels deep, under data.user.user; a missing level at either depth
        // leaves the stored user unchanged.
        JsonElement userElem = response.getData().getAsJsonObject().get("user");
        if (GsonHolder.isEmpty(userElem)) return;

        JsonElement userElem2 = userElem.getAsJsonObject().get("user");
        if (GsonHolder.isEmpty(userElem2)) return;

        // The session is overwritten only when Gson yields a User.
        User user = GsonHolder.gson.fromJson(userElem2, User.class);
        if (user != null) {
            UserSession.saveUser(user);
        }
    }

    private void saveProfile(Response response) {
        JsonElement profileElem = response.getData().getAsJsonObject().get("profile");
        if (GsonHolder.isEmpty(profileElem)) return;

        // The profile object is nested at data.profile.profile, while news is its sibling at
        // data.profile.news, so both are read from profileElem.
        JsonElement profileElem2 = profileElem.getAsJsonObject().get("profile");
        if (GsonHolder.isEmpty(profileElem2)) return;

        Profile profile = GsonHolder.gson.fromJson(profileElem2, Profile.class);

        JsonElement newsElem2 = profileElem.getAsJsonObject().get("news");
        if (!GsonHolder.isEmpty(newsElem2)) {
            // TypeToken keeps the generic List<News> type, which Gson needs in order to build News
            // elements.
            Type type = new TypeToken<List<News>>() {
            }.getType();
            List<News> news = GsonHolder.gson.fromJson(newsElem2, type);

            profile.setNews(news);
        }

        // Saved with or without news; when news is absent, the profile keeps whatever Gson parsed.
        ProfileRepository.get().save(profile);
    }

    private void saveRequests(Response response) {
        // These defaults are written when request or stack is missing, so an absent section resets
        // the store to empty lists and zero counts rather than leaving old values.
        List<RequestCard> requestCards = new ArrayList<>();
        List<Stack> stacks = new ArrayList<>();
        int waitingCount = 0;
        int deferCount = 0;
        JsonElement requestElem = response.getData().getAsJsonObject().get("request");
        if (!GsonHolder.isEmpty(requestElem)) {
            JsonElement requestCardsElem = requestElem.getAsJsonObject().get("request_cards");
            if (!GsonHolder.isEmpty(requestCardsElem)) {
                requestCards = requestCardHelper.materializeList(requestCardsElem);
            }

            JsonElement waitingCountElem = requestElem.getAsJsonObject().get("waiting_count");
            if (!GsonHolder.isEmpty(waitingCountElem)) {
                int count = GsonHolder.gson.fromJson(waitingCountElem, int.class);
                // waitingCount starts at zero, so adding gives the same result as assigning; for
                // example, waiting_count 4 stores 4.
                waitingCount += count;
            }

            JsonElement deferCountElem = requestElem.getAsJsonObject().get("defer_count");
            if (!GsonHolder.isEmpty(deferCountElem)) {
                deferCount = GsonHolder.gson.fromJson(deferCountElem, int.class);
            }
        }

        // Stacks come from the sibling key data.stack.stacks and are combined with the request
        // cards in one store call.
        JsonElement masterElem = response.getData().getAsJsonObject().get("stack");
        if (!GsonHolder.isEmpty(masterElem)) {
            JsonElement stackElem = masterElem.getAsJsonObject().get("stacks");
            if (!GsonHolder.isEmpty(stackElem)) {
                stacks = stackHelper.materializeList(stackElem);
            }
        }

        // Always called, even with two empty lists, so master cards are rebuilt on every full
        // handshake.
        masterCardHelper.saveMasterCardToStore(stacks, requestCards);

        // Both counts are set together; for example, a reply with defer_count 2 and no
        // waiting_count stores 0 and 2.
        RequestCardStore.get().set(waitingCount, deferCount);
    }

    private void saveSettings(Response response) {
        JsonElement settingElem = response.getData().getAsJsonObject().get("setting");
        if (GsonHolder.isEmpty(settingElem)) return;

        JsonElement settingsElem = settingElem.getAsJsonObject().get("settings");
        // Settings are read from data.setting.settings; when either level is empty, the stored
        // settings stay as they were.
        if (GsonHolder.isEmpty(settingsElem)) return;

        Type type = new TypeToken<List<Setting>>() {
        }.getType();
        List<Setting> settings = GsonHolder.gson.fromJson(settingsElem, type);

        if (settings != null) {
            for (Setting setting : settings) {
                // Each setting stores itself through its own put(); a null list from Gson writes
                // nothing.
                setting.put();
            }
        }
    }

    private void saveContactSyncs(Response response) {
        JsonElement syncElem = response.getData().getAsJsonObject().get("sync");
        // With no sync section the contact-sync store is not cleared, so the old entries survive.
        if (GsonHolder.isEmpty(syncElem)) return;

        JsonElement syncsElem = syncElem.getAsJsonObject().get("syncs");
        if (GsonHolder.isEmpty(syncsElem)) return;

        Type type = new TypeToken<List<ContactSync>>() {
        }.getType();
        List<ContactSync> syncs = GsonHolder.gson.fromJson(syncsElem, type);

        // Clearing first means syncs that are absent from this reply are dropped; after the loop
        // the store holds only the active syncs of this reply.
        ContactSyncStore.get().clear();
        for (ContactSync sync : syncs) {
            // Inactive syncs are skipped, so they are removed by the earlier clear and never
            // re-added.
            if (sync.isInactive()) {
                continue;
            }

            ContactSyncStore.get().setSync(sync);
        }
    }

    private void saveNotificationCount(Response response) {
        JsonElement notiElem = response.getData().getAsJsonObject().get("notification");
        if (GsonHolder.isEmpty(notiElem)) return;

        JsonElement unreadCountElem = notiElem.getAsJsonObject().get("unread_count");
        if (GsonHolder.isEmpty(unreadCountElem)) return;

        // getAsInt reads the value straight from the JSON element, without going through Gson.
        int unreadCount = unreadCountElem.getAsInt();

        NotificationStore.get().set(unreadCount);
    }

    private void saveTeambookUsage(Response response) {
        // Read from the top-level key team_book; there is no inner wrapper, unlike user or
        // profile.
        JsonElement teamElem = response.getData().getAsJsonObject().get("team_book");
        if (GsonHolder.isEmpty(teamElem)) return;

        TeambookUsage teambookUsage = GsonHolder.gson.fromJson(teamElem, TeambookUsage.class);
        if (teambookUsage != null) {
            teambookUsage.put();
            // The usage is also sent to analytics as the user property teambook, in its
            // String.valueOf form.
            AnalyticsTracker.setUserProperty("teambook", String.valueOf(teambookUsage.getUsage()));
        }
    }

    private void saveBanners(Response response) {
        JsonElement campaignElem = response.getData().getAsJsonObject().get("campaign");
        // One type token serves all four banner kinds, since each schedules array is a list of
        // BannerSchedule.
        Type type = new TypeToken<List<BannerSchedule>>() {
        }.getType();

        // Each flag records whether its manager got a new schedule; any flag still false at the
        // end makes that manager be cleared.
        boolean lineBannerUpdated = false;
        boolean screenBannerUpdated = false;
        boolean notificationBannerUpdated = false;
        boolean careerBannerUpdated = false;
        if (!GsonHolder.isEmpty(campaignElem)) {
            JsonElement lineElem = campaignElem.getAsJsonObject().get("line");
            JsonElement scheduleElem;
            if (!GsonHolder.isEmpty(lineElem)
                    && !GsonHolder.isEmpty(scheduleElem = lineElem.getAsJsonObject().get("schedules"))) {
                List<BannerSchedule> schedules = GsonHolder.gson.fromJson(scheduleElem, type);
                if (schedules != null && !schedules.isEmpty()) {
                    // Only the first schedule is kept; for example, line.schedules [a, b] sets a
                    // and ignores b. An empty array counts as not updated.
                    LineBannerManager.get().setSchedule(schedules.get(0));
                    lineBannerUpdated = true;
                }
            }

            JsonElement screenElem = campaignElem.getAsJsonObject().get("screen");
            JsonElement screenScheduleElem;
            if (!GsonHolder.isEmpty(screenElem)
                    && !GsonHolder.isEmpty(screenScheduleElem = screenElem.getAsJsonObject().get("schedules"))) {
                List<BannerSchedule> schedules = GsonHolder.gson.fromJson(screenScheduleElem, type);
                if (schedules != null && !schedules.isEmpty()) {
                    ScreenBannerManager.get().setSchedule(schedules.get(0));
                    screenBannerUpdated = true;
                }
            }

            JsonElement notificationElem = campaignElem.getAsJsonObject().get("notification");
            JsonElement notificationScheduleElem;
            if (!GsonHolder.isEmpty(notificationElem)
                    && !GsonHolder.isEmpty(notificationScheduleElem = notificationElem.getAsJsonObject().get("schedules"))) {
                List<BannerSchedule> schedules = GsonHolder.gson.fromJson(notificationScheduleElem, type);
                if (schedules != null && !schedules.isEmpty()) {
                    BannerSchedule schedule = schedules.get(0);
                    // Same rule as line and screen: the first schedule wins, and an empty list
                    // leads to clearing.
                    NotificationBannerManager.INSTANCE.setSchedule(schedule);
                    notificationBannerUpdated = true;
                }
            }

            JsonElement careerElem = campaignElem.getAsJsonObject().get("career_line");
            JsonElement careerScheduleElem;
            if (!GsonHolder.isEmpty(careerElem) && !GsonHolder.isEmpty(careerScheduleElem = careerElem.getAsJsonObject().get("schedules"))) {
                List<BannerSchedule> schedules = GsonHolder.gson.fromJson(careerScheduleElem, type);
                // Unlike the other three kinds, career_line passes the whole list, and an empty
                // array still counts as updated, so the manager receives an empty list rather than
                // null.
                if (schedules != null) {
                    BannerManager.INSTANCE.setSchedules(schedules);
                    careerBannerUpdated = true;
                }
            }
        }

        // Banners missing from the response are cleared
        if (!lineBannerUpdated) {
            // For example, a campaign with only screen schedules sets the screen banner and then
            // nulls the line and notification schedules and the career schedules.
            LineBannerManager.get().setSchedule(null);
        }
        if (!screenBannerUpdated) {
            ScreenBannerManager.get().setSchedule(null);
        }
        if (!notificationBannerUpdated) {
            NotificationBannerManager.INSTANCE.setSchedule(null);
        }
        if (!careerBannerUpdated) {
            BannerManager.INSTANCE.setSchedules(null);
        }

        // Called after every manager has been set or cleared, so it sees this reply's final banner
        // state.
        NotificationStore.countNotificationBanner();
    }
}

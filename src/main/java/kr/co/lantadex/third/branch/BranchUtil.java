/*
 * Wraps the Branch SDK for two jobs: reading the link that opened the app, and building shareable
 * short links. initSession turns Branch's session callback into an Observable<Boolean> that emits
 * true only for a clicked Branch link without error, after storing its deep link in the static
 * InstallParams.deepLink and its mapped parameters in MigrationPrefs. Each create*Link method
 * fills a LinkProperties through applyLinkOptions, adds Open Graph and referrer parameters, then
 * hands it to createShortUrlObservable. That method hides the view while Branch generates the URL
 * and shows it again on the main thread once a URL or an error arrives.
 */
package kr.co.lantadex.third.branch;

import android.content.Context;
import android.net.Uri;
import android.util.Log;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import io.branch.indexing.BranchUniversalObject;
import io.branch.referral.Branch;
import io.branch.referral.BranchError;
import io.branch.referral.util.LinkProperties;

import kr.co.lantadex.R;
import kr.co.lantadex.common.constant.RememberUrls;
import kr.co.lantadex.common.constant.UrlConstants;
import kr.co.lantadex.data.entity.InviteCode;
import kr.co.lantadex.data.entity.card.BaseStackCard;
import kr.co.lantadex.data.entity.card.Card;
import kr.co.lantadex.data.entity.card.CardData;
import kr.co.lantadex.data.entity.card.SharebookCard;
import kr.co.lantadex.data.entity.third.InstallParams;
import kr.co.lantadex.data.entity.third.remoteconfig.RemoteConfigInvite;
import kr.co.lantadex.data.json.GsonHolder;
import kr.co.lantadex.data.preferences.MigrationPrefs;
import kr.co.lantadex.data.preferences.SessionPreferences2;
import kr.co.lantadex.third.RemoteConfigManager;
import kr.co.lantadex.third.analytics2.CrashReporter;
import kr.co.lantadex.ui.base.BaseApplication;
import kr.co.lantadex.ui.base.activity.BaseActivity;
import kr.co.lantadex.ui.base.presenter.BasePresenter;
import kr.co.lantadex.util.AppInfo;
import kr.co.lantadex.util.DateUtils;
import kr.co.lantadex.util.ResourceUtil;
import kr.co.lantadex.util.deeplink.DeepLinkHost;
import kr.co.lantadex.util.text.StringUtils;

import org.json.JSONObject;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;

public class BranchUtil {
    private static final String TAG = BranchUtil.class.getSimpleName();

    /**
     * Debug builds turn Branch debug and test mode on and other builds turn both off; device ID
     * fetching is disabled and the Facebook app link check enabled in both cases.
     */
    public static void initialize(Context context) {
        if (AppInfo.isDebugMode()) {
            Branch.enableDebugMode();
            Branch.enableTestMode();
        } else {
            Branch.disableDebugMode();
            Branch.disableTestMode();
        }
        Branch.disableDeviceIDFetch(true);
        Branch.getAutoInstance(context).enableFacebookAppLinkCheck();
    }

    public static Branch getInstance() {
        return Branch.getInstance();
    }

    /**
     * Nothing happens until subscription; each subscription starts a new Branch session init, and
     * the result arrives later through handleSessionResponse as one value followed by completion.
     */
    public static Observable<Boolean> initSession(final BaseActivity activity) {
        return Observable.unsafeCreate(subscriber -> initBranchSession(activity, subscriber));
    }

    private static void initBranchSession(BaseActivity activity, Subscriber subscriber) {
        // Branch init
        Branch.BranchReferralInitListener branchReferralInitListener = (referringParams, error) -> {
            handleSessionResponse(subscriber, referringParams, error);
        };

        // The activity's intent data URI is passed so Branch can read the link that launched it.
        Branch.sessionBuilder(activity)
                .withCallback(branchReferralInitListener).withData(activity.getIntent().getData()).init();
    }

    private static void handleSessionResponse(Subscriber subscriber, JSONObject referringParams, BranchError error) {
        // A Branch error is reported as false, not through onError.
        if (error != null) {
            subscriber.onNext(false);
            subscriber.onCompleted();
            return;
        }

        Log.d(TAG, "Branch link referring params: " + referringParams);

        // якщо не Branch link, то вихід
        if (!referringParams.optBoolean("+clicked_branch_link")) {
            subscriber.onNext(false);
            subscriber.onCompleted();
            return;
        }

        // The org.json payload is reparsed into a Gson tree because BranchParamsMapper reads Gson
        // elements.
        JsonElement element = new JsonParser().parse(referringParams.toString());

        JsonElement deeplinkElement = element.getAsJsonObject().get("$deeplink_path");
        // InstallParams.deepLink is static and is overwritten only when a path is present, so a
        // link without $deeplink_path leaves any earlier value in place; for a path "a/b" the
        // stored URI is the SCHEME_RMBR scheme followed by "://a/b".
        if (!GsonHolder.isEmpty(deeplinkElement)) {
            String deeplink = deeplinkElement.getAsString();

            InstallParams.deepLink = Uri.parse(UrlConstants.SCHEME_RMBR + "://" + deeplink);
        }

        BranchParamsMapper mapper = new BranchParamsMapper();
        // The mapper reads ~channel, ~campaign, ~feature, ~tags and $referrer_external_user_id,
        // the keys the link builders below write, and the resulting InstallParams is persisted as
        // JSON.
        InstallParams params = (InstallParams) mapper.materialize(element);
        if (params != null) {
            // Сохраняем всю информацию из Branch Link.
            MigrationPrefs.BRANCH_LINK_REFERRING_PARAMS(params.toJson());
        }

        // True is emitted for any clicked link, whether or not a deep link path or mapped
        // parameters were found.
        subscriber.onNext(true);
        subscriber.onCompleted();
    }

    /**
     * A Card gets campaign "forward" and a tag from its stack's master flag; a SharebookCard gets
     * "sb_forward" and always "noMaster". Any other type, including null, throws
     * IllegalStateException before any link is built.
     */
    public static Observable<String> createForwardLink(BasePresenter.BaseView2 view, String entry, InviteCode inviteCode, BaseStackCard originCard) {
        BranchUniversalObject universalObject = new BranchUniversalObject();
        LinkProperties linkProperties = new LinkProperties();
        String campaignForward;
        boolean isMasterCard;

        if (originCard instanceof Card) {
            campaignForward = "forward";
            isMasterCard = ((Card) originCard).getStack().isMaster();
        } else if (originCard instanceof SharebookCard) {
            campaignForward = "sb_forward";
            isMasterCard = false;
        } else {
            throw new IllegalStateException("Card must be either Card or SharebookCard type.");
        }

        String tags = isMasterCard ? "master" : "noMaster";
        // For invite code "AB12" the path is the CODE host value followed by "/AB12".
        String deeplinkPath = (DeepLinkHost.CODE.getValue() + "/" + inviteCode.getCode());

        // Android and iOS deepviews are set and desktop deepview is not; with no fallback URL the
        // store pages and site link are used, with the default OG image.
        applyLinkOptions(linkProperties, campaignForward, entry, deeplinkPath, "forward_deepview",
                "forward_deepview", null, null, null, tags);

        CardData cardData = originCard.getData();
        linkProperties.addControlParameter("$og_title", String.format(ResourceUtil.getString(R.string.forward_card_og_title), cardData.getFullName()));
        linkProperties.addControlParameter("$og_description", ResourceUtil.getString(R.string.forward_card_og_description));
        // The sharer's external user id, or null when the session has none, travels with the link
        // and is read back by BranchParamsMapper when the recipient opens it.
        linkProperties.addControlParameter("$referrer_external_user_id", SessionPreferences2.INSTANCE.getString("USER_EXTERNAL_ID", null));
        // The invite code's expiry is sent as text in yyyy-MM-dd HH:mm form.
        linkProperties.addControlParameter("$rmbr_exp_date", DateUtils.convertFormat(inviteCode.getExpiresAt(), "yyyy-MM-dd HH:mm"));

        return createShortUrlObservable(view, universalObject, linkProperties);
    }

    /**
     * Same layout as the forward link but with campaign "teambook", a TEAM host path of the form
     * "/invite/<code>" and no tags; team name and nickname are added as extra control parameters.
     */
    public static Observable<String> createTeamInviteLink(BasePresenter.BaseView2 view, String entry, InviteCode inviteCode, String teamName, String userNickname) {
        BranchUniversalObject universalObject = new BranchUniversalObject();
        LinkProperties linkProperties = new LinkProperties();

        String deeplinkPath = (DeepLinkHost.TEAM.getValue() + "/invite/" + inviteCode.getCode());

        applyLinkOptions(linkProperties, "teambook", entry, deeplinkPath, "teambook_deepview",
                "teambook_deepview", null, null, null);

        linkProperties.addControlParameter("$og_title", String.format(ResourceUtil.getString(R.string.invite_team_og_title), teamName));
        linkProperties.addControlParameter("$og_description", ResourceUtil.getString(R.string.invite_team_og_description));
        linkProperties.addControlParameter("$referrer_external_user_id", SessionPreferences2.INSTANCE.getString("USER_EXTERNAL_ID", null));
        linkProperties.addControlParameter("rmbr_team_name", teamName);
        linkProperties.addControlParameter("$rmbr_user_nickname", userNickname);
        linkProperties.addControlParameter("$rmbr_exp_date", DateUtils.convertFormat(inviteCode.getExpiresAt(), "yyyy-MM-dd HH:mm"));

        return createShortUrlObservable(view, universalObject, linkProperties);
    }

    /**
     * The only builder that also sets a desktop deepview; it tags the link "invite" and takes the
     * invite code as a plain string.
     */
    public static Observable<String> createGatheringInvitationLink(BasePresenter.BaseView2 view, String channel,
                                                                   String gatheringName,
                                                                   String inviteCode) {
        String referralPath = DeepLinkHost.GATHERING.getValue() + "/invite/" + inviteCode;

        LinkProperties linkProperties = new LinkProperties();

        applyLinkOptions(linkProperties, "gathering", channel, referralPath,
                "gathering_deepview",
                "gathering_deepview",
                "gathering_deepview",
                null,
                null,
                "invite"
        );

        String ogTitleText = String.format(ResourceUtil.getString(R.string.invite_gathering_og_title),
                gatheringName);

        String ogDescriptionText = ResourceUtil.getString(R.string.invite_gathering_og_description);

        linkProperties.addControlParameter(
                "$og_title",
                ogTitleText);

        linkProperties.addControlParameter(
                "$og_description",
                ogDescriptionText);

        linkProperties.addControlParameter(
                "$referrer_external_user_id",
                SessionPreferences2.INSTANCE.getString("USER_EXTERNAL_ID", null));

        linkProperties.addControlParameter("$rmbr_gathering_name", gatheringName);

        BranchUniversalObject universalObject = new BranchUniversalObject();
        return createShortUrlObservable(view, universalObject, linkProperties);
    }

    public static Observable<String> createRecommendLink(BasePresenter.BaseView2 view, String channel, String source) {
        // The path stays null, so the link carries no $deeplink_path and its desktop URL is the
        // bare site URL.
        String deeplinkPath = null;

        BranchUniversalObject universalObject = new BranchUniversalObject();
        LinkProperties linkProperties = new LinkProperties();

        // A non-empty source is added as a link tag.
        if (StringUtils.isEmpty(source)) {
            applyLinkOptions(linkProperties, "referral", channel, deeplinkPath, "recommend_deepview",
                    null,
                    null, null, null);
        } else {
            applyLinkOptions(linkProperties, "referral", channel, deeplinkPath, "recommend_deepview",
                    null,
                    null, null, null, source);
        }


        // Open Graph title and description come from the invite_link_config remote config; when it
        // is missing, neither is set.
        RemoteConfigInvite remoteConfig = RemoteConfigManager.getConfigByType(RemoteConfigInvite.class, "invite_link_config");

        if (remoteConfig != null) {
            linkProperties.addControlParameter("$og_title", remoteConfig.getData().getTitle());
            linkProperties.addControlParameter("$og_description", remoteConfig.getData().getDescription());
        }

        return createShortUrlObservable(view, universalObject, linkProperties);
    }

    public static Observable<String> createCommunityPostLink(BasePresenter.BaseView2 view,
                                                             Long communityId,
                                                             Long postId,
                                                             String title,
                                                             String subtitle,
                                                             String imageUrl,
                                                             String storeUrl,
                                                             String campaign,
                                                             String entry) {

        final BranchUniversalObject universalObject = new BranchUniversalObject();
        final LinkProperties linkProperties = new LinkProperties();

        // For communityId 5 and postId 9 the path ends
        // "/post?community_id=5&post_id=9&entry=share_post_9"; a null id is concatenated as the
        // text "null".
        String path = DeepLinkHost.COMMUNITY.getValue() + "/post" +
                "?community_id=" + communityId + "&post_id=" + postId +
                "&entry=share_post_" + postId;

        if (StringUtils.isEmpty(imageUrl)) {
            imageUrl = "https://static.example/og_image.png";
        }

        // A non-empty storeUrl becomes the fallback, so Android, iOS and desktop all point to it
        // instead of the store pages.
        applyLinkOptions(linkProperties, campaign, entry, path, null,
                null, null, imageUrl, storeUrl);

        linkProperties.addControlParameter("$og_title", title);
        linkProperties.addControlParameter("$og_description", subtitle);

        return createShortUrlObservable(view, universalObject, linkProperties);
    }

    public static Observable<String> createCareerServiceLink(BasePresenter.BaseView2 view,
                                                             String title,
                                                             String subtitle,
                                                             String campaign,
                                                             String entry,
                                                             String externalUserId) {

        final LinkProperties linkProperties = new LinkProperties();

        // With externalUserId "u1" the path ends
        // "/me/induce_job_seeking_status?entry=referral_profile&external_user_id=u1".
        String path = DeepLinkHost.PROFILE.getValue() + "/me/induce_job_seeking_status" +
                "?entry=referral_profile" +
                "&external_user_id=" + externalUserId;

        // No deepviews, image or fallback are passed, so this link uses the store URLs and the
        // default OG image.
        applyLinkOptions(linkProperties, campaign, entry, path, null, null,
                null, null, null);

        linkProperties.addControlParameter("$og_title", title);
        linkProperties.addControlParameter("$og_description", subtitle);
        linkProperties.addControlParameter("uri_redirect_mode", 2 + "");

        // Set passive deepview to FALSE
        linkProperties.addControlParameter(
                "android_passive_deepview",
                false + "");
        linkProperties.addControlParameter(
                "ios_passive_deepview",
                false + "");

        return createShortUrlObservable(view, new BranchUniversalObject(), linkProperties);
    }

    /**
     * Fills the Branch options shared by every builder on the given LinkProperties and returns the
     * same instance. Feature is always "android" and campaign is always set, while channel and
     * each tag are set only when non-empty; rmbrTags may be null or empty.
     */
    private static LinkProperties applyLinkOptions(LinkProperties linkProperties,
                                                   String campaign,
                                                   String channel,
                                                   String path, String androidDeepview,
                                                   String iosDeepview,
                                                   String desktopDeepview,
                                                   String imageUrl, String fallbackUrl,
                                                   String... rmbrTags) {

        boolean channelVerified = !StringUtils.isEmpty(channel);

        linkProperties.setFeature("android");
        linkProperties.setCampaign(campaign);

        if (channelVerified) {
            linkProperties.setChannel(channel);
        }

        if (rmbrTags != null) {
            for (String tag : rmbrTags) {
                if (!StringUtils.isEmpty(tag)) {
                    linkProperties.addTag(tag);
                }
            }
        }

        String desktopUrl = RememberUrls.getRememberappUrl();
        String androidUrl;
        String iosUrl;

        if (StringUtils.isEmpty(imageUrl)) {
            imageUrl = "https://static.example/og_image.png";
        }

        // With campaign "teambook" and channel "sms" this gives utm_source=sms and an iOS ct of
        // "teambook_sms_android"; an empty channel gives utm_source=unverified and
        // "teambook_android".
        if (StringUtils.isEmpty(fallbackUrl)) {
            // Store links carry the campaign and channel for attribution
            androidUrl = "market://details?id=kr.co.lantadex&utm_campaign=" + campaign +
                    "&utm_medium=" + "android" +
                    "&utm_source=" + (channelVerified ? channel : "unverified");
            iosUrl = "https://itunes.apple.com/app/apple-store/id" + "YOUR_APP_STORE_ID" +
                    "?pt=YOUR_PROVIDER_TOKEN&ct=" + campaign +
                    (channelVerified ? "_" + channel : "") +
                    "_" + "android" +
                    "&mt=8";

            // With a path the desktop URL is the site URL plus "/link/" plus the path, e.g.
            // "<site>/link/x/y"; without one it is the bare site URL.
            if (!StringUtils.isEmpty(path)) {
                linkProperties.addControlParameter("$deeplink_path", path);
                linkProperties.addControlParameter("$desktop_url", desktopUrl + "/link/" + path);
            } else {
                linkProperties.addControlParameter("$desktop_url", desktopUrl);
            }

        } else {
            // With a fallback, the Android, iOS and desktop URLs all use it, and the path is still
            // sent as $deeplink_path when present.
            androidUrl = iosUrl = fallbackUrl;
            if (!StringUtils.isEmpty(path)) {
                linkProperties.addControlParameter("$deeplink_path", path);
            }
            linkProperties.addControlParameter("$desktop_url", fallbackUrl);
        }

        linkProperties.addControlParameter("$android_url", androidUrl);
        linkProperties.addControlParameter("$ios_url", iosUrl);

        linkProperties.addControlParameter("$og_app_id", "YOUR_FACEBOOK_APP_ID");
        linkProperties.addControlParameter("$og_type", "website");
        linkProperties.addControlParameter("$og_image_url", imageUrl);
        linkProperties.addControlParameter("$match_duration", "2592000");

        // Deepviews are sent only for platforms given a non-empty name.
        if (!StringUtils.isEmpty(androidDeepview)) {
            linkProperties.addControlParameter("$android_deepview", androidDeepview);
        }
        if (!StringUtils.isEmpty(iosDeepview)) {
            linkProperties.addControlParameter("$ios_deepview", iosDeepview);
        }
        if (!StringUtils.isEmpty(desktopDeepview)) {
            linkProperties.addControlParameter("$desktop_deepview", desktopDeepview);
        }

        return linkProperties;
    }

    private static Observable<String> createShortUrlObservable(
            BasePresenter.BaseView2 view,
            BranchUniversalObject universalObject,
            LinkProperties linkProperties) {

        // observeOn moves delivery to the main thread, so the view is restored there: doOnNext
        // shows it when a URL arrives, before the subscriber receives it, and doOnError shows it
        // on failure.
        return Observable.<String>unsafeCreate(subscriber -> requestShortUrl(view, universalObject, linkProperties, subscriber)
        ).observeOn(AndroidSchedulers.mainThread())
                .doOnError(throwable -> restoreViewOnError(view, throwable))
                .doOnNext(subscriber -> restoreViewOnSuccess(view, subscriber));
    }

    private static void requestShortUrl(BasePresenter.BaseView2 view, BranchUniversalObject universalObject,
                                        LinkProperties linkProperties, Subscriber subscriber) {

        // Hiding the view here pairs with restoreViewOnSuccess and restoreViewOnError; a null view
        // skips both steps.
        if (view != null) {
            view.offView();
        }

        universalObject.generateShortUrl(BaseApplication.get(), linkProperties,
                (url, error) -> onShortUrlResult(subscriber, url, error));
    }

    /**
     * An error becomes a ShortUrlGenerationException, is delivered with onError and then recorded
     * by CrashReporter; a URL is delivered, followed by completion, only while the subscriber is
     * still subscribed.
     */
    private static void onShortUrlResult(Subscriber subscriber, String url, BranchError error) {
        if (error != null) {
            ShortUrlGenerationException ex = new ShortUrlGenerationException(error.getErrorCode(), error.getMessage());

            subscriber.onError(ex);

            CrashReporter.recordException(ex);
        } else {
            if (!subscriber.isUnsubscribed()) {
                subscriber.onNext(url);
                subscriber.onCompleted();
            }
        }
    }

    private static void restoreViewOnSuccess(BasePresenter.BaseView2 view, String url) {
        if (view != null) {
            view.onView();
        }
    }

    /**
     * Has the same effect as restoreViewOnSuccess, so the view hidden in requestShortUrl becomes
     * visible after a failure as well.
     */
    private static void restoreViewOnError(BasePresenter.BaseView2 view,
                                           Throwable throwable) {

        if (view != null) {
            view.onView();
        }
    }


    /**
     * Carries the Branch error code and message in its text, e.g. code 5 with message "x" gives
     * "Code: 5, Message : x".
     */
    private static class ShortUrlGenerationException extends RuntimeException {
        public ShortUrlGenerationException(int errorCode, String message) {
            super("Code: " + errorCode + ", Message : " + message);
        }
    }
}

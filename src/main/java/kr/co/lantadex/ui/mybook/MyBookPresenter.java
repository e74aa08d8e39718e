/*
 * Presenter for the card book screen: it loads every stack in one search, tracks which banners the
 * user has seen, and runs the card forwarding, team suggestion, renewal and card creation flows.
 * Renewals are fetched through resetTrigger on view creation, refresh, sync and return from the
 * renewal list, and the count they leave in renewalsCount is reused by the click and exposure
 * logs. Banner exposure works by initializeTrackingBus creating a ViewTracker, postViewEvent
 * feeding it the view's VisibleState, and logBannerExposure logging each banner slot at most once
 * until clearTrackingBus resets the flags. RxJava 1 work goes into the inherited subscriptions,
 * while the use cases run on the RxJava 3 disposables that onDestroyView clears. Flags kept in
 * SessionPreferences2 make the map tooltip and the team suggestion dialogs show only once or
 * rarely.
 */
package kr.co.lantadex.ui.mybook;

import java.util.Collections;
import java.util.Date;
import java.util.List;

import kotlin.Unit;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

import kr.co.lantadex.data.analytics.PayloadLogger;
import kr.co.lantadex.data.downloader.ExpertOptionsSource;
import kr.co.lantadex.data.entity.InviteCode;
import kr.co.lantadex.data.entity.card.Card;
import kr.co.lantadex.data.entity.career.CareerDashboardInfo;
import kr.co.lantadex.data.entity.career.JobOffer;
import kr.co.lantadex.data.entity.expert.ExpertProfile;
import kr.co.lantadex.data.entity.log.CampaignPayload;
import kr.co.lantadex.data.entity.log.LogPayloadBuilder;
import kr.co.lantadex.data.entity.log.LoggerData;
import kr.co.lantadex.data.entity.log.MasterCardPayload;
import kr.co.lantadex.data.entity.log.Payload;
import kr.co.lantadex.data.entity.log.career.JobOfferBannerPayload;
import kr.co.lantadex.data.entity.model.StackSearchModel;
import kr.co.lantadex.data.entity.stack.Stack;
import kr.co.lantadex.data.entity.team.Team;
import kr.co.lantadex.data.entity.third.remoteconfig.RemoteConfigShowMasterCardBanner;
import kr.co.lantadex.data.helper.career.CareerDashboardSource;
import kr.co.lantadex.data.helper.logging.AnalyticsLogger;
import kr.co.lantadex.data.helper.stack.ForwardCardHelper;
import kr.co.lantadex.data.helper.user.EstimatedPositionSource;
import kr.co.lantadex.data.observer.DataResult;
import kr.co.lantadex.data.preferences.SessionPreferences2;
import kr.co.lantadex.data.repository.live.StackService;
import kr.co.lantadex.data.repository.team.TeamService;
import kr.co.lantadex.data.repository.search.StackSearchQuery;
import kr.co.lantadex.data.retrofit.PagedResponse;
import kr.co.lantadex.data.store.cache.CountStore;
import kr.co.lantadex.domain.entity.ad.AdBanner;
import kr.co.lantadex.domain.entity.ad.AdBannerFrame;
import kr.co.lantadex.domain.entity.renewal.Renewal;
import kr.co.lantadex.domain.interactor.ad.AdBannerFetcher;
import kr.co.lantadex.domain.usecase.renewal.GetRenewalPageUseCase;
import kr.co.lantadex.domain.usecase.renewal.ViewLogsUseCase;
import kr.co.lantadex.ui.base.presenter.ListPresenter;
import kr.co.lantadex.ui.camera.activity.CreateMasterActivity;
import kr.co.lantadex.ui.cards.stack.list.mybook.MasterRequestStatus;
import kr.co.lantadex.ui.common.tracking.ViewTracker;
import kr.co.lantadex.ui.common.tracking.VisibleState;
import kr.co.lantadex.ui.social.KakaoShare;
import kr.co.lantadex.ui.teams.TeamEntryStore;
import kr.co.lantadex.util.DateUtils;
import kr.co.lantadex.util.ForwardCardUtil;
import kr.co.lantadex.util.scheduler.SchedulerProvider;
import kr.co.lantadex.util.search.StackSearch;
import kr.co.lantadex.util.text.StringUtils;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

/**
 * Each list load runs a single search through fetchAll and then marks the list as complete. All
 * other work is driven by the view's event callbacks.
 */
public class MyBookPresenter extends ListPresenter<Stack> {

    /**
     * Kept as MyBookView, not as the base ListView, so the screen-specific navigation, dialog and
     * banner-position methods can be called.
     */
    private final MyBookView view;

    private final SchedulerProvider schedulerProvider;

    private final ExpertOptionsSource profileRepository;

    private final CareerDashboardSource careerDashboardHelper;

    private final StackSearchModel searchModel;

    private final ForwardCardHelper inviteCodeHelper;

    private final EstimatedPositionSource userHelper;

    private final AdBannerFetcher adBannerInteractor;

    private final GetRenewalPageUseCase renewalListUseCase;

    private final ViewLogsUseCase stackUseCase;

    private final RemoteConfigShowMasterCardBanner masterCardBannerConfig;

    private final KakaoShare socialHelper;

    /**
     * Owned by this presenter and handed to the renewal use cases; clear() disposes the running
     * work but leaves the container usable, so a later resetTrigger can add to it again.
     */
    private CompositeDisposable disposables = new CompositeDisposable();

    public MyBookPresenter(CompositeSubscription subscriptions, MyBookView view,
                           SchedulerProvider schedulerProvider,
                           ExpertOptionsSource profileRepository,
                           CareerDashboardSource careerDashboardHelper,
                           StackSearchModel searchModel,
                           ForwardCardHelper inviteCodeHelper,
                           EstimatedPositionSource userHelper,
                           AdBannerFetcher adBannerInteractor,
                           GetRenewalPageUseCase renewalListUseCase,
                           ViewLogsUseCase stackUseCase,
                           RemoteConfigShowMasterCardBanner masterCardBannerConfig,
                           KakaoShare socialHelper) {

        super(subscriptions, view);

        this.view = view;
        this.schedulerProvider = schedulerProvider;
        this.profileRepository = profileRepository;
        this.careerDashboardHelper = careerDashboardHelper;
        this.searchModel = searchModel;
        this.inviteCodeHelper = inviteCodeHelper;
        this.userHelper = userHelper;
        this.adBannerInteractor = adBannerInteractor;
        this.renewalListUseCase = renewalListUseCase;
        this.stackUseCase = stackUseCase;
        this.masterCardBannerConfig = masterCardBannerConfig;
        this.socialHelper = socialHelper;

        setNetworkLoading(false);
    }

    @Override
    protected Observable<PagedResponse<Stack>> fetchPage(int pageToLoad) {
        return null;
    }

    @Override
    protected Observable<List<Stack>> fetchAll() {

        // The query takes the shared searchModel, so whatever filters that model holds at call
        // time decide which stacks come back.
        StackSearchQuery query = new StackSearchQuery()
                .setSearchModel(searchModel);

        // The whole result is returned as one list, which is why showItems sets lastPage straight
        // away.
        return StackSearch.searchAll(query);
    }

    @Override
    protected void showItems(List<Stack> cards) {

        // The list is cleared before the count is set. An empty result switches on the empty state
        // and shows a count of 0, and that same size is written to CountStore.
        view.clearList();
        view.showEmpty(cards.isEmpty());
        view.setTotalCount(cards.size());

        // All items are loaded at once
        lastPage = true;

        // Set Stack Count
        CountStore.INSTANCE.update(cards.size());
    }

    // region Event of Refreshing

    public void onRefresh() {
        // Reloads the first renewal page through resetTrigger; the stack list itself is not
        // requested here.
        resetTrigger();
    }

    public void onForwardCardResult() {
        showTeamInduceOnce();
    }

    public void onUploadComplete(int stackCount) {

        // Uses the first square banner that onAddButtonClick loaded. Until that load succeeds
        // adBanners is the empty list, so the dialog gets null, e.g. when the upload finishes
        // before the banner request returns.
        AdBanner uploadCompleteBanner = null;

        if (!adBanners.isEmpty()) {
            uploadCompleteBanner = this.adBanners.get(0);
        }

        view.showUploadCompleteDialog(stackCount, uploadCompleteBanner);
    }

    public void refreshEstimatedPositionGroup() {

        // The position group is fetched (and stored) on the io scheduler, then the list is loaded
        // again on the ui scheduler so its banner rows read the new group. Errors are only
        // printed, so the list keeps its old contents.
        subscriptions.add(
            Observable.fromCallable(userHelper::get)
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe(positionGroup -> loadList(false), Throwable::printStackTrace)
        );
    }

    // endregion

    // region Event of Life Cycle

    public void onViewCreated() {
        resetTrigger();
    }

    public void onDestroyView() {
        // Stops renewal and view-log requests still in flight so their callbacks do not touch a
        // destroyed view.
        disposables.clear();
    }

    /**
     * Per-binding exposure flags for the profile slot and the mybook slot. They are reset in
     * clearTrackingBus, so both banners may be logged again after the tracker is rebuilt.
     */
    private boolean profileBannerLogged = false;
    private boolean mybookBannerLogged = false;

    private ViewTracker<VisibleState> trackingBus = null;
    private boolean trackingBound = false;

    /**
     * Calling this again while bound does nothing, so at most one tracker is created per binding.
     * The immediate postViewEvent logs banners already on screen before any scroll happens.
     */
    public void initializeTrackingBus() {

        if (trackingBound) {
            return;
        }

        trackingBus = new ViewTracker<>(
                this::onViewEvent,
                this::onViewError);

        postViewEvent();
        trackingBound = true;
    }

    /**
     * Unsubscribes the tracker and reopens the profile and mybook flags. renewalsBannerLogged is
     * not touched, so the renewals exposure is logged at most once per presenter instance.
     */
    public void clearTrackingBus() {

        if (!trackingBound) {
            return;
        }

        if (trackingBus != null) {

            trackingBus.unsubscribe();
        }

        profileBannerLogged = false;
        mybookBannerLogged = false;

        trackingBound = false;
    }

    public void postViewEvent() {

        // A null state is dropped. Before initializeTrackingBus runs trackingBus is null, so
        // posted states are also dropped then.
        VisibleState dataset = view.getVisibleState();

        if (dataset == null) {
            return;
        }

        if (trackingBus != null) {

            trackingBus.postViewEvent(dataset);
        }
    }

    /**
     * Adapter that lets the Kotlin-typed ViewTracker call logBannerExposure for each visible state
     * it delivers.
     */
    private Unit onViewEvent(VisibleState state) {

        logBannerExposure(state);

        return null;
    }

    private Unit onViewError(Throwable throwable) {

        printError(throwable);

        return null;
    }

    // endregion

    // region Event of Card Click

    public void onSyncStack() {
        resetTrigger();
    }

    /**
     * The click is logged with the current renewalsCount before the view-log use case runs for the
     * renewal stack's user id. Navigation happens only on success; an error is ignored, and the
     * user stays on the list.
     */
    public void onClickRenewal(Renewal renewal) {

        // Log
        logger.log("click", "renewalsBanner",
                new LogPayloadBuilder()
                        .add("renewals_count", renewalsCount)
                        .build());

        // Invoke
        stackUseCase.invoke(
                new ViewLogsUseCase.ViewLogsInput(disposables, renewal.getStack().getUserId()),
                new ViewLogsUseCase.ViewLogsOutput(
                        () -> openRenewal(renewal),
                        MyBookPresenter::ignoreRenewalError));
    }

    private Unit openRenewal(Renewal renewal) {

        Date now = new Date();

        // The row is updated with a copy whose last field is set to the current time before the
        // stack screen opens, so the list shows the new value on return.
        view.updateRenewal(renewal.copy(renewal.getStack(), renewal.getMessage(), now));
        view.goToStackActivity(renewal.getStack().getId(),
                renewal.getMessage());

        return Unit.INSTANCE;
    }

    private static Unit ignoreRenewalError(Throwable throwable) {
        return Unit.INSTANCE;
    }

    /**
     * Set by onRenewalsLoaded; it stays 0 until the first renewal page arrives, so logs sent
     * earlier report 0.
     */
    private int renewalsCount = 0;

    public void onClickShowAllRenewals() {

        logger.log("all", "renewalsBanner",
                new LogPayloadBuilder()
                        .add("renewals_count", renewalsCount)
                        .build());

        view.goToRenewalListActivity();
    }

    /**
     * SMS, Kakao, copy link and etc. share one path. ForwardCardUtil calls back with the type, the
     * master's main card is looked up, a forward code is fetched for it, and the view shares the
     * card with that code.
     */
    public void onClickForwardBySms() {

        logger.log("sms", "forwardBanner", null);

        ForwardCardUtil.getForwardCode(ForwardCardUtil.Type.SMS, this::forwardBySms);
    }

    private void forwardBySms(ForwardCardUtil.Type type) {

        // With no master stack or no main card the flow stops silently, before the view is
        // switched off.
        Stack master = StackService.getMaster();
        Card card = master == null ? null : master.getMainCard();

        if (card == null) {
            return;
        }

        // The view is switched off while the code is fetched. The success path calls onView again;
        // a failure goes to fail.
        view.offView();

        subscriptions.add(
                inviteCodeHelper.getForwardCode(card.getId())
                    .subscribe(forwardCode -> shareCardBySms(card, type, forwardCode),
                            this::fail)
        );
    }

    private void shareCardBySms(Card card, ForwardCardUtil.Type type, InviteCode forwardCode) {

        view.onView();
        // The same KakaoShare instance is passed for every type and the view decides how to use
        // it.
        view.forward(card, type, forwardCode, socialHelper);
    }

    public void onClickForwardByKakao() {

        logger.log("kakao", "forwardBanner", null);

        ForwardCardUtil.getForwardCode(ForwardCardUtil.Type.KAKAO, this::forwardByKakao);
    }

    private void forwardByKakao(ForwardCardUtil.Type type) {

        Stack master = StackService.getMaster();
        Card card = master == null ? null : master.getMainCard();

        if (card == null) {
            return;
        }

        view.offView();

        subscriptions.add(
                inviteCodeHelper.getForwardCode(card.getId())
                        .subscribe(forwardCode -> shareCardByKakao(card, type, forwardCode),
                                this::fail)
        );
    }

    private void shareCardByKakao(Card card, ForwardCardUtil.Type type, InviteCode forwardCode) {

        view.onView();
        view.forward(card, type, forwardCode, socialHelper);
    }

    public void onClickForwardByCopyLink() {

        logger.log("copyLink", "forwardBanner",  null);

        ForwardCardUtil.getForwardCode(ForwardCardUtil.Type.COPY_LINK, this::forwardByCopyLink);
    }

    private void forwardByCopyLink(ForwardCardUtil.Type type) {

        Stack master = StackService.getMaster();
        Card card = master == null ? null : master.getMainCard();

        if (card == null) {
            return;
        }

        view.offView();

        subscriptions.add(
                inviteCodeHelper.getForwardCode(card.getId())
                        .subscribe(forwardCode -> shareCardByCopyLink(card, type, forwardCode),
                                this::fail)
        );
    }

    private void shareCardByCopyLink(Card card, ForwardCardUtil.Type type, InviteCode forwardCode) {

        view.onView();
        view.forward(card, type, forwardCode, socialHelper);
    }

    public void onClickForwardByQrCode() {

        logger.log("qrCode", "forwardBanner", null);

        // QR code forwarding opens its own screen directly, with no forward code fetched here.
        view.goToMasterQrCodeActivity();
    }

    public void onClickForwardByEtc() {

        logger.log("more", "forwardBanner", null);

        ForwardCardUtil.getForwardCode(ForwardCardUtil.Type.ETC, this::forwardByEtc);
    }

    private void forwardByEtc(ForwardCardUtil.Type type) {

        Stack master = StackService.getMaster();
        Card card = master == null ? null : master.getMainCard();

        if (card == null) {
            return;
        }

        view.offView();

        subscriptions.add(
                inviteCodeHelper.getForwardCode(card.getId())
                        .subscribe(forwardCode -> shareCardByEtc(card, type, forwardCode),
                                this::fail)
        );
    }

    private void shareCardByEtc(Card card, ForwardCardUtil.Type type, InviteCode forwardCode) {

        view.onView();
        view.forward(card, type, forwardCode, socialHelper);
    }

    // endregion

    // region Fetch About From Forward

    /**
     * 카드 전달 후 팀북 권유 (빈 상태)
     */
    public void onClickPositiveFromInduceTeamListDialog() {

        // The entry source is stored before navigating so the team list screen can tell it was
        // opened from the forward popup.
        TeamEntryStore.TEAM_ENTRY = "forward_popup";
        AnalyticsLogger.log("teambookInduceAfterForward", "click", "empty");

        view.goToTeamListActivity();
    }

    /**
     * 카드 전달 후 팀북 권유 (1개 이상)
     */
    public void onClickPositiveFromInduceSelectableTeambookDialog() {

        // The click is logged even when no master exists, in which case no screen opens.
        AnalyticsLogger.log("teambookInduceAfterForward", "click", "participated");

        Stack master = StackService.getMaster();

        if (master != null) {

            view.goToSelectTeambookActivity(master.getId());
        }
    }

    /**
     * 카카오톡 전달 후 팀북 권장
     */
    public void onSuccessForwardToKakao() {
        // The same seven-day throttle as onForwardCardResult applies.
        showTeamInduceOnce();
    }

    // endregion

    // region Advertisement Action

    /**
     * 업로드 완료 다이얼로그에 표시할 광고
     */
    private List<AdBanner> adBanners = Collections.emptyList();

    /**
     * Replaces the whole list, so the most recent successful load wins.
     */
    private void wrapItems(List<AdBanner> adBanners) {

        this.adBanners = adBanners;
    }

    public void onAddButtonClick() {

        // Only the square frame is requested; its first banner is the one shown in the upload
        // complete dialog.
        subscriptions.add(
            adBannerInteractor.getAll(Collections.singletonList(AdBannerFrame.SQUARE))
                .subscribe(this::wrapItems, this::printError)
        );
    }

    // endregion

    // region Event of Card Creation Flow

    private ExpertProfile loadExpertProfile() throws Exception {

        return profileRepository.me(false);
    }

    public void onCreateMasterActivityResult(CreateMasterActivity.ResultArgument resultArgument) {

        // A null result means there is nothing to route, so no profile request is made.
        if (resultArgument == null) {
            return;
        }

        // The profile is read on the io scheduler and the navigation happens on the ui scheduler,
        // where the view may be touched.
        subscriptions.add(
            Observable.fromCallable(this::loadExpertProfile)
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe(expertProfile ->
                        navigateAfterMasterCreated(resultArgument, expertProfile),
                        this::fail)
        );
    }

    /**
     * 프로필이 있으면 내 프로필, 없으면 카드 요청 화면으로 이동
     */
    private void navigateAfterMasterCreated(CreateMasterActivity.ResultArgument resultArgument, ExpertProfile profile) {

        if (profile != null) {
            view.goToMyProfileActivity(resultArgument.getRequestCardId());
        } else {
            view.goToRequestCardActivity(resultArgument.getRequestCardId());
        }
    }

    public void onRenewalListActivityResult() {
        resetTrigger();
    }

    // endregion

    // region Event of Banner View Tracking

    private PayloadLogger logger = new PayloadLogger("CardBook");

    /**
     * Each of the three slots is checked against the completely visible range and logged once. For
     * example, with first 2 and last 5, a profile slot at 3 qualifies, while a renewals slot at 6
     * waits for a later event.
     */
    private void logBannerExposure(VisibleState state) {

        int firstBannerPosition = state.getFirstCompletelyVisiblePosition();
        int lastBannerPosition = state.getLastCompletelyVisiblePosition();

        int profileBannerPosition = view.getProfileBannerPosition();
        int mybookBannerPosition = view.getMybookBannerPosition();
        int renewalsBannerPosition = view.getRenewalsBannerPosition();

        String component;
        Payload payload;

        // Logging: Profile
        if (profileBannerPosition >= firstBannerPosition &&
            profileBannerPosition <= lastBannerPosition &&
            !profileBannerLogged) {

            ListItem bannerInfo = view.getBannerInfo();

            // A null banner ends the whole method, so the mybook and renewals checks are also
            // skipped for this event. The profile flag stays false, so it is tried again on the
            // next event.
            if (bannerInfo == null) {
                return;
            }

            // The component stays empty when the banner is hidden or of no handled type, and then
            // nothing is logged.
            component = "";
            payload = null;

            if (bannerInfo instanceof ListItem.ProfileItem) {

                ListItem.ProfileItem profileItem = ((ListItem.ProfileItem) bannerInfo);

                if (profileItem.getVisible()) {

                    if (profileItem.getCampaign() != null) {

                        // The campaign payload is added only when a campaign exists; otherwise the
                        // profile banner is logged without a payload.
                        payload = new CampaignPayload(profileItem.getCampaign());

                    }

                    component = "profileBanner";
                }

            } else if (bannerInfo instanceof ListItem.JobOfferItem) {

                ListItem.JobOfferItem jobOfferItem = (ListItem.JobOfferItem) bannerInfo;

                if (jobOfferItem.getVisible()) {
                    payload = new JobOfferBannerPayload(
                            jobOfferItem.getShownOfferCount(),
                            jobOfferItem.getJobOfferBannerABTestName());
                    component = "jobOfferReminderBanner";
                }

            } else if (bannerInfo instanceof ListItem.JobOfferGuideItem) {

                ListItem.JobOfferGuideItem jobOfferGuideItem =
                        (ListItem.JobOfferGuideItem) bannerInfo;

                if (jobOfferGuideItem.getVisible()) {
                    component = "profileTBDBanner";
                }
            }

            if (!StringUtils.isEmpty(component)) {

                logExposure(component, payload);
            }

            // Set even when nothing was logged, so a hidden banner is not checked again until
            // clearTrackingBus.
            profileBannerLogged = true;
        }

        // Logging: Mybook
        if (mybookBannerPosition >= firstBannerPosition &&
            mybookBannerPosition <= lastBannerPosition &&
            !mybookBannerLogged) {

            MasterRequestStatus status = view.getMasterRequestStatus();
            Stack stack = StackService.getMaster();
            RemoteConfigShowMasterCardBanner config = masterCardBannerConfig;

            // The forward banner counts as seen only if the remote config enables it, the master's
            // main card exists and is not weak data, and no master request is pending or failed.
            if (config != null &&
                config.getForward() &&
                stack != null &&
                stack.getMainCard() != null &&
                !stack.getMainCard().isWeakData() &&
                status == MasterRequestStatus.NONE) {

                logger.log("exposure", "forwardBanner", null);
                mybookBannerLogged = true;
            }

            // A failed master request shows the defer banner instead. If neither condition holds,
            // the flag stays false and the slot is checked again on the next event.
            if (status == MasterRequestStatus.ERROR) {

                logExposure("deferBanner", new MasterCardPayload());
                mybookBannerLogged = true;
            }
        }

        // Logging: Renewals
        if (renewalsBannerPosition >= firstBannerPosition &&
            renewalsBannerPosition <= lastBannerPosition &&
            !renewalsBannerLogged) {

            // Sends the renewals count known at that moment, so an exposure seen before the first
            // renewal load reports 0.
            logger.log("exposure", "renewalsBanner",
                    new LogPayloadBuilder()
                            .add("renewals_count", renewalsCount)
                            .build());
            renewalsBannerLogged = true;
        }
    }

    private boolean renewalsBannerLogged = false;

    // endregion

    private void resetTrigger() {

        // Always requests page 1 of renewals on the presenter's disposables. Errors are swallowed,
        // so the previous renewal rows stay on screen.
        renewalListUseCase.invoke(
                new GetRenewalPageUseCase.GetRenewalPageInput(disposables, 1),
                new GetRenewalPageUseCase.GetRenewalPageOutput(
                        (renewals, requestCount, noticeCount) ->
                            onRenewalsLoaded(renewals, requestCount, noticeCount),
                        MyBookPresenter::ignoreRenewalListError));
    }

    private Unit onRenewalsLoaded(List<Renewal> renewals,
                                  Integer requestCount,
                                  Integer noticeCount) {

        // Stored for the click and exposure logs that send renewals_count.
        renewalsCount = renewals.size();

        view.setRenewals(renewals, requestCount);

        if (renewals.isEmpty()) {
            // An empty result records that the renewal list counts as opened. A non-empty result
            // leaves the stored value as it was.
            SessionPreferences2.INSTANCE.put("MY_BOOK_RENEWAL_LIST_OPENED", true);
        }

        return Unit.INSTANCE;
    }

    private static Unit ignoreRenewalListError(Throwable throwable) {
        return Unit.INSTANCE;
    }

    private void logExposure(String component, Payload payload) {

        // Screen name, component and the fixed action "exposure"; the payload is attached only
        // when one was built.
        LoggerData logData = new LoggerData("CardBook", component, "exposure");

        if (payload != null) {
            logData.getData().addPayload(payload);
        }

        AnalyticsLogger.log(logData);
    }

    private void printError(Throwable throwable) {

        throwable.printStackTrace();
    }

    private static void ignoreMessage(String msg) { }

    /**
     * Runs careerDashboardHelper.get on the io thread and comes back on the main thread, where
     * both the value and any error are dropped. It returns Unit.INSTANCE so it can serve as a
     * Kotlin callback.
     */
    public Unit refreshDashboardInfo(DataResult<JobOffer> result) {

        subscriptions.add(
            Observable.fromCallable(this::loadDashboardInfo)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(MyBookPresenter::ignoreDashboardInfo,
                        MyBookPresenter::ignoreDashboardError)
        );

        return Unit.INSTANCE;
    }

    private CareerDashboardInfo loadDashboardInfo() {

        return careerDashboardHelper.get();
    }

    private static void ignoreDashboardInfo(CareerDashboardInfo dashboardInfo) { }

    private static void ignoreDashboardError(Throwable throwable) { }

    public void onClickMybookMapTooltip() {
        showMapTooltipOnce();
    }

    public void onClickToolbarMap() {
        showMapTooltipOnce();
    }

    /**
     * Only the first call after the flag is unset writes it and dismisses the tooltip; every later
     * call does nothing.
     */
    private void showMapTooltipOnce() {

        if (!SessionPreferences2.INSTANCE.getBoolean("MY_BOOK_MAP_TOOLTIP_SHOWN", false)) {
            SessionPreferences2.INSTANCE.put("MY_BOOK_MAP_TOOLTIP_SHOWN", true);
            view.dismissMybookMapToolTip();
        }
    }

    private void showTeamInduceOnce() {

        // A stored time of 0, the default, means the dialog has never been shown.
        long lastShownAt = SessionPreferences2.INSTANCE.getLong(
                "TEAM_INDUCE_SHARING_TEAMBOOK_SHOWN_AT", 0L);
        Date lastShownDate = new Date(lastShownAt);

        // Shown at most once every 7 days
        if (lastShownAt > 0L &&
            DateUtils.diffDayFromCurrent(lastShownDate) < 7) {
            return;
        }

        List<Team> teams = TeamService.findAll();

        // The time is written before choosing a dialog, so the seven-day window restarts even when
        // teams exist but no master does and no dialog is shown.
        SessionPreferences2.INSTANCE.put("TEAM_INDUCE_SHARING_TEAMBOOK_SHOWN_AT",
                new Date().getTime());

        Stack master = StackService.getMaster();
        
        // With no teams the user is offered the team list; with teams and a master the selectable
        // teambook dialog appears.
        if (teams.isEmpty()) {

            AnalyticsLogger.log("teambookInduceAfterForward", "exposure", "empty");
            view.showInduceTeamListDialog();

        } else if (master != null) {

            AnalyticsLogger.log("teambookInduceAfterForward", "exposure", "participated");
            view.showInduceSelectableTeambookDialog();
        }
    }

    /**
     * Screen contract. Besides list rendering, it exposes the banner slot positions and visible
     * range for exposure logging, plus the navigation and dialog calls used by the flows above.
     */
    public interface MyBookView extends ListPresenter.ListView<Stack> {

        // region Operation of View

        VisibleState getVisibleState();

        /**
         * logBannerExposure handles ProfileItem, JobOfferItem and JobOfferGuideItem here; a null
         * return skips all logging for that event.
         */
        ListItem getBannerInfo();

        int getProfileBannerPosition();

        int getMybookBannerPosition();

        int getRenewalsBannerPosition();

        // endregion

        // region Navigation of Activity

        void goToMyProfileActivity(long requestCardId);

        void goToRequestCardActivity(long requestCardId);

        void goToStackActivity(long stackId, String message);

        void goToTeamListActivity();

        void goToSelectTeambookActivity(long stackId);

        void goToRenewalListActivity();

        void goToMasterQrCodeActivity();

        // endregion

        // region Tutorials

        void showMybookMapTooltip();

        void dismissMybookMapToolTip();

        // endregion

        // region Dialogs

        void showUploadCompleteDialog(int stackCount,
                                      AdBanner adBanner);

        void showInduceTeamListDialog();

        void showInduceSelectableTeambookDialog();

        // endregion

        // region Renewals

        void setRenewals(List<Renewal> items, int fromRequestCount);

        void updateRenewal(Renewal updated);

        // endregion

        // region Content Forwarding

        MasterRequestStatus getMasterRequestStatus();

        /**
         * Called only after a forward code was fetched for the card, with the type chosen by the
         * clicked button.
         */
        void forward(Card card, ForwardCardUtil.Type type,
                     InviteCode forwardCode,
                     KakaoShare socialHelper);

        // endregion

    }
}

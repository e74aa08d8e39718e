/*
 * Runs the team-book stack list screen. It loads pages of stacks through the paging it inherits
 * from ListPresenter, filtered and sorted by the current StackSearchModel, and decides which admin
 * banners to show for instrument registration and premium upgrade. setTeam must run before
 * onViewCreated, loadStacks or any click handler, because each of them reads the team and
 * sharebook ids. Team data moves from onViewCreated or resetTrigger into onTeamLoaded, which
 * fetches the current member and passes both to applyInduceBanners. Click handlers log through one
 * shared TeamLogger and then open view screens, web pages or a guide-mail request, while ad
 * banners fetched on a camera click are kept for the later upload dialog.
 */
package kr.co.lantadex.ui.teams.teambook.stack.list;

import android.app.Activity;
import android.text.SpannableString;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;

import kr.co.lantadex.R;
import kr.co.lantadex.common.config.AppConfigRegistry;
import kr.co.lantadex.common.constant.SortOptions;
import kr.co.lantadex.data.entity.clientconfig.TeamContractPolicyConfig;
import kr.co.lantadex.data.entity.clientconfig.TeamInstrumentRegistrationInducementConfig;
import kr.co.lantadex.data.entity.clientconfig.TeamInstrumentRegistrationPromotionConfig;
import kr.co.lantadex.data.entity.log.Payload;
import kr.co.lantadex.data.entity.log.team.TeamCampaignPayload;
import kr.co.lantadex.data.entity.log.team.TeamFromPayload;
import kr.co.lantadex.data.entity.log.team.TeamLandingPayload;
import kr.co.lantadex.data.entity.log.team.TeamPayload;
import kr.co.lantadex.data.entity.model.StackSearchModel;
import kr.co.lantadex.data.entity.sharebook.Sharebook;
import kr.co.lantadex.data.entity.stack.SharebookStack;
import kr.co.lantadex.data.entity.team.Contract;
import kr.co.lantadex.data.entity.team.Team;
import kr.co.lantadex.data.entity.team.TeamMember;
import kr.co.lantadex.data.exception.NetworkException;
import kr.co.lantadex.data.helper.guidemail.ContractHelper;
import kr.co.lantadex.data.helper.guidemail.GuideMailSender;
import kr.co.lantadex.data.helper.guidemail.TeamHelper;
import kr.co.lantadex.data.helper.guidemail.TeamMemberHelper;
import kr.co.lantadex.data.helper.sharebook.SharebookGroupHelper;
import kr.co.lantadex.data.helper.sharebook.SharebookHelper;
import kr.co.lantadex.data.helper.sharebook.SharebookStackHelper;
import kr.co.lantadex.data.preferences.SessionPreferences2;
import kr.co.lantadex.data.repository.live.StackService;
import kr.co.lantadex.data.retrofit.ErrorHandler;
import kr.co.lantadex.data.retrofit.PagedResponse;
import kr.co.lantadex.data.retrofit.Response;
import kr.co.lantadex.domain.entity.ad.AdBanner;
import kr.co.lantadex.domain.entity.ad.AdBannerFrame;
import kr.co.lantadex.domain.entity.ad.AdBannerSpace;
import kr.co.lantadex.domain.interactor.ad.AdBannerClickReporter;
import kr.co.lantadex.domain.interactor.ad.AdBannerExposeReporter;
import kr.co.lantadex.domain.interactor.ad.AdBannerFetcher;
import kr.co.lantadex.ui.base.presenter.ListPresenter;
import kr.co.lantadex.ui.common.WebViewArgument;
import kr.co.lantadex.ui.teams.TeamLogger;
import kr.co.lantadex.util.clientconfig.ClientConfigArgumentKey;
import kr.co.lantadex.util.clientconfig.ClientConfigManager;
import kr.co.lantadex.util.scheduler.SchedulerProvider;
import kr.co.lantadex.util.resource.ResourceProvider;
import kr.co.lantadex.util.text.SpannableUtils;
import kr.co.lantadex.util.validation.NetworkUtils;

import rx.Observable;

/**
 * ListPresenter drives paging and calls fetchPage for each page. Every Rx subscription started
 * here is added to the inherited subscriptions container handed to the constructor.
 */
public class TeamStackListPresenter extends ListPresenter<SharebookStack> {

    /**
     * Holds the same view the superclass gets, but typed as StackListView so this class can call
     * the screen-specific navigation, dialog and banner methods.
     */
    private StackListView view;

    /**
     * Replaced by onTeamLoaded whenever the team is reloaded, so log payloads, dialogs and banners
     * all read the latest team.
     */
    private Team team;
    /**
     * Set only by setTeam. Its id is paired with the team id to address every stack, group and
     * sharebook request.
     */
    private Sharebook sharebook;

    private SharebookStackHelper stackRepository;
    private SharebookHelper sharebookLoader;
    private SharebookGroupHelper sharebookStackLister;
    private TeamHelper teamHelper;
    private TeamMemberHelper teamMemberHelper;
    private GuideMailSender teamMailHelper;
    private ContractHelper teamActivationHelper;
    private StackSearchModel searchModel;
    private SchedulerProvider schedulers;
    private ResourceProvider resources;
    private AdBannerFetcher adBannerListUseCase;
    private AdBannerExposeReporter adExposeUseCase;
    private AdBannerClickReporter adClickUseCase;

    /**
     * These bracket characters mark the span of inducement text that highlightBracketText styles
     * and then strips.
     */
    private final String leftBracket = "[";
    private final String rightBracket = "]";

    /**
     * Copies the showAutoGrouping flag from onViewCreated. Later it decides whether an import
     * result may lead to the premium promotion screen.
     */
    private boolean isCreated = false;

    /**
     * Starts as an empty list so that an upload that finishes before any camera click passes a
     * null banner to the dialog instead of reading past the end.
     */
    private List<AdBanner> adBanners = Collections.emptyList();

    /**
     * Every event from this presenter is logged under this one screen name, with the action string
     * telling events apart.
     */
    private TeamLogger logger = new TeamLogger("teambookDetail");

    public TeamStackListPresenter(rx.subscriptions.CompositeSubscription subscriptions,
                                  StackListView view,
                                  SharebookStackHelper stackRepository,
                                  SharebookHelper sharebookLoader,
                                  SharebookGroupHelper sharebookStackLister,
                                  TeamHelper teamHelper,
                                  TeamMemberHelper teamMemberHelper,
                                  GuideMailSender teamMailHelper,
                                  ContractHelper teamActivationHelper,
                                  StackSearchModel searchModel,
                                  SchedulerProvider schedulers,
                                  ResourceProvider resources,
                                  AdBannerFetcher adBannerListUseCase,
                                  AdBannerExposeReporter adExposeUseCase,
                                  AdBannerClickReporter adClickUseCase) {
        // The superclass gets the subscriptions and the generic view, and the same view is also
        // kept below in its narrower type.
        super(subscriptions, view);
        this.view = view;
        this.stackRepository = stackRepository;
        this.sharebookLoader = sharebookLoader;
        this.sharebookStackLister = sharebookStackLister;
        this.teamHelper = teamHelper;
        this.teamMemberHelper = teamMemberHelper;
        this.teamMailHelper = teamMailHelper;
        this.teamActivationHelper = teamActivationHelper;
        this.searchModel = searchModel;
        this.schedulers = schedulers;
        this.resources = resources;
        this.adBannerListUseCase = adBannerListUseCase;
        this.adExposeUseCase = adExposeUseCase;
        this.adClickUseCase = adClickUseCase;
    }

    /**
     * Both values must be non-null before the other public methods run, since most of them read
     * team.getId() or sharebook.getId() without a check.
     */
    public void setTeam(Team team, Sharebook sharebook) {
        this.team = team;
        this.sharebook = sharebook;
    }

    /**
     * The automatic import screen opens only when showAutoGrouping is set and StackService reports
     * at least one stack. The banner setup then runs on the team already held, without reloading
     * it.
     */
    public void onViewCreated(boolean showAutoGrouping, String[] categoryNames, TeamLandingPayload teamLandingPayload) {
        isCreated = showAutoGrouping;
        if (showAutoGrouping && StackService.countHasStacks() > 0) {
            view.goToImportStackFromMybookActivityWhenCreated(categoryNames, "teamCreateImportFromMybook", teamLandingPayload);
        }
        onTeamLoaded(team);
    }

    /**
     * reset and network pass straight to the base page load. With includeGroups, the sharebook and
     * its group list are fetched together with zip, which waits for both. The combiner turns the
     * pair into true and the subscriber ignores it, and a failure in either only prints a stack
     * trace.
     */
    public void loadStacks(boolean reset, boolean network, boolean includeGroups) {
        super.loadListPageItems(reset, network);
        if (includeGroups) {
            subscriptions.add(Observable.zip(
                    sharebookLoader.get(team.getId(), sharebook.getId()),
                    sharebookStackLister.list(team.getId(), sharebook.getId()),
                    (sharebook, groups) -> true)
                    .subscribe(
                            TeamStackListPresenter::consumeBooleanThree,
                            Throwable::printStackTrace
                    ));
        }
    }

    public void refreshLastPageAfterDelete(int prevStackCount) {
        // Offline calls return without doing anything. The page to reload is (prevStackCount + 49)
        // / 50 in integer division: 50 stacks give page 1, 51 give page 2, and 120 give page 3. The
        // max keeps a count of 0 or less from yielding page 0.
        if (!NetworkUtils.isOnline()) return;

        // pages hold 50 stacks each
        int calculatedLastPage = Math.max((prevStackCount + 49) / 50, 1);
        // Page 1 is applied as a reset and any other page is not. An error goes to fail before the
        // subscriber prints it. Each stack is first replaced in place in the view, and then the
        // whole list goes to onItemsLoaded.
        subscriptions.add(fetchPage(calculatedLastPage)
                .doOnNext(response -> onStackPageLoaded(calculatedLastPage, response))
                .doOnError(this::handleLoadError)
                .map(PagedResponse::getList)
                .flatMap(this::toItemsObservable)
                .subscribe(
                        view::onItemsLoaded,
                        Throwable::printStackTrace
                ));
    }

    /**
     * Passes true as the first argument to applyPage only when the page is 1.
     */
    private void onStackPageLoaded(int page, PagedResponse<SharebookStack> response) {
        this.applyPage(page == 1, page, response);
    }

    private void handleLoadError(Throwable e) {
        fail(e);
    }

    /**
     * Sends each stack to replaceListItem one at a time, then gathers them back into a single
     * list. An empty page gives an empty list.
     */
    private Observable<List<SharebookStack>> toItemsObservable(List<SharebookStack> items) {
        return Observable.from(items).doOnNext(view::replaceListItem).toList();
    }

    /**
     * Any result other than RESULT_OK leaves the list as it is. On success the stacks reload from
     * the network along with the sharebook and groups, without resetting the list.
     */
    public void onSharebookStackImportFromMybookActivityResult(int resultCode, boolean needToast, int importedSize) {
        if (resultCode == Activity.RESULT_OK) {
            if (needToast) {
                view.showImportStackFromMybookResultDialog(importedSize);
            }
            loadStacks(false, true, true);
        }
    }

    /**
     * Unlike the handler above, the promotion check below runs whatever the resultCode is.
     */
    public void onSharebookStackImportFromMybookWhenCreatedActivityResult(int resultCode, boolean needToast, int importedSize) {
        if (resultCode == Activity.RESULT_OK) {
            if (needToast) {
                view.showImportStackFromMybookResultDialog(importedSize);
            }
            loadStacks(false, true, true);
        }

        // Needs the created-flag from onViewCreated and a contract grade of exactly "premium". The
        // client config must also exist and have showPopup set before the promotion screen opens.
        if (isCreated && team.getContract().getGrade().equals("premium")) {
            TeamInstrumentRegistrationPromotionConfig promotionConfig = ClientConfigManager.getConfig(
                    ClientConfigArgumentKey.TEAM_INSTRUMENT_REGISTRATION_PROMOTION,
                    TeamInstrumentRegistrationPromotionConfig.class);

            if (promotionConfig != null && promotionConfig.getShowPopup()) {
                view.goToInstrumentRegistrationPromotionActivity(team.getId(), sharebook.getId());
            }
        }
    }

    /**
     * resetTrigger reloads the team in the background to refresh the banners, while the stack
     * reload starts at once without waiting for it.
     */
    public void onTeamProductGuideActivityResult() {
        resetTrigger();

        loadStacks(false, true, true);
    }

    /**
     * The coupon dialog appears right away, while the team reload started by resetTrigger finishes
     * in the background.
     */
    public void onTeamInstrumentRegistrationPromotionActivityResult() {
        resetTrigger();

        view.showInstrumentRegistrationCouponProvidedDialog();
    }

    public void onClickBoxInduceUpgradeToPremium() {
        logEvent("premiumBannerClick");
        view.showTeamProductGuideActivity(team, new TeamFromPayload("detailBanner"));
    }

    /**
     * The EMAIL_ID session value, or an empty string when it is absent, is formatted into the
     * dialog message template.
     */
    public void onClickBoxInduceInstrumentRegistrationByEmail() {
        logEventWithCampaign("instrumentBannerClick");

        String email = SessionPreferences2.INSTANCE.getString("EMAIL_ID", "");
        String message = String.format(resources.getString(R.string.team_induce_instrument_registration_confirm_dialog_message), email);
        view.showInduceInstrumentRegistrationConfirmDialog(message, R.string.word_confirm);
    }

    public void onClickBoxInduceInstrumentRegistrationByInput() {
        logEventWithCampaign("instrumentBannerClick");

        // When the team has inducement text, its highlighted form comes first, followed by a
        // newline and then the guide text. Without it, the message is only the guide text.
        String complexMessage = team.getInstrumentRegistrationInducement() != null
                ? (highlightBracketText(team.getInstrumentRegistrationInducement()) + "\n")
                : "";
        complexMessage += resources.getString(R.string.sharebook_stack_list_banner_induce_instrument_registration_guide);
        view.showInduceInstrumentRegistrationConfirmDialog(complexMessage, R.string.team_induce_instrument_registration_confirm_dialog_button);
    }

    /**
     * With an INPUT content type in the inducement config, the payment page opens in a web view. A
     * missing config or any other type sends the guide mail instead.
     */
    public void onClickInduceInstrumentRegistrationConfirmButton() {
        logEventWithCampaign("instrumentBannerConfirmClick");

        TeamInstrumentRegistrationInducementConfig inducementConfig = getInstrumentInducementConfig();

        if (inducementConfig != null && inducementConfig.getContentsType() == TeamInstrumentRegistrationInducementConfig.Type.INPUT) {
            String baseUrl = AppConfigRegistry.app().getWebUrl();
            // The URL is the app web base with fixed campaign and channel query values, followed
            // by a fragment path that embeds the sharebook id.
            String url = baseUrl + "?campaign=instrument_banner&channel=app#/sb/"
                    + sharebook.getId()
                    + "/teamSetting/teamPaymentMenu/teamPaymentMenuMethod/mobile";

            WebViewArgument args = new WebViewArgument.Builder(url)
                    .title(resources.getString(R.string.team_payment_guide_instrument_registration_title))
                    .canSendToken(true)
                    .build();

            view.showWebViewWithArgument(args);
        } else {
            // The mail request runs on the io scheduler and its result comes back on the UI
            // scheduler. Any error goes to fail.
            subscriptions.add(
                    Observable.fromCallable(this::sendGuideMail)
                            .subscribeOn(schedulers.io())
                            .observeOn(schedulers.ui())
                            .subscribe(
                                    this::onGuideMailSent,
                                    this::fail
                            )
            );
        }
    }

    /**
     * Runs inside fromCallable, so an exception thrown by the helper becomes the Observable error
     * that reaches fail.
     */
    private Response sendGuideMail() throws Exception {
        return teamMailHelper.sendGuideMail(team.getId());
    }

    /**
     * The response body is not read. A successful call only shows the completion toast.
     */
    private void onGuideMailSent(Response response) {
        view.showToast(R.string.team_induce_instrument_registration_confirm_completed);
    }

    public void onClickBoxImportStackFromMybook() {
        logEvent("importFromMybookBannerClick");

        // When the sharebook already holds too many stacks, a product guide dialog opens instead
        // of the import screen.
        if (sharebook.isStackOver()) {
            String title = resources.getString(R.string.team_product_guide_dialog_title_to_save_over_available_basic_stack_count);
            String message = resources.getString(R.string.team_product_guide_dialog_message_to_save_over_available_basic_stack_count);

            view.showOverMaxStackProductGuideDialog(
                    title, message, team, "teambookDetail", new TeamFromPayload("importFromMybook")
            );
        } else {
            view.goToImportStackFromMybookActivity("teambookImportFromMybook");
        }
    }

    public void onClickTxtMore() {
        logEvent("basicDescriptionClick");

        String title = resources.getString(R.string.sharebook_max_title);
        // The template is filled with the contract grade name and the sharebook's maximum stack
        // count, in that order.
        String description = String.format(
                resources.getString(R.string.sharebook_max_guide),
                team.getContract().getGradeName(), sharebook.getMaxStackCount()
        );
        view.showProductGuideWithDescriptionDialog(
                title, description, team, "teambookDetail", new TeamFromPayload("basicDescription")
        );
    }

    public void onClickStackItemView() {
        logEvent("cardClick");
    }

    /**
     * A camera click prefetches square-frame banners so one is ready when an upload completes.
     * Each result replaces the whole adBanners list.
     */
    public void onClickBtnCamera() {
        logEvent("cameraClick");

        subscriptions.add(
                adBannerListUseCase.getAll(Collections.singletonList(AdBannerFrame.SQUARE))
                        .subscribe(
                                this::setAdBanners,
                                Throwable::printStackTrace
                        )
        );
    }

    private void setAdBanners(List<AdBanner> adBanners) {
        this.adBanners = adBanners;
    }

    public void onUploadComplete(int uploadCount) {
        // Only the first fetched banner is offered to the dialog. An empty list gives null.
        AdBanner adBanner = adBanners.isEmpty() ? null : adBanners.get(0);
        view.showUploadCompleteDialog(uploadCount, adBanner);
    }

    /**
     * Exposure and click reports both use the CARD_COMPLETE space text. The Boolean each one
     * returns is ignored, and errors only print a stack trace.
     */
    public void onExposeUploadDialogAd(Long adId) {
        subscriptions.add(
                adExposeUseCase.send(adId, AdBannerSpace.CARD_COMPLETE.getRawText())
                        .subscribe(
                                TeamStackListPresenter::consumeBooleanTwo,
                                Throwable::printStackTrace
                        )
        );
    }

    public void onClickUploadDialogAd(Long adId) {
        subscriptions.add(
                adClickUseCase.send(adId, AdBannerSpace.CARD_COMPLETE.getRawText())
                        .subscribe(
                                TeamStackListPresenter::consumeBooleanOne,
                                Throwable::printStackTrace
                        )
        );
    }

    /**
     * Reloads the team by id on the io scheduler and delivers it on the UI scheduler to
     * onTeamLoaded, which refreshes the banners.
     */
    private void resetTrigger() {
        subscriptions.add(
                teamHelper.get(team.getId())
                        .subscribeOn(schedulers.io())
                        .observeOn(schedulers.ui())
                        .subscribe(
                                this::onTeamLoaded,
                                Throwable::printStackTrace
                        )
        );
    }

    /**
     * The parameter shadows the field. A team reloaded by resetTrigger is stored in the team field
     * and used for the banners, so later clicks read the reloaded team.
     */
    private void onTeamLoaded(Team team) {
        this.team = team;
        // No subscribeOn or observeOn is set here, so applyInduceBanners runs on whatever thread
        // the member lookup emits on.
        subscriptions.add(
                teamMemberHelper.me(team.getId())
                        .subscribe(
                                me -> applyInduceBanners(team, me),
                                Throwable::printStackTrace
                        )
        );
    }

    /**
     * For a non-admin member this returns before touching any view, so every banner keeps its
     * current visibility. At most one of the two instrument boxes is shown, and the INPUT content
     * type picks the input box over the email box. The exposure event is logged whenever
     * inducement text exists.
     */
    private void applyInduceBanners(Team team, TeamMember me) {
        if (!me.isAdmin()) return;

        if (team.getInstrumentRegistrationInducement() != null) {
            TeamInstrumentRegistrationInducementConfig inducementConfig = getInstrumentInducementConfig();
            boolean instrumentRegistrationInducementWithRegisterCardFlow = inducementConfig != null &&
                    inducementConfig.getContentsType() == TeamInstrumentRegistrationInducementConfig.Type.INPUT;

            if (instrumentRegistrationInducementWithRegisterCardFlow) {
                view.setTxtInduceInstrumentRegistrationByInput(highlightBracketText(team.getInstrumentRegistrationInducement()));
                view.setBoxInduceInstrumentRegistrationByEmailVisible(false);
                view.setBoxInduceInstrumentRegistrationByInputVisible(true);
            } else {
                view.setTxtInduceInstrumentRegistrationByEmail(highlightBracketText(team.getInstrumentRegistrationInducement()));
                view.setTxtInduceInstrumentRegistrationGuideByEmail(buildInstrumentGuideText());
                view.setBoxInduceInstrumentRegistrationByEmailVisible(true);
                view.setBoxInduceInstrumentRegistrationByInputVisible(false);
            }
            logEventWithCampaign("instrumentBannerExposure");
        } else {
            view.setBoxInduceInstrumentRegistrationByEmailVisible(false);
            view.setBoxInduceInstrumentRegistrationByInputVisible(false);
        }

        TeamContractPolicyConfig contractPolicyConfig = ClientConfigManager.getConfig(
                ClientConfigArgumentKey.TEAM_CONTRACT_POLICY,
                TeamContractPolicyConfig.class);

        // The premium banner needs three things: a contract policy config, that config allowing
        // updates, and a basic contract. If any one is missing, the banner is hidden.
        boolean inducePremium = contractPolicyConfig != null
                && contractPolicyConfig.isUpdateAllowed()
                && team.getContract().isBasic();
        if (inducePremium) {
            logEvent("premiumBannerExposure");
            view.setBoxInduceUpgradeToPremiumVisible(true);
        } else {
            view.setBoxInduceUpgradeToPremiumVisible(false);
        }
    }

    /**
     * Both indices come from the string before any bracket is removed, and the end index is moved
     * back one for the stripped '['. Only the first '[' and the first ']' count, while every
     * bracket character is stripped. For "ab[cd]e" the indices are 2 and 4 and the displayed text
     * is "abcde". Text lacking either bracket is returned without styling.
     */
    private SpannableString highlightBracketText(String target) {
        if (target.contains(leftBracket) && target.contains(rightBracket)) {
            int startIndex = target.indexOf(leftBracket);
            int endIndex = target.indexOf(rightBracket) - 1;
            String textToDisplay = target.replace(leftBracket, "").replace(rightBracket, "");
            SpannableString targetSpannable = new SpannableString(textToDisplay);
            return SpannableUtils.getHighlightText(targetSpannable, startIndex, endIndex, R.color.contents000, true, null);
        }

        return new SpannableString(target);
    }

    private SpannableString buildInstrumentGuideText() {
        String target = resources.getString(R.string.sharebook_stack_list_banner_induce_instrument_registration_guide);
        String highlight = resources.getString(R.string.sharebook_stack_list_banner_induce_instrument_registration_highlighted_description);

        // The highlight runs from the first occurrence of the highlighted description to the last
        // character of the guide. For a guide 30 characters long with the phrase at index 20, the
        // span is 20 to 29.
        int start = target.indexOf(highlight);
        int end = target.length() - 1;
        return SpannableUtils.getHighlightText(new SpannableString(target), start, end, R.color.secondary100, true, null);
    }

    @Override
    protected Observable<PagedResponse<SharebookStack>> fetchPage(int currentPage) {
        // A null list means no group filter is sent. A one-element list carrying the search
        // model's group id is sent when the model is a group or its group category is "unset".
        List<Long> groupIds = null;
        if (searchModel.isGroup() || searchModel.getGroupCategory().equals("unset")) {
            groupIds = new ArrayList<>();
            groupIds.add(searchModel.getGroupId());
        }

        // Sort parameters come from SortOptions for the chosen sort type, and LinkedHashMap keeps
        // them in insertion order.
        LinkedHashMap<String, String> sort = SortOptions.getSharebookStackSortParam(searchModel.getSortType());
        return stackRepository.listByGroup(team.getId(), sharebook.getId(), currentPage, groupIds, sort);
    }

    @Override
    protected Observable<List<SharebookStack>> fetchAll() {
        return null;
    }

    /**
     * When offline, this shows a toast and returns an error Observable carrying NetworkException
     * without calling the helper. When online, the view is turned off at once and turned back on
     * by whichever callback fires first. Those callbacks run only once the caller subscribes.
     */
    public Observable<Contract> activate(long teamId) {
        if (!NetworkUtils.isOnline()) {
            view.showToast(R.string.alert_offline_mode);
            return Observable.error(new NetworkException());
        }

        view.offView();
        return teamActivationHelper.activate(teamId)
                .doOnNext(this::onActivateSuccess)
                .doOnError(this::onActivateError);
    }

    /**
     * Turns the view back on and shows the activation-complete confirm dialog.
     */
    private void onActivateSuccess(Contract contract) {
        view.onView();
        view.showConfirmDialog(R.string.team_settings_activate_complete, 0);
    }

    private void onActivateError(Throwable throwable) {
        view.onView();
        String errCode = ErrorHandler.getCode(throwable);
        // Only the "payment_failed" code gets the confirm dialog. Every other error shows the
        // ErrorHandler message as a toast.
        if ("payment_failed".equals(errCode)) {
            view.showConfirmDialog(R.string.team_settings_activate_title, R.string.team_settings_activate_fail);
        } else {
            view.showToast(ErrorHandler.getMessage(throwable));
        }
    }

    /**
     * The config is fetched on every call rather than cached, so each banner, click and log reads
     * the current client config.
     */
    private TeamInstrumentRegistrationInducementConfig getInstrumentInducementConfig() {
        return ClientConfigManager.getConfig(
                ClientConfigArgumentKey.TEAM_INSTRUMENT_REGISTRATION_INDUCEMENT,
                TeamInstrumentRegistrationInducementConfig.class);
    }

    /**
     * The only payload is the team id. Instrument-banner events use logEventWithCampaign instead,
     * which can also attach the campaign.
     */
    private void logEvent(String action) {
        logger.log(action, null, new TeamPayload(team.getId()));
    }

    private void logEventWithCampaign(String action) {
        ArrayList<Payload> additions = new ArrayList<>();
        additions.add(new TeamPayload(team.getId()));
        TeamInstrumentRegistrationInducementConfig inducementConfig = getInstrumentInducementConfig();
        // The campaign payload is added only when the inducement config exists. Otherwise the
        // event carries just the team id.
        if (inducementConfig != null) {
            additions.add(new TeamCampaignPayload(inducementConfig.getCampaign()));
        }
        logger.log(action, null, additions);
    }

    /**
     * These empty handlers take the Boolean results that nothing reads, one for ad clicks, one for
     * ad exposure and one for the sharebook and group zip.
     */
    private static void consumeBooleanOne(Boolean it) {
    }

    private static void consumeBooleanTwo(Boolean it) {
    }

    private static void consumeBooleanThree(Boolean it) {
    }

    /**
     * Screen contract: navigation to the import, promotion and product guide screens, dialogs and
     * toasts, plus text and visibility setters for the email, input and premium banner boxes.
     */
    public interface StackListView extends ListPresenter.ListView<SharebookStack> {
        void goToImportStackFromMybookActivity(String referrer);
        void goToImportStackFromMybookActivityWhenCreated(String[] categoryNames, String referrer, TeamLandingPayload teamLandingPayload);
        void goToInstrumentRegistrationPromotionActivity(long teamId, long teambookId);
        void showWebViewWithArgument(WebViewArgument args);
        void showProductGuideWithDescriptionDialog(String title, String description, Team team, String referrer, TeamFromPayload from);
        void showOverMaxStackProductGuideDialog(String title, String description, Team team, String referrer, TeamFromPayload from);
        void showImportStackFromMybookResultDialog(int importedSize);
        void showTeamProductGuideActivity(Team team, TeamFromPayload teamLogData);
        void showInduceInstrumentRegistrationConfirmDialog(String message, int buttonTitleResId);
        void showInstrumentRegistrationCouponProvidedDialog();
        void showUploadCompleteDialog(int uploadCount, AdBanner adBanner);

        void setTxtInduceInstrumentRegistrationByEmail(SpannableString value);
        void setTxtInduceInstrumentRegistrationByInput(SpannableString value);
        void setTxtInduceInstrumentRegistrationGuideByEmail(SpannableString value);
        void setBoxInduceInstrumentRegistrationByEmailVisible(boolean visible);
        void setBoxInduceInstrumentRegistrationByInputVisible(boolean visible);
        void setBoxInduceUpgradeToPremiumVisible(boolean visible);
    }
}

/*
 * Drives the stack search screen. loadStacks picks a mode from the current book id. One mode is a
 * debounced all-books search that merges StackSearch results with SearchHelper server results and
 * adds each non-empty book to the view. Another is a one-shot search that fills a single list, and
 * the last is a paged sharebook search that tracks page and lastPage. Alongside this it manages a
 * card-search ad banner gated on account age and reports banner exposures, clicks and video
 * clicks. setSearchModel and setBook must be called before loadStacks, since every search path
 * reads both.
 */
package kr.co.lantadex.ui.search;

import android.util.Pair;

import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

import kr.co.lantadex.R;
import kr.co.lantadex.common.constant.SortOptions;
import kr.co.lantadex.data.analytics.PayloadLogger;
import kr.co.lantadex.data.entity.model.StackSearchModel;
import kr.co.lantadex.data.entity.sharebook.Sharebook;
import kr.co.lantadex.data.entity.stack.BaseStack;
import kr.co.lantadex.data.entity.stack.SharebookStack;
import kr.co.lantadex.data.entity.stack.Stack;
import kr.co.lantadex.data.helper.SearchHelper;
import kr.co.lantadex.data.helper.sharebook.SharebookStackHelper;
import kr.co.lantadex.data.helper.stack.StackApiHelper;
import kr.co.lantadex.data.preferences.SessionPreferences;
import kr.co.lantadex.data.preferences.SessionPreferences2;
import kr.co.lantadex.data.repository.search.StackSearchQuery;
import kr.co.lantadex.data.retrofit.PagedResponse;
import kr.co.lantadex.domain.entity.ad.AdBanner;
import kr.co.lantadex.domain.entity.ad.AdBannerEffectType;
import kr.co.lantadex.domain.entity.ad.AdBannerSpace;
import kr.co.lantadex.domain.entity.ad.AdVideoEventType;
import kr.co.lantadex.domain.interactor.ad.AdBannerClickReporter;
import kr.co.lantadex.domain.interactor.ad.AdBannerExposeReporter;
import kr.co.lantadex.domain.interactor.ad.AdVideoEventReporter;
import kr.co.lantadex.domain.usecase.ad.AdBannerSource;
import kr.co.lantadex.ui.ads.tooltip.TooltipLogger;
import kr.co.lantadex.ui.base.presenter.ListPresenter;
import kr.co.lantadex.util.DateUtils;
import kr.co.lantadex.util.HighlightIndexUtils;
import kr.co.lantadex.util.search.StackSearch;
import kr.co.lantadex.util.validation.NetworkUtils;

import rx.Observable;
import rx.subjects.PublishSubject;
import rx.subscriptions.CompositeSubscription;

public class SearchStackPresenter extends ListPresenter<BaseStack> {
    /**
     * Each search mode has its own subscription group, so starting or clearing one mode cancels
     * only that mode's chain and leaves the ad reports in the inherited subscriptions running.
     */
    private CompositeSubscription searchSubscriptions = new CompositeSubscription();
    private CompositeSubscription sharebookSearchSubscriptions = new CompositeSubscription();
    private CompositeSubscription sharebookSubscriptions = new CompositeSubscription();

    private PublishSubject<Boolean> searchSubject;
    private PublishSubject<Boolean> sharebookSearchSubject;
    private PublishSubject<Boolean> sharebookLoadSubject;


    private final SearchStackView view;

    private final SearchHelper searchHelper;
    private final StackApiHelper stackIdHelper;
    private final SharebookStackHelper sharebookHelper;

    private AdBannerExposeReporter exposureInteractor;
    private AdBannerClickReporter clickInteractor;
    private AdVideoEventReporter videoEventInteractor;
    private AdBannerSource bannerInteractor;

    private StackSearchModel searchModel;
    private Sharebook sharebook;

    private PayloadLogger analytics;
    /**
     * Makes the searchResultPage entry event fire at most once per presenter instance.
     */
    private boolean searchResultLogged;

    /**
     * Set from the video player result; false makes the next onResume skip one banner refresh.
     */
    private Boolean shouldShowAdBanner = true;

    public SearchStackPresenter(
            CompositeSubscription subscriptions,
            SearchStackView view,
            SearchHelper searchHelper,
            StackApiHelper stackIdHelper,
            AdBannerExposeReporter exposureInteractor,
            AdBannerClickReporter clickInteractor,
            AdVideoEventReporter videoEventInteractor,
            AdBannerSource bannerInteractor,
            SharebookStackHelper sharebookHelper) {
        super(subscriptions, view);
        this.view = view;
        this.searchHelper = searchHelper;
        this.stackIdHelper = stackIdHelper;

        this.sharebookHelper = sharebookHelper;

        this.exposureInteractor = exposureInteractor;
        this.clickInteractor = clickInteractor;
        this.videoEventInteractor = videoEventInteractor;
        this.bannerInteractor = bannerInteractor;

        this.analytics = new PayloadLogger("cardSearch");
        this.searchResultLogged = false;
    }

    public void setSearchModel(StackSearchModel searchModel) {
        this.searchModel = searchModel;
    }

    public void setBook(Sharebook sharebook) {
        this.sharebook = sharebook;
    }

    public void onViewCreated() {
        view.initAdBanner();

        analytics.log("entry", "searchPage", null);
    }

    /**
     * With forceApplicationSearch true nothing happens, and the flag is left untouched. Otherwise
     * a true flag reloads the banner, while a false flag skips this one reload and re-arms itself,
     * so only the resume right after the video player is skipped.
     */
    public void onResume(boolean forceApplicationSearch) {
        if (forceApplicationSearch) {
            return;
        }

        if (shouldShowAdBanner) {
            resetTrigger();
            view.onResumeAdBanner();
        } else {
            shouldShowAdBanner = true;
        }
    }

    /**
     * Empty text is ignored; the first non-empty text logs the result-page entry, and later calls
     * log nothing.
     */
    public void onSearchModelChanged(String searchText) {
        if (searchText.isEmpty()) {
            return;
        }
        if (searchResultLogged) {
            return;
        }
        analytics.log("entry", "searchResultPage", null);
        searchResultLogged = true;
    }

    /**
     * Young accounts never request a banner and the banner is hidden instead; a fetched banner is
     * shown for the card-search space, and a failure hides it.
     */
    private void resetTrigger() {

        if (isUserOlderThanOneDay()) {
            subscriptions.add(bannerInteractor.get().subscribe(this::showAdBanner, this::onAdBannerError));
        } else {
            view.setAdBannerVisibility(false);
        }
    }

    private void showAdBanner(AdBanner adBanner) {
        view.setAdBannerVisibility(true);
        view.setBanner(adBanner, AdBannerSpace.CARD_SEARCH.getRawText());
    }

    private void onAdBannerError(Throwable e) {
        view.setAdBannerVisibility(false);
        e.printStackTrace();
    }

    /**
     * With no stored creation time, the default 0 is used as the creation date; any day difference
     * of 1 or more counts as older.
     */
    private boolean isUserOlderThanOneDay() {
        long userCreatedAt = SessionPreferences2.INSTANCE.getLong("USER_CREATED_AT", 0L);
        long diffDayFromCurrent = DateUtils.diffDayFromCurrent(new Date(userCreatedAt));
        return diffDayFromCurrent >= 1;
    }

    /**
     * Dispatch on the book id: -1 runs searchMyStacks, -2 runs searchSharebookStacks, and any
     * other id starts a fresh paged load of that sharebook.
     */
    public void loadStacks() {
        if (sharebook.getId() == -1L) {
            searchMyStacks();
        } else if (sharebook.getId() == -2L) {
            searchSharebookStacks();
        } else {
            loadSharebookStacks(true);
        }
    }

    /**
     * Empty text cancels any pending search and shows the empty view. Otherwise the list is hidden
     * and deep-cleared, and then a new subject is built and fired once.
     */
    private void searchMyStacks() {
        if (searchModel.isEmptySearchText()) {
            searchSubscriptions.clear();

            view.onView();
            view.clearList(true);
            view.showEmpty(true, true);
            return;
        }

        view.offListView();
        view.clearList(true);

        setupSearchSubject();
        searchSubject.onNext(null);
    }

    /**
     * Clearing first unsubscribes the previous chain, so a stale result can't reach the view.
     * throttleWithTimeout passes an item only after 500 ms with no newer one, so the single
     * onNext(null) is handled half a second later. The null flush value is read by no stage. An
     * error ends this chain, and the next search builds a new subject anyway.
     */
    private void setupSearchSubject() {
        searchSubscriptions.clear();
        searchSubject = PublishSubject.create();
        searchSubscriptions.add(searchSubject
                .throttleWithTimeout(500, TimeUnit.MILLISECONDS)
                .onBackpressureBuffer()
                .doOnNext(flush -> resetCounts(flush))
                .flatMap(flush -> fetchStackPairs(flush))
                .doOnNext(pairs -> updateAllCount(pairs))
                .subscribe(pairs -> showEmptyState(pairs), Throwable::printStackTrace));
    }

    private void resetCounts(Boolean flush) {
        view.resetAllCount();
    }

    /**
     * Each list from fetchAllStackPairs updates the loading state and is then flattened into
     * pairs. Books with no stacks are dropped, and each remaining pair is added to the view as it
     * arrives. toList regroups the pairs only after the source completes, so online the
     * StackSearch and server results leave here as one list.
     */
    private Observable<List<Pair<Sharebook, List<BaseStack>>>> fetchStackPairs(Boolean flush) {
        return fetchAllStackPairs()
                .doOnNext(pairs -> showLoadingState(pairs))
                .doOnError(this::onSearchError)
                .flatMap(Observable::from)
                .filter(SearchStackPresenter::hasStacks)
                .doOnNext(view::addBook)
                .toList();
    }

    /**
     * appendBook is true only when online, the list is non-empty and Sharebook.isMybook accepts
     * the first book's id; the isEmpty check comes before get(0), so an empty list never throws.
     */
    private void showLoadingState(List<Pair<Sharebook, List<BaseStack>>> pairs) {
        view.onView();

        boolean isMyBook = NetworkUtils.isOnline()
                && pairs.isEmpty() == false
                && Sharebook.isMybook(pairs.get(0).first.getId());
        view.setLoading(true, isMyBook);
    }

    private void onSearchError(Throwable throwable) {
        onFailList(throwable);
    }

    private static Boolean hasStacks(Pair<Sharebook, List<BaseStack>> pair) {
        return pair.second.isEmpty() == false;
    }

    private void updateAllCount(List<Pair<Sharebook, List<BaseStack>>> pairs) {
        view.setAllCount();
    }

    private void showEmptyState(List<Pair<Sharebook, List<BaseStack>>> pairs) {
        view.showEmpty(true);
    }

    /**
     * Offline, only the StackSearch path runs. Online, concat subscribes to the server search only
     * after the StackSearch observable completes, so the own-book results come first.
     */
    private Observable<List<Pair<Sharebook, List<BaseStack>>>> fetchAllStackPairs() {
        if (NetworkUtils.isOnline() == false) {
            return searchStacksLocally();
        }
        return Observable.concat(searchStacksLocally(), searchPairs());
    }


    /**
     * Region "kr" runs StackSearch by keyword and wraps each emitted list as one own-book pair.
     * Other regions get matching ids from stackIdHelper, search those ids, and mark the keyword
     * highlight on each stack. Both paths end in toList, so one list of pairs is emitted.
     */
    private Observable<List<Pair<Sharebook, List<BaseStack>>>> searchStacksLocally() {
        if ("kr".equals(SessionPreferences.USER_REGION())) {
            return StackSearch.searchByKeyword(searchModel, new StackSearchQuery().setSearchModel(searchModel))
                    .map(SearchStackPresenter::toMyBookPair)
                    .toList();
        } else {
            String keyword = searchModel.getSearchText();
            return stackIdHelper.getStackIds(keyword)
                    .flatMap(this::searchAllByIds)
                    .map(stacks -> highlightSharebookStacks(keyword, stacks))
                    .toList();
        }
    }

    /**
     * Copies into a BaseStack list because a List<Stack> is not a List<BaseStack>; the book's
     * count is the stack count, so 4 stacks give createMybook(4).
     */
    private static Pair<Sharebook, List<BaseStack>> toMyBookPair(List<Stack> stacks) {
        ArrayList<BaseStack> myStacks = new ArrayList<>(stacks);
        Sharebook myBook = Sharebook.createMybook(myStacks.size());
        return new Pair<>(myBook, myStacks);
    }

    private Observable<List<Stack>> searchAllByIds(List<Long> cardIds) {
        StackSearchQuery searchQuery = new StackSearchQuery()
                .setSearchModel(searchModel);
        searchQuery.addIds(cardIds);

        return StackSearch.searchAll(searchQuery);
    }

    /**
     * Same pairing as toMyBookPair, but the keyword highlight is set on every stack first.
     */
    private static Pair<Sharebook, List<BaseStack>> highlightSharebookStacks(String keyword, List<Stack> stacks) {
        ArrayList<BaseStack> myStacks = new ArrayList<>(stacks);
        for (BaseStack stack: myStacks) {
            HighlightIndexUtils.setHighlightIndexVo(stack, keyword);
        }

        Sharebook sharebook = Sharebook.createMybook(myStacks.size());
        return new Pair<>(sharebook, myStacks);
    }

    private Observable<List<Pair<Sharebook, List<BaseStack>>>> searchPairs() {
        return searchHelper.search(searchModel.getSearchText(), null)
                .flatMap(Observable::from)
                .map(SearchStackPresenter::copyPair)
                .toList();
    }

    /**
     * Turns the helper's sharebook-stack pair into the List<BaseStack> pair used here, on a new
     * list.
     */
    private static Pair<Sharebook, List<BaseStack>> copyPair(Pair<Sharebook, List<SharebookStack>> pair) {
        ArrayList<BaseStack> copy = new ArrayList<>(pair.second);
        return new Pair<>(pair.first, copy);
    }

    /**
     * In region "kr" (isOfflineStack) the search runs with no network check and the list is not
     * cleared up front, because showItems clears it when results arrive. Elsewhere a connection is
     * required, and offline only the toast is shown while the current list stays.
     */
    private void searchSharebookStacks() {
        boolean isOfflineStack = "kr".equals(SessionPreferences.USER_REGION());
        if (searchModel.isEmptySearchText()) {
            sharebookSearchSubscriptions.clear();

            view.onView();
            view.clearList(false);
            view.showEmpty(false, true);
            view.setLast(false);
            return;
        } else if (isOfflineStack == false && NetworkUtils.isOnline() == false) {
            view.onView();
            view.showToast(R.string.alert_offline_mode);
            return;
        }

        if (isOfflineStack == false) {
            view.offListView();
            view.clearList(false);
        }

        setupSharebookSearch();
        sharebookSearchSubject.onNext(null);
    }

    /**
     * Drops the previous search chain, then has the inherited createTrigger attach
     * fetchStacksForSharebook to sharebookSearchSubscriptions, and keeps the subject it returns.
     */
    private void setupSharebookSearch() {
        sharebookSearchSubscriptions.clear();
        sharebookSearchSubject = createTrigger(
                sharebookSearchSubscriptions,
                this::fetchStacksForSharebook,
                0);
    }

    private Observable<List<BaseStack>> fetchStacksForSharebook(Boolean forceUpdate) {
        return fetchStacks().map(SearchStackPresenter::copyList);
    }

    private static List<BaseStack> copyList(List<Stack> stacks) {
        return new ArrayList<>(stacks);
    }

    /**
     * Uses the same two regional paths as searchStacksLocally, but the results go straight to
     * showItems as one flat list instead of book pairs, and errors go to onFailList.
     */
    private Observable<List<Stack>> fetchStacks() {
        if ("kr".equals(SessionPreferences.USER_REGION())) {
            return StackSearch.searchByKeyword(searchModel, new StackSearchQuery().setSearchModel(searchModel))
                    .doOnNext(this::setStacks)
                    .doOnError(this::onFailList);
        } else {
            String keyword = searchModel.getSearchText();
            return stackIdHelper.getStackIds(keyword)
                    .flatMap(this::searchStacksByIds)
                    .doOnNext(stacks -> highlightAndShow(keyword, stacks))
                    .doOnError(this::onFailList);
        }
    }

    private void setStacks(List<Stack> stacks) {
        ArrayList<BaseStack> items = new ArrayList<>(stacks);
        showItems(items);
    }

    private Observable<List<Stack>> searchStacksByIds(List<Long> cardIds) {
        StackSearchQuery searchQuery = new StackSearchQuery()
                .setSearchModel(searchModel);
        searchQuery.addIds(cardIds);
        return StackSearch.searchAll(searchQuery);
    }

    private void highlightAndShow(String keyword, List<Stack> stacks) {
        for (Stack stack: stacks) {
            HighlightIndexUtils.setHighlightIndexVo(stack, keyword);
        }

        ArrayList<BaseStack> items = new ArrayList<>(stacks);
        showItems(items);
    }

    /**
     * Replaces the whole list state at once and sets last only for a non-empty result; for
     * example, 0 items give showEmpty(false, true) and setLast(false).
     */
    @Override
    protected void showItems(List<BaseStack> items) {
        view.onView();
        view.clearList();
        view.setTotalCount(items.size());
        boolean isEmpty = items.isEmpty();
        view.showEmpty(false, isEmpty);
        view.setLast(!isEmpty);
    }

    /**
     * Empty text cancels paging and shows an empty, non-last list, and offline only a toast is
     * shown. A next-page call stops once the inherited lastPage is set, and it relies on an
     * earlier reset call having built sharebookLoadSubject. A reset clears the list and rebuilds
     * the chain.
     */
    public void loadSharebookStacks(boolean reset) {
        if (searchModel.isEmptySearchText()) {
            sharebookSubscriptions.clear();

            view.onView();
            view.clearList(false);
            view.showEmpty(false, true);
            view.setLast(false);
            return;
        } else if (NetworkUtils.isOnline() == false) {
            view.onView();
            view.showToast(R.string.alert_offline_mode);
            return;
        }

        if (reset == false && lastPage) {
            return;
        } else if (reset) {
            view.offListView();
            view.clearList(false);
            setupSharebookLoading();
        } else {
            view.setLoading(false, true);
        }

        sharebookLoadSubject.onNext(reset);
    }

    private void setupSharebookLoading() {
        sharebookSubscriptions.clear();
        sharebookLoadSubject = createTrigger(
                sharebookSubscriptions,
                this::fetchSharebookPages);
    }

    private Observable<List<BaseStack>> fetchSharebookPages(Boolean reset) {
        return fetchSharebookStacks(reset).map(SearchStackPresenter::copyListForSharebook);
    }

    private static List<BaseStack> copyListForSharebook(List<SharebookStack> stacks) {
        return new ArrayList<>(stacks);
    }

    /**
     * The inherited page counter advances when this runs, not when the response arrives. A reset
     * requests page 1 and leaves page at 2, and the next call requests 2 and leaves 3. A failed
     * request still uses up its number.
     */
    private Observable<List<SharebookStack>> fetchSharebookStacks(boolean reset) {
        if (reset) {
            page = 1;
        }
        int currentPage = page++;

        return fetchSharebookPage(currentPage)
                .doOnNext(response -> handlePageLoaded(reset, currentPage, response))
                .doOnError(this::onSharebookError)
                .map(PagedResponse::getList);
    }

    private void handlePageLoaded(boolean reset, int currentPage, PagedResponse<SharebookStack> response) {
        onPageLoaded(reset, currentPage, response);
    }

    private void onSharebookError(Throwable throwable) {
        onFailList(throwable);
    }

    /**
     * Sort parameters come from the search model's sort type, and the team and sharebook ids come
     * from the book given to setBook.
     */
    private Observable<PagedResponse<SharebookStack>> fetchSharebookPage(int currentPage) {
        LinkedHashMap<String, String> sort = SortOptions.getSharebookStackSortParam(searchModel.getSortType());
        return sharebookHelper.listBySearchText(
                        sharebook.getTeamId(),
                        sharebook.getId(),
                        currentPage,
                        searchModel.getSearchText(),
                        sort);
    }

    /**
     * Reloads the page now holding the last items and replaces those items in place. 101 items
     * give (101 + 49) / 50 = 3 and 100 give 2, while 0 gives 0, which max lifts to page 1. This
     * local lastPage hides the inherited field of the same name.
     */
    public void refreshLastPageAfterDelete(int totalCount) {
        if (NetworkUtils.isOnline() == false) {
            return;
        }

        // 50 items per page
        int lastPage = Math.max((totalCount + 49) / 50, 1);

        // onPageLoaded runs first, so counts and the last flag are updated before each stack goes
        // to replaceListItem and the list reaches onItemsLoaded. Only a refresh of page 1 counts
        // as a reset, so the list is cleared only when everything fits on one page.
        subscriptions.add(fetchSharebookPage(lastPage)
                .doOnNext(response -> onPageRefreshed(lastPage, response))
                .doOnError(this::onRefreshError)
                .map(PagedResponse::getList)
                .map(SearchStackPresenter::copyRefreshedStacks)
                .flatMap(this::wrapItems)
                .subscribe(view::onItemsLoaded, Throwable::printStackTrace));
    }

    private void onPageRefreshed(int lastPage, PagedResponse<SharebookStack> response) {
        onPageLoaded(lastPage == 1, lastPage, response);
    }

    private void onRefreshError(Throwable throwable) {
        fail(throwable);
    }

    private static List<SharebookStack> copyRefreshedStacks(List<SharebookStack> stacks) {
        return new ArrayList<>(stacks);
    }

    private Observable<List<BaseStack>> wrapItems(List<SharebookStack> stacks) {
        return Observable.<BaseStack>from(stacks)
                .doOnNext(view::replaceListItem)
                .toList();
    }

    /**
     * lastPage becomes true when the page number equals the server's total pages, for example page
     * 3 of 3. The view's last flag also needs a non-zero total, so 0 results show the empty state
     * and are never marked last.
     */
    protected void onPageLoaded(boolean reset, int currentPage, PagedResponse<? extends BaseStack> response) {
        view.onView();

        if (reset) {
            view.clearList();
        }

        boolean isEmpty = response.getTotalCount() == 0;
        view.showEmpty(false, isEmpty);
        view.setTotalCount(response.getTotalCount());
        lastPage = currentPage == response.getMetaInfo().getTotalPages();
        view.setLast(isEmpty == false && lastPage);
    }

    @Override
    protected Observable<List<BaseStack>> fetchAll() {
        return null;
    }

    @Override
    protected Observable<PagedResponse<BaseStack>> fetchPage(int page) {
        return null;
    }

    /**
     * Does nothing unless the cell's information, url and video ad id are all present. It then
     * sends a click report keyed by the stack id and a CLICK video event, ignoring both results,
     * and opens the player for the card-search space.
     */
    public void onClickPlayVideo(AdBanner.Cell cell, long stackId, String stackText) {
        if (cell.getInformation() == null) return;
        if (cell.getInformation().getUrl() == null) return;
        if (cell.getInformation().getVideoAdId() == null) return;

        subscriptions.add(clickInteractor.send(stackId, AdBannerSpace.CARD_SEARCH.getRawText())
                .subscribe(SearchStackPresenter::ignoreVideoResult, Throwable::printStackTrace));
        subscriptions.add(videoEventInteractor.invoke(
                cell.getInformation().getVideoAdId(), AdVideoEventType.CLICK, AdBannerSpace.CARD_SEARCH.getRawText(), null)
                .subscribe(SearchStackPresenter::ignoreExposureResult, Throwable::printStackTrace));
        view.goToAdAVPlayerActivity(stackId, cell.getInformation().getUrl(), stackText, cell.getInformation().getVideoAdId(), cell.getInformation().getAspectRatio(), AdBannerSpace.CARD_SEARCH.getRawText());
    }

    public void onClickAdBannerCell(String deepLink) {
        view.goToDeepLink(deepLink);
    }

    /**
     * The deep link opens right away, without waiting for the click report.
     */
    public void onClickAdBanner(AdBanner banner) {
        subscriptions.add(clickInteractor.send(banner.getId(), AdBannerSpace.CARD_SEARCH.getRawText())
                .doOnNext(success -> logBannerClick(banner, success))
                .subscribe(SearchStackPresenter::ignoreClickResult, Throwable::printStackTrace));
        view.goToDeepLink(banner.getAction());
    }

    /**
     * Runs on each emission of the click report whatever its success value, and logs to
     * TooltipLogger only for TOOLTIP banners.
     */
    private static void logBannerClick(AdBanner banner, Boolean success) {
        if (banner.getEffect() == AdBannerEffectType.TOOLTIP) {
            new TooltipLogger().log("click", banner, AdBannerSpace.CARD_SEARCH.getRawText());
        }
    }

    public void onExposureAdBanner(AdBanner banner) {
        subscriptions.add(exposureInteractor.send(banner.getId(), AdBannerSpace.CARD_SEARCH.getRawText())
                .doOnNext(success -> logBannerExposure(banner, success))
                .subscribe(SearchStackPresenter::ignoreSendResult, Throwable::printStackTrace));
    }

    private static void logBannerExposure(AdBanner banner, Boolean success) {
        if (banner.getEffect() == AdBannerEffectType.TOOLTIP) {
            new TooltipLogger().log("exposure", banner, AdBannerSpace.CARD_SEARCH.getRawText());
        }
    }

    /**
     * A false result makes the next onResume skip one banner reload.
     */
    public void onAdAvPlayerActivityResult(Boolean result) {
        shouldShowAdBanner = result;
    }

    /**
     * No-op subscribers: the reports are sent for their side effects, and their Boolean results
     * are dropped.
     */
    private static void ignoreSendResult(Boolean r) { }
    private static void ignoreClickResult(Boolean r) {}
    private static void ignoreExposureResult(Boolean r) {}
    private static void ignoreVideoResult(Boolean r) {}

    public interface SearchStackView extends ListPresenter.ListView<BaseStack> {
        void setLast(boolean last);

        void setLoading(boolean reset, boolean appendBook);

        void clearList(boolean deep);

        void resetAllCount();

        void setAllCount();

        /**
         * searchAll is true on the all-books path and false on both single-list paths. The second
         * flag gets the empty-text state, or from showItems and onPageLoaded, whether the result
         * is empty.
         */
        void showEmpty(boolean searchAll, boolean isEmptySearchText);

        void initAdBanner();

        void setBanner(AdBanner banner, String space);

        void setAdBannerVisibility(boolean visibility);

        void onResumeAdBanner();

        @Override
        void showEmpty(boolean searchByServer);

        void addBook(Pair<Sharebook, List<BaseStack>> pair);

        void goToAdAVPlayerActivity(long stackId, String videoUrl, String stackText, Long videoAdId, String aspectRatio, String homeStackListSpace);

        void goToDeepLink(String deepLink);
    }
}

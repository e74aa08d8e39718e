/*
 * Records banner exposures and clicks and sends them to the tracking server, keyed by the category
 * that each subclass supplies. Banner ids are first gathered in memory. A throttled signal then
 * writes each gathered id to its trace store as a stored trace, and sends every stored trace of
 * that category one after another on io. Each trace is deleted before it is sent and inserted
 * again if the send fails, unless the error is ignorable. The class also keeps a banner schedule
 * and a rotating index that picks the current available banner.
 */
package kr.co.lantadex.data.manager;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import kr.co.lantadex.common.constant.GeneralConstants;
import kr.co.lantadex.data.db.entity.trace.BannerClickEvent;
import kr.co.lantadex.data.db.entity.trace.BannerClickRecord;
import kr.co.lantadex.data.retrofit.ad.banner.CampaignData.Banner;
import kr.co.lantadex.data.entity.banner.BannerSchedule;
import kr.co.lantadex.data.helper.logging.TrackingHelper;
import kr.co.lantadex.data.repository.trace.BannerClickTraceStore;
import kr.co.lantadex.data.repository.trace.BannerExposeTraceStore;
import kr.co.lantadex.data.retrofit.ResponseException;
import kr.co.lantadex.util.validation.NetworkUtils;

import rx.Observable;
import rx.schedulers.Schedulers;
import rx.subjects.PublishSubject;

public abstract class BannerTrackingManager {

  /**
   * Set when a send run starts and cleared on complete or error, so a second call during a run
   * returns at once.
   */
  private volatile boolean exposeInProgress = false;
  private volatile boolean clickInProgress = false;

  protected BannerSchedule schedule;
  int bannerIndex = 0;

  private TrackingHelper trackingApi = new TrackingHelper();
  /**
   * Guarded by synchronizing on the list itself, since adds and flushes can come from different
   * threads.
   */
  private List<Long> pendingExposeIds = new ArrayList<>();
  private List<Long> pendingClickIds = new ArrayList<>();
  private PublishSubject<Void> exposeSubject;
  private PublishSubject<Void> clickSubject;

  protected BannerTrackingManager() {
    initTimer();
    startTimer();
  }

  public void setSchedule(BannerSchedule schedule) {
    this.schedule = schedule;
    bannerIndex = 0;
  }

  public BannerSchedule getSchedule() {
    return this.schedule;
  }

  public Banner getCurrentBanner() {
    if (schedule == null || !schedule.isAvailable()) {
      return null;
    }

    // Covers an index left past the end, for example index 5 with 3 banners wraps to (5+1)%3 = 0.
    if (bannerIndex >= schedule.getBanners().size()) {
      switchBannerIndex();
    }

    if (!schedule.getBanners().get(bannerIndex).isAvailable()) {
      switchBannerIndex();
    }

    return schedule.getBanners().get(bannerIndex);
  }

  public void switchBannerIndex() {
    if (schedule == null || !schedule.isAvailable()) {
      return;
    }

    int size = schedule.getBanners().size();
    // Steps forward at least once, then tries at most size-1 more slots. For example, with 3
    // banners at index 0 and only banner 2 available, it goes 1 then 2 and stops. If no banner is
    // available, it stops on whatever slot the loop ends at.
    bannerIndex = (bannerIndex + 1) % size;
    for (int i = 1; i < size && !schedule.getBanners().get(bannerIndex).isAvailable(); i++) {
      bannerIndex = (bannerIndex + 1) % size;
    }
  }

  protected void queueExpose(Banner banner) {
    synchronized (pendingExposeIds) {
      pendingExposeIds.add(banner.getId());
    }
  }

  protected void queueClick(Banner banner) {
    synchronized (pendingClickIds) {
      pendingClickIds.add(banner.getId());
    }
  }

  public void refresh() {
    trackingApi.resetApi();
  }

  public void addAndExpose(Banner banner) {
    if (Banner.isValid(banner)) {
      queueExpose(banner);
    }
    // The subject gets a signal even for an invalid banner, so ids queued earlier are still
    // flushed.
    exposeSubject.onNext(null);
  }

  public void addAndClick(Banner banner) {
    if (Banner.isValid(banner)) {
      queueClick(banner);
    }
    clickSubject.onNext(null);
  }

  @SuppressWarnings("unchecked")
  public synchronized void sendExposeRequests() {
    if (exposeInProgress) {
      return;
    }

    // When offline, the flag stays clear and the stored traces stay in place for a later run.
    if (!NetworkUtils.isOnline()) {
      return;
    }

    List<BannerClickRecord> traces = BannerExposeTraceStore.get().findAll(getCategory());

    exposeInProgress = true;
    // concatMapDelayError sends one trace at a time and keeps going after a failure, giving any
    // error only at the end.
    Observable.from(traces)
        .observeOn(Schedulers.io())
        .concatMapDelayError(this::sendExposeRequest)
        .subscribe(BannerTrackingManager::noopClickResult, this::onExposeError, this::onExposeComplete);
  }

  private Observable<Boolean> sendExposeRequest(BannerClickRecord banner) {
    // The trace is removed before the request and put back by saveFailedExpose on failure, so a
    // trace is not sent twice by overlapping reads.
    BannerExposeTraceStore.get().deleteByTrackingCode(banner.getTrackingCode());
    return trackingApi.bannerExpose(banner)
        .doOnError(throwable -> saveFailedExpose(banner, throwable));
  }

  private void saveFailedExpose(BannerClickRecord banner, Throwable throwable) {
    if (!isIgnorableError(throwable)) {
      BannerExposeTraceStore.get().insert(banner);
    }
  }

  private void onExposeError(Throwable throwable) {
    throwable.printStackTrace();
    exposeInProgress = false;
  }

  private void onExposeComplete() {
    exposeInProgress = false;
  }

  @SuppressWarnings("unchecked")
  synchronized public void sendClickRequests() {
    if (clickInProgress) {
      return;
    }

    if (!NetworkUtils.isOnline()) {
      return;
    }

    List<BannerClickEvent> traces = BannerClickTraceStore.get().findAll(getCategory());

    clickInProgress = true;
    Observable.from(traces)
        .observeOn(Schedulers.io())
        .concatMapDelayError(this::sendClickRequest)
        .subscribe(BannerTrackingManager::noopExposeResult, this::onClickError, this::onClickComplete);
  }

  private Observable<Boolean> sendClickRequest(BannerClickEvent banner) {
    BannerClickTraceStore.get().deleteByTrackingCode(banner.getTrackingCode());
    return trackingApi.bannerClick(banner)
        .doOnError(throwable -> saveFailedClick(banner, throwable));
  }

  private void saveFailedClick(BannerClickEvent banner, Throwable throwable) {
    if (!isIgnorableError(throwable)) {
      BannerClickTraceStore.get().insert(banner);
    }
  }

  private void onClickError(Throwable throwable) {
    throwable.printStackTrace();
    clickInProgress = false;
  }

  private void onClickComplete() {
    clickInProgress = false;
  }

  // Errors for which a failed trace is dropped instead of being stored again
  private boolean isIgnorableError(Throwable throwable) {
    if (throwable instanceof ResponseException) {
      ResponseException exception = (ResponseException) throwable;
      // A not_found error, or an invalid_params error whose tracking_code error is in_use, means a
      // retry cannot succeed.
      return exception.equalCode("not_found")
          || (exception.equalCode("invalid_params") && exception.findError("tracking_code", "in_use"));
    }
    return false;
  }

  private static void noopExposeResult(Boolean success) {
    ;
  }

  private static void noopClickResult(Boolean success) {
    ;
  }

  abstract String getCategory();

  private void initTimer() {
    exposeSubject = PublishSubject.create();
    // throttleLast passes on only the last signal in each THROTTLE_HALF_TIME window, so a burst of
    // exposures causes one flush and one send run.
    exposeSubject
        .throttleLast(GeneralConstants.THROTTLE_HALF_TIME, TimeUnit.MILLISECONDS)
        .subscribe(aVoid -> {
          try {
            stopTimer();
            sendExposeRequests();
          } catch (RuntimeException e) {
            e.printStackTrace();
          }
        }, Throwable::printStackTrace);
  }

  private void startTimer() {
    clickSubject = PublishSubject.create();
    clickSubject
        .throttleLast(GeneralConstants.THROTTLE_THREE_QUARTER_TIME, TimeUnit.MILLISECONDS)
        .subscribe(aVoid -> {
          try {
            flushPendingUrls();
            sendClickRequests();
          } catch (RuntimeException e) {
            e.printStackTrace();
          }
        }, Throwable::printStackTrace);
  }

  private void stopTimer() {
    // Each queued id becomes a stored trace tagged with this category before the list is cleared,
    // so ids survive until they are sent.
    synchronized (pendingExposeIds) {
      for (long bannerId : pendingExposeIds) {
        BannerClickRecord trace = BannerExposeTraceStore.get().newValueObject();
        trace.setBannerId(bannerId);
        trace.setCategory(getCategory());
        BannerExposeTraceStore.get().insert(trace);
      }
      pendingExposeIds.clear();
    }
  }

  private void flushPendingUrls() {
    synchronized (pendingClickIds) {
      for (long bannerId : pendingClickIds) {
        BannerClickEvent trace = BannerClickTraceStore.get().newValueObject();
        trace.setBannerId(bannerId);
        trace.setCategory(getCategory());
        BannerClickTraceStore.get().insert(trace);
      }
      pendingClickIds.clear();
    }
  }

}

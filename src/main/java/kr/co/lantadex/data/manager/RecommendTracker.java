/*
 * Tracks exposures and share-channel clicks on recommend entries, storing each as an
 * InteractionEvent in RecommendTraceStore and sending the pending ones through TrackingHelper.
 * expose and click feed subjects that wait for one quiet second before passing on the last value.
 * That value is saved, and then every stored event of that category and event type is sent. As
 * with the banner tracker, each event is deleted before its request and inserted again if the
 * failure is not ignorable.
 */
package kr.co.lantadex.data.manager;

import android.util.Pair;

import java.util.List;
import java.util.concurrent.TimeUnit;

import kr.co.lantadex.data.db.entity.trace.InteractionEvent;
import kr.co.lantadex.data.helper.logging.TrackingHelper;
import kr.co.lantadex.data.repository.trace.RecommendTraceStore;
import kr.co.lantadex.data.retrofit.ResponseException;
import kr.co.lantadex.util.validation.NetworkUtils;

import rx.subjects.PublishSubject;

public class RecommendTracker {

  public static final String CATEGORY_SIDENAV = "sidenav";

  public static final String CHANNEL_KAKAO = "kakao";
  public static final String CHANNEL_SMS = "sms";
  public static final String CHANNEL_EMAIL = "email";
  public static final String CHANNEL_ETC = "etc";

  private static RecommendTracker instance;

  private TrackingHelper trackingApi = new TrackingHelper();

  private PublishSubject<String> exposeSubject;
  private PublishSubject<Pair<String, String>> clickSubject;

  /**
   * The unlocked null check skips locking once created; createInstance checks again under its
   * lock.
   */
  public static RecommendTracker get() {
    if (instance == null) {
      RecommendTracker.createInstance();
    }

    return instance;
  }

  private static synchronized void createInstance() {
    if (instance != null) {
      return;
    }

    instance = new RecommendTracker();
  }

  private RecommendTracker() {
    setupExposeThrottle();
    setupClickThrottle();
  }

  public void refresh() {
    trackingApi.resetApi();
  }

  public void expose(String category) {
    exposeSubject.onNext(category);
  }

  public void click(String category, String channel) {
    clickSubject.onNext(new Pair<>(category, channel));
  }

  @SuppressWarnings("unchecked")
  synchronized public void sendExposeRequestsAll() {
    // Sends every stored expose event, whatever its category, for example to catch up on events
    // left by offline periods.
    List<InteractionEvent> events = RecommendTraceStore.get().findAll("expose");
    sendExposeEvents(events);
  }

  @SuppressWarnings("unchecked")
  synchronized public void sendClickRequestsAll() {
    List<InteractionEvent> events = RecommendTraceStore.get().findAll("click");
    sendClickEvents(events);
  }

  private void setupExposeThrottle() {
    exposeSubject = PublishSubject.create();
    exposeSubject
        .throttleWithTimeout(1000, TimeUnit.MILLISECONDS)
        .subscribe(this::trackExpose, Throwable::printStackTrace);
  }

  private void trackExpose(String category) {
    saveExposeEvent(category);
    sendPendingExposes(category);
  }

  private void setupClickThrottle() {
    clickSubject = PublishSubject.create();
    clickSubject
        .throttleWithTimeout(1000, TimeUnit.MILLISECONDS)
        .subscribe(this::trackClick, Throwable::printStackTrace);
  }

  /**
   * The raw Pair is cast back to the category and channel strings that click put in.
   */
  private void trackClick(Pair pair) {
    saveClickEvent((String) pair.first, (String) pair.second);
    sendPendingClicks((String) pair.first);
  }

  private void saveExposeEvent(String category) {
    InteractionEvent iEvent = RecommendTraceStore.get().newValueObject();
    iEvent.setCategory(category);
    iEvent.setEvent("expose");
    RecommendTraceStore.get().insert(iEvent);
  }

  private void saveClickEvent(String category, String channel) {
    InteractionEvent iEvent = RecommendTraceStore.get().newValueObject();
    iEvent.setCategory(category);
    iEvent.setChannel(channel);
    iEvent.setEvent("click");
    RecommendTraceStore.get().insert(iEvent);
  }

  @SuppressWarnings("unchecked")
  synchronized private void sendPendingExposes(String category) {
    List<InteractionEvent> events = RecommendTraceStore.get().findAll(category, "expose");
    sendExposeEvents(events);
  }

  private void sendExposeEvents(List<InteractionEvent> events) {
    if (!NetworkUtils.isOnline()) {
      return;
    }

    // Each request is subscribed to separately, so the sends are not ordered or waited on. A
    // failure of one send re-stores only that event.
    for (InteractionEvent event : events) {
      RecommendTraceStore.get().deleteByTrackingCode(event.getTrackingCode());
      trackingApi.recommendExpose(event)
          .subscribe(RecommendTracker::noopClickResult, (e -> saveFailedExpose(event, e)));
    }
  }

  private void saveFailedExpose(InteractionEvent event, Throwable throwable) {
    throwable.printStackTrace();
    if (!isIgnorableError(throwable)) {
      RecommendTraceStore.get().insert(event);
    }
  }

  @SuppressWarnings("unchecked")
  synchronized private void sendPendingClicks(String category) {
    List<InteractionEvent> events = RecommendTraceStore.get().findAll(category, "click");
    sendClickEvents(events);
  }

  private void sendClickEvents(List<InteractionEvent> events) {
    if (!NetworkUtils.isOnline()) {
      return;
    }

    for (InteractionEvent event : events) {
      RecommendTraceStore.get().deleteByTrackingCode(event.getTrackingCode());
      trackingApi.recommendClick(event)
          .subscribe(RecommendTracker::noopExposeResult, throwable -> saveFailedClick(event, throwable));
    }
  }

  private void saveFailedClick(InteractionEvent event, Throwable throwable) {
    throwable.printStackTrace();
    if (!isIgnorableError(throwable)) {
      RecommendTraceStore.get().insert(event);
    }
  }

  // Errors for which a failed event is dropped instead of being stored again
  private boolean isIgnorableError(Throwable throwable) {
    if (throwable instanceof ResponseException) {
      ResponseException exception = (ResponseException) throwable;
      // A not_found error, or an invalid_params error whose tracking_code error is in_use, makes a
      // resend pointless, so the event is dropped.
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

}

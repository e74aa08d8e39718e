/*
 * Sends the queued direct-card requests for a team and sharebook through CardHelper, and reports
 * progress, results and errors to the view. setRequests and setTeamId must be called before
 * createDirectCards. When offline, nothing is sent and a toast is shown. Otherwise progress starts
 * at 0, and each emitted bundle updates progress with its processed count and removes its requests
 * from the queue. Errors show a message and reset the view.
 */
package kr.co.lantadex.ui.cards.card.create.confirm;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.Subscription;
import rx.functions.Action1;
import rx.subscriptions.CompositeSubscription;

import kr.co.lantadex.R;
import kr.co.lantadex.data.entity.card.request.DirectCardRequest;
import kr.co.lantadex.data.entity.stack.BaseStack;
import kr.co.lantadex.data.helper.stack.CardHelper;
import kr.co.lantadex.data.helper.stack.StackRequestBundle;
import kr.co.lantadex.data.retrofit.ErrorHandler;
import kr.co.lantadex.ui.base.presenter.BasePresenter;
import kr.co.lantadex.util.validation.NetworkUtils;

public class CreateCardConfirmPresenter
        extends BasePresenter {

  private long teamId;
  private long sharebookId;
  private List<DirectCardRequest> requests;
  private final CreateCardConfirmView view;
  private final CardHelper cardHelper;

  public void setRequests(List<DirectCardRequest> requests) {
    this.requests = requests;
  }

  public int directCardRequestsSize() {
    // A null request list counts as zero requests.
    return requests != null ? requests.size() : 0;
  }

  public void setTeamId(long teamId, long sharebookId) {
    this.teamId = teamId;
    this.sharebookId = sharebookId;
  }

  public CreateCardConfirmPresenter(
          CompositeSubscription subscriptions,
          CreateCardConfirmView view,
          CardHelper cardHelper
  ) {
    super(subscriptions, view);
    this.view = view;
    this.cardHelper = cardHelper;
  }

  public void createDirectCards(boolean notifyRegistered) {
    // The helper gets a copy, so the removals made in onDirectCardsLoaded do not change the list
    // it is reading.
    Subscription subscription = subscribeCards(
            cardHelper.createDirectCards(teamId, sharebookId, new ArrayList<>(requests)),
            res -> onDirectCardsLoaded(notifyRegistered, res)
    );
    // A null subscription means the device was offline and nothing was started.
    if (subscription != null)
      subscriptions.add(subscription);
  }

  private void onDirectCardsLoaded(boolean notifyRegistered, StackRequestBundle res) {
    // Each response drops the requests it covered, so a later call sends only the remainder.
    // Matching relies on DirectCardRequest equality.
    requests.removeAll(res.getRequests());

    if (notifyRegistered) {
      List<BaseStack<?, ?>> stacks = res.getStacks();
      // Only the first created stack is reported, and only when notifyRegistered is true and the
      // bundle holds at least one stack.
      if(!stacks.isEmpty()) {
        view.onDirectRegistered(stacks.get(0));
      }
    }
  }

  private Subscription subscribeCards(Observable<StackRequestBundle> responsed, Action1<StackRequestBundle> onResponse) {
    if (!NetworkUtils.isOnline()) {
      view.showToast(R.string.alert_offline_mode);
      return null;
    }
    // Progress is reset to 0 before any response arrives.
    view.showProgress(0, false);
    return responsed.subscribe(res -> notifyResult(onResponse, res),
        err -> this.onError(err)
    );
  }

  private void notifyResult(Action1<StackRequestBundle> onResponse, StackRequestBundle res) {
    // Progress is updated before onResponse runs, so the view gets the processed count before the
    // queue shrinks.
    view.showProgress(res.sizeOfProcessedRequest(), false);
    onResponse.call(res);
  }

  private void onError(Throwable err) {
    err.printStackTrace();
    view.showToast(ErrorHandler.getMessage(err));
    view.reset();
  }

  public interface CreateCardConfirmView
          extends BasePresenter.BaseView2 {
    void showProgress(int requestCount, boolean isCardList);

    void onDirectRegistered(BaseStack<?, ?> created);

    void reset();
  }

}

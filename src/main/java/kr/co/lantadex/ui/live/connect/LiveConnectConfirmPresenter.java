/*
 * Asks LiveCandidateHelper for the number of pending live requests and reports it to the confirm
 * view. checkLiveRequestCount hides the view and adds its subscription to the shared
 * CompositeSubscription. On success the view is shown again and told whether any requests exist;
 * on error it is told there are none.
 */
package kr.co.lantadex.ui.live.connect;

import kr.co.lantadex.data.helper.stack.LiveCandidateHelper;
import kr.co.lantadex.ui.base.presenter.BasePresenter;
import rx.subscriptions.CompositeSubscription;

public class LiveConnectConfirmPresenter extends BasePresenter {

	private final LiveConnectConfirmView view;
	private final LiveCandidateHelper requestRepository;

	public LiveConnectConfirmPresenter(CompositeSubscription subscriptions, LiveConnectConfirmView view,
			LiveCandidateHelper requestRepository) {
		super(subscriptions, view);
		this.view = view;
		this.requestRepository = requestRepository;
	}

	public void checkLiveRequestCount() {
		view.offView();
		subscriptions.add(requestRepository.obtainRequests()
				.subscribe(count -> showRequestCount(count), throwable -> showRequestError(throwable)));
	}

	private void showRequestCount(Integer count) {
		view.onView();
		// Only a positive count means requests exist; zero or a negative value goes to
		// onRequestEmpty.
		if (count > 0) {
			view.onRequestExist(count);
		} else {
			view.onRequestEmpty();
		}
	}

	private void showRequestError(Throwable throwable) {
		throwable.printStackTrace();
		// An error is shown as an empty result, without the onView call that the success path
		// makes.
		view.onRequestEmpty();
	}

	public interface LiveConnectConfirmView extends BaseView2 {
		void onRequestExist(int count);
		void onRequestEmpty();
	}
}

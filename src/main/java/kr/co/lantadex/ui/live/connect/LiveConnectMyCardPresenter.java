/*
 * Runs the my-card connect screen, which has two actions: registering the user's card directly and
 * connecting to a stack by master code. Both hide the view and add their subscription to the
 * shared CompositeSubscription. On success they show the view and report the result; errors go to
 * the base fail handler through a method reference.
 */
package kr.co.lantadex.ui.live.connect;

import kr.co.lantadex.R;
import kr.co.lantadex.data.entity.card.Card;
import kr.co.lantadex.data.entity.stack.Stack;
import kr.co.lantadex.data.helper.stack.CardHelper;
import kr.co.lantadex.data.helper.stack.StackApiHelper;
import kr.co.lantadex.ui.base.presenter.BasePresenter;
import kr.co.lantadex.util.validation.NetworkUtils;
import rx.subscriptions.CompositeSubscription;

public class LiveConnectMyCardPresenter extends BasePresenter {
	private final LiveConnectMyCardView view;
	private final StackApiHelper stackRepository;
	private final CardHelper cardRepository;

	public LiveConnectMyCardPresenter(CompositeSubscription subscriptions, LiveConnectMyCardView view,
			StackApiHelper stackRepository, CardHelper cardRepository) {
		super(subscriptions, view);
		this.view = view;
		this.stackRepository = stackRepository;
		this.cardRepository = cardRepository;
	}

	public void directRegister(Card card) {
		// When offline, registration is skipped: the user sees the offline toast, and the view is
		// never hidden.
		boolean online = NetworkUtils.isOnline();
		if (!online) {
			view.showToast(R.string.alert_offline_mode);
			return;
		}
		view.offView();
		subscriptions.add(
							cardRepository.directRegister(-1L, card, true)
									.subscribe(
											registeredCard -> onCardRegistered(registeredCard),
											this::fail));
	}

	/**
	 * The registered card is not used; the view only learns that registration succeeded.
	 */
	private void onCardRegistered(Card registeredCard) {
		view.onView();
		view.onRegistered();
	}

	public void connect(String masterCode) {
		view.offView();
		// Unlike directRegister, connect does no network check before it calls the stack
		// repository.
		subscriptions.add(stackRepository.connect(masterCode)
				.subscribe(stack -> onStackConnected(stack), this::fail));
	}

	private void onStackConnected(Stack stack) {
		view.onView();
		view.onConnected(stack);
	}

	public interface LiveConnectMyCardView extends BaseView2 {
		void onRegistered();
		void onConnected(Stack stack);
	}
}

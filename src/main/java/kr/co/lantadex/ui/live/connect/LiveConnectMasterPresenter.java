/*
 * Drives the master-connect screen. It uses a handshake to check whether the user already has a
 * master stack or a pending master request, fetches an invitation by code, and connects to a
 * stack. Each public call hides the view with offView and adds its subscription to the shared
 * CompositeSubscription. Each success handler shows the view again before reporting. saveStack and
 * connect share connectWithCallback and differ only in which view callback receives the resulting
 * Stack.
 */
package kr.co.lantadex.ui.live.connect;

import kr.co.lantadex.data.entity.card.Telephone;
import kr.co.lantadex.data.entity.live.Invitation;
import kr.co.lantadex.data.entity.stack.Stack;
import kr.co.lantadex.data.helper.HandshakeHelper;
import kr.co.lantadex.data.helper.stack.StackApiHelper;
import kr.co.lantadex.data.preferences.SessionPreferences;
import kr.co.lantadex.data.repository.live.StackService;
import kr.co.lantadex.ui.base.presenter.BasePresenter;
import rx.functions.Action1;
import rx.subscriptions.CompositeSubscription;

public class LiveConnectMasterPresenter extends BasePresenter {

	private final LiveConnectMasterView view;
	private final StackApiHelper stackRepository;
	private final HandshakeHelper handshakeRepository;

	public LiveConnectMasterPresenter(CompositeSubscription subscriptions, LiveConnectMasterView view,
			StackApiHelper stackRepository, HandshakeHelper handshakeRepository) {
		super(subscriptions, view);
		this.view = view;
		this.stackRepository = stackRepository;
		this.handshakeRepository = handshakeRepository;
	}

	public void getMaster() {
		view.offView();
		subscriptions.add(handshakeRepository.handshake(false)
				.subscribe(isMaster -> checkMaster(isMaster), throwable -> handleMasterError(throwable)));
	}

	/**
	 * The isMaster value is not read. The outcome comes from StackService's static state, checked
	 * in order: a master first, then a master request card, otherwise empty.
	 */
	private void checkMaster(Boolean isMaster) {
		view.onView();
		if (StackService.hasMaster()) {
			view.onMasterExists();
		} else if (StackService.hasMasterRequestCard()) {
			view.onMasterRequestExists();
		} else {
			view.onMasterEmpty();
		}
	}

	/**
	 * A handshake error only prints the stack trace before onFail; the invitation and connect
	 * paths call fail instead.
	 */
	private void handleMasterError(Throwable throwable) {
		throwable.printStackTrace();
		view.onFail();
	}

	public void getInvitation(String invitationCode) {
		view.offView();
		subscriptions.add(stackRepository.getInvitation(invitationCode)
				.subscribe(invitation -> showInvitation(invitation), throwable -> handleInvitationError(throwable)));
	}

	private void showInvitation(Invitation invitation) {
		view.onView();
		view.onInvitationReceived(invitation, isSelfInvitation(invitation));
	}

	private void handleInvitationError(Throwable throwable) {
		fail(throwable);
		view.onFail();
	}

	/**
	 * An invitation is the user's own when the invitee card's mobile number, normalized, equals
	 * the session's normalized number. A card with no mobile number gives false.
	 */
	private boolean isSelfInvitation(Invitation invitation) {
		Telephone invitedPhone = invitation.getInviteeCard()
				.getData()
				.getMobile();
		return invitedPhone != null && SessionPreferences.USER_NORMALIZED_NUMBER().equals(invitedPhone.getNormalizedNumber());
	}

	private void handleStackSaved(Stack stack) {
		view.onStackSaved();
	}

	public void saveStack(String invitationCode) {
		connectWithCallback(invitationCode, stack -> handleStackSaved(stack));
	}

	public void connect(String invitationCode) {
		connectWithCallback(invitationCode, stack -> view.onConnected(stack));
	}

	/**
	 * Hides the view, connects with the invitation code and, on success, passes the resulting
	 * Stack to the given callback.
	 */
	private void connectWithCallback(String invitationCode, Action1<Stack> callback) {
		view.offView();
		subscriptions.add(stackRepository.connect(invitationCode)
				.subscribe(stack -> invokeCallback(callback, stack), throwable -> handleConnectError(throwable)));
	}

	/**
	 * onView runs before the callback, so the view is visible again before onStackSaved or
	 * onConnected.
	 */
	private void invokeCallback(Action1<Stack> callback, Stack stack) {
		view.onView();
		callback.call(stack);
	}

	/**
	 * Connect failures go through the base fail handling and then onFail, the same as invitation
	 * errors.
	 */
	private void handleConnectError(Throwable throwable) {
		fail(throwable);
		view.onFail();
	}

	public interface LiveConnectMasterView extends BaseView2 {

		void onMasterEmpty();

		void onMasterExists();
		void onMasterRequestExists();

		void onInvitationReceived(Invitation invitation, boolean selfInvite);
		void onStackSaved();
		void onConnected(Stack stack);
		void onFail();

	}
}

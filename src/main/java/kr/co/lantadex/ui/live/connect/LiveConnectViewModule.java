/*
 * Supplies both connect-screen views from the same InjectionFragment by casting it. The fragment
 * being injected must implement the view interface that is asked for, or the cast throws a
 * ClassCastException.
 */
package kr.co.lantadex.ui.live.connect;

import kr.co.lantadex.dagger.injection.InjectionFragment;
import kr.co.lantadex.ui.live.connect.LiveConnectConfirmPresenter.LiveConnectConfirmView;
import kr.co.lantadex.ui.live.connect.LiveConnectMyCardPresenter.LiveConnectMyCardView;

public class LiveConnectViewModule {
	public LiveConnectMyCardView provideView(InjectionFragment injectionFragment) {
		return (LiveConnectMyCardView) injectionFragment;
	}

	public LiveConnectConfirmView provideConfirmView(InjectionFragment injectionFragment) {
		return (LiveConnectConfirmView) injectionFragment;
	}

}

/*
 * Supplies the notice list view by casting the injected fragment to NoticeView.
 */
package kr.co.lantadex.ui.more.notice;

import kr.co.lantadex.dagger.injection.InjectionFragment;

public class NoticeModule {

	public NoticePresenter.NoticeView provideView(InjectionFragment fragment) {
		return (NoticePresenter.NoticeView) fragment;
	}
}

/*
 * Dagger factory for NoticeView. get asks fragmentProvider for the fragment on each call and
 * passes it to the module's provideView. The static provideView guards the result against null.
 */
package kr.co.lantadex.ui.more.notice;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kr.co.lantadex.dagger.injection.InjectionFragment;

public final class NoticeModule_ProvideViewFactory implements Factory<NoticePresenter.NoticeView> {
	private final NoticeModule module;

	private final Provider<InjectionFragment> fragmentProvider;

	public NoticeModule_ProvideViewFactory(NoticeModule module, Provider<InjectionFragment> fragmentProvider) {
		this.module = module;
		this.fragmentProvider = fragmentProvider;
	}

	@Override
	public NoticePresenter.NoticeView get() {
		// A new fragment is fetched from the provider on each get; the result is not cached.
		return provideView(module, fragmentProvider.get());
	}

	public static NoticeModule_ProvideViewFactory create(NoticeModule module,
																		 Provider<InjectionFragment> fragmentProvider) {
		return new NoticeModule_ProvideViewFactory(module, fragmentProvider);
	}

	public static NoticePresenter.NoticeView provideView(NoticeModule instance, InjectionFragment fragment) {
		// A null result throws here: casting a null fragment gives null, and
		// checkNotNullFromProvides rejects it.
		return Preconditions.checkNotNullFromProvides(instance.provideView(fragment));
	}
}

/*
 * Injects NoticeFragment's presenter and adapter for Dagger. Each field has its own provider, and
 * injectMembers fills them with one get call each.
 */
package kr.co.lantadex.ui.more.notice;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NoticeFragment_MembersInjector implements MembersInjector<NoticeFragment> {
	private final Provider<NoticePresenter> presenterProvider;

	private final Provider<NoticeAdapter> adapterProvider;

	public NoticeFragment_MembersInjector(Provider<NoticePresenter> presenterProvider, Provider<NoticeAdapter> adapterProvider) {
		this.presenterProvider = presenterProvider;
		this.adapterProvider = adapterProvider;
	}

	public static MembersInjector<NoticeFragment> create(Provider<NoticePresenter> presenterProvider,
																				 Provider<NoticeAdapter> adapterProvider) {
		return new NoticeFragment_MembersInjector(presenterProvider, adapterProvider);
	}

	@Override
	public void injectMembers(NoticeFragment instance) {
		// The presenter is set before the adapter; both writes go to package-visible fields on the
		// instance.
		injectPresenter(instance, presenterProvider.get());
		injectAdapter(instance, adapterProvider.get());
	}

	/**
	 * These static helpers set one field each, so a single dependency can be injected without
	 * building the injector.
	 */
	public static void injectPresenter(NoticeFragment instance, NoticePresenter presenter) {
		instance.presenter = presenter;
	}

	public static void injectAdapter(NoticeFragment instance, NoticeAdapter adapter) {
		instance.adapter = adapter;
	}
}

/*
 * Injects the helper field of NoticeDetailFragment for Dagger. injectMembers takes a SupportHelper
 * from the provider and writes it straight into the package-visible field.
 */
package kr.co.lantadex.ui.more.notice;

import dagger.MembersInjector;

import javax.inject.Provider;

import kr.co.lantadex.data.helper.SupportHelper;

public final class NoticeDetailFragment_MembersInjector implements MembersInjector<NoticeDetailFragment> {
	private final Provider<SupportHelper> helperProvider;

	public NoticeDetailFragment_MembersInjector(Provider<SupportHelper> helperProvider) {
		this.helperProvider = helperProvider;
	}

	public static MembersInjector<NoticeDetailFragment> create(Provider<SupportHelper> helperProvider) {
		return new NoticeDetailFragment_MembersInjector(helperProvider);
	}

	@Override
	public void injectMembers(NoticeDetailFragment instance) {
		// get is called once per injection, so the provider decides whether fragments share one
		// helper.
		injectSupportHelper(instance, helperProvider.get());
	}

	public static void injectSupportHelper(NoticeDetailFragment instance, SupportHelper helper) {
		instance.helper = helper;
	}
}

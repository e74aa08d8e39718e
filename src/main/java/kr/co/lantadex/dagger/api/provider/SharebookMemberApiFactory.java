/*
 * Provides the memo-package MemberService via TeamSharebookModule.provideSharebookMemberApi, which
 * uses RetrofitManager; TeamMemberApiFactory serves a different interface, TeamMemberService, from
 * the same module.
 */
package kr.co.lantadex.dagger.api.provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import kr.co.lantadex.data.retrofit.memo.MemberService;

public final class SharebookMemberApiFactory implements Factory<MemberService> {
	private final TeamSharebookModule module;

	public SharebookMemberApiFactory(TeamSharebookModule module) {
		this.module = module;
	}

	@Override
	public MemberService get() {
		return provideSharebookMemberApi(this.module);
	}

	public static SharebookMemberApiFactory create(TeamSharebookModule module) {
		return new SharebookMemberApiFactory(module);
	}

	/**
	 * A null from the module fails here with NullPointerException rather than later where the
	 * value is used.
	 */
	public static MemberService provideSharebookMemberApi(TeamSharebookModule instance) {
		return Preconditions.checkNotNullFromProvides(instance.provideSharebookMemberApi());
	}
}

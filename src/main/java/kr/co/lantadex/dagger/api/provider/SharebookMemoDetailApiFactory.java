/*
 * Provides TeamMemoService via TeamSharebookModule.provideSharebookMemoDetailApi, which asks
 * MainApiFactory.INSTANCE rather than RetrofitManager for the service, unlike the neighbouring
 * sharebook methods; the factory null-checks the result.
 */
package kr.co.lantadex.dagger.api.provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import kr.co.lantadex.data.retrofit.memo.TeamMemoService;

public final class SharebookMemoDetailApiFactory implements Factory<TeamMemoService> {
	private final TeamSharebookModule module;

	public SharebookMemoDetailApiFactory(TeamSharebookModule module) {
		this.module = module;
	}

	@Override
	public TeamMemoService get() {
		return provideSharebookMemoDetailApi(this.module);
	}

	public static SharebookMemoDetailApiFactory create(TeamSharebookModule module) {
		return new SharebookMemoDetailApiFactory(module);
	}

	/**
	 * Changing the module's source for TeamMemoService needs no edit here, as this method only
	 * forwards and checks.
	 */
	public static TeamMemoService provideSharebookMemoDetailApi(TeamSharebookModule instance) {
		return Preconditions.checkNotNullFromProvides(instance.provideSharebookMemoDetailApi());
	}
}

/*
 * Provides MemoService via TeamSharebookModule.provideSharebookMemoApi, a RetrofitManager lookup;
 * get() delegates to the static method, so both paths apply the same non-null check.
 */
package kr.co.lantadex.dagger.api.provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import kr.co.lantadex.data.retrofit.memo.MemoService;

public final class SharebookMemoApiFactory implements Factory<MemoService> {
	/**
	 * Any TeamSharebookModule instance works, since the module's methods read no fields.
	 */
	private final TeamSharebookModule module;

	public SharebookMemoApiFactory(TeamSharebookModule module) {
		this.module = module;
	}

	@Override
	public MemoService get() {
		return provideSharebookMemoApi(this.module);
	}

	public static SharebookMemoApiFactory create(TeamSharebookModule module) {
		return new SharebookMemoApiFactory(module);
	}

	public static MemoService provideSharebookMemoApi(TeamSharebookModule instance) {
		return Preconditions.checkNotNullFromProvides(instance.provideSharebookMemoApi());
	}
}

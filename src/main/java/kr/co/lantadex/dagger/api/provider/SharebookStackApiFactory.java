/*
 * Provides StackService via TeamSharebookModule.provideSharebookStackApi, a RetrofitManager
 * lookup; get() asks the module again on each call and throws NullPointerException on a null
 * answer.
 */
package kr.co.lantadex.dagger.api.provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import kr.co.lantadex.data.retrofit.memo.StackService;

public final class SharebookStackApiFactory implements Factory<StackService> {
	private final TeamSharebookModule module;

	public SharebookStackApiFactory(TeamSharebookModule module) {
		this.module = module;
	}

	@Override
	public StackService get() {
		return provideSharebookStackApi(this.module);
	}

	/**
	 * Equivalent to the constructor, so callers can build the factory through a static method.
	 */
	public static SharebookStackApiFactory create(TeamSharebookModule module) {
		return new SharebookStackApiFactory(module);
	}

	public static StackService provideSharebookStackApi(TeamSharebookModule instance) {
		return Preconditions.checkNotNullFromProvides(instance.provideSharebookStackApi());
	}
}

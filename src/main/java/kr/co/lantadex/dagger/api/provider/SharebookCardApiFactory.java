/*
 * Provides CardService via TeamSharebookModule.provideSharebookCardApi, a RetrofitManager lookup,
 * and turns a null from that method into a NullPointerException instead of returning it.
 */
package kr.co.lantadex.dagger.api.provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import kr.co.lantadex.data.retrofit.memo.CardService;

public final class SharebookCardApiFactory implements Factory<CardService> {
	private final TeamSharebookModule module;

	public SharebookCardApiFactory(TeamSharebookModule module) {
		this.module = module;
	}

	@Override
	public CardService get() {
		return provideSharebookCardApi(this.module);
	}

	public static SharebookCardApiFactory create(TeamSharebookModule module) {
		return new SharebookCardApiFactory(module);
	}

	/**
	 * Static form of get() that takes the module explicitly; get() passes its stored module here.
	 */
	public static CardService provideSharebookCardApi(TeamSharebookModule instance) {
		return Preconditions.checkNotNullFromProvides(instance.provideSharebookCardApi());
	}
}

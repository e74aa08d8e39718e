/*
 * Provides BookService from TeamSharebookModule.provideSharebookApi, which looks it up through
 * RetrofitManager; get() re-invokes the module each time and rejects a null result.
 */
package kr.co.lantadex.dagger.api.provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import kr.co.lantadex.data.retrofit.memo.BookService;

public final class SharebookApiFactory implements Factory<BookService> {
	/**
	 * Fixed at construction; every get() goes through this one module.
	 */
	private final TeamSharebookModule module;

	public SharebookApiFactory(TeamSharebookModule module) {
		this.module = module;
	}

	@Override
	public BookService get() {
		return provideSharebookApi(this.module);
	}

	public static SharebookApiFactory create(TeamSharebookModule module) {
		return new SharebookApiFactory(module);
	}

	public static BookService provideSharebookApi(TeamSharebookModule instance) {
		return Preconditions.checkNotNullFromProvides(instance.provideSharebookApi());
	}
}

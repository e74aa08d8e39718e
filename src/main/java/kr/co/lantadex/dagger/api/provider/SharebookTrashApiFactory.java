/*
 * Provides TrashedCardService via TeamSharebookModule.provideSharebookTrashApi, which obtains it
 * from RetrofitManager; the factory stores only the module and null-checks each value it hands
 * out.
 */
package kr.co.lantadex.dagger.api.provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import kr.co.lantadex.data.retrofit.memo.TrashedCardService;

public final class SharebookTrashApiFactory implements Factory<TrashedCardService> {
	private final TeamSharebookModule module;

	public SharebookTrashApiFactory(TeamSharebookModule module) {
		this.module = module;
	}

	@Override
	public TrashedCardService get() {
		return provideSharebookTrashApi(this.module);
	}

	public static SharebookTrashApiFactory create(TeamSharebookModule module) {
		return new SharebookTrashApiFactory(module);
	}

	/**
	 * Callable directly with a module when no Factory object is needed; get() routes through it.
	 */
	public static TrashedCardService provideSharebookTrashApi(TeamSharebookModule instance) {
		return Preconditions.checkNotNullFromProvides(instance.provideSharebookTrashApi());
	}
}

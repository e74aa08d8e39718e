/*
 * Provides GroupService via TeamSharebookModule.provideSharebookGroupApi; this is the memo-package
 * GroupService, separate from the GroupApi that GroupApiFactory serves from ApiModule.
 */
package kr.co.lantadex.dagger.api.provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import kr.co.lantadex.data.retrofit.memo.GroupService;

public final class SharebookGroupApiFactory implements Factory<GroupService> {
	private final TeamSharebookModule module;

	public SharebookGroupApiFactory(TeamSharebookModule module) {
		this.module = module;
	}

	@Override
	public GroupService get() {
		// Each call reaches the module, so no instance is held between calls.
		return provideSharebookGroupApi(this.module);
	}

	public static SharebookGroupApiFactory create(TeamSharebookModule module) {
		return new SharebookGroupApiFactory(module);
	}

	public static GroupService provideSharebookGroupApi(TeamSharebookModule instance) {
		return Preconditions.checkNotNullFromProvides(instance.provideSharebookGroupApi());
	}
}

/*
 * Provides ContractService via TeamSharebookModule.provideTeamContractApi, a RetrofitManager
 * lookup, and fails fast with NullPointerException when that lookup returns null.
 */
package kr.co.lantadex.dagger.api.provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import kr.co.lantadex.data.retrofit.guidemail.ContractService;

public final class TeamContractApiFactory implements Factory<ContractService> {
	private final TeamSharebookModule module;

	public TeamContractApiFactory(TeamSharebookModule module) {
		this.module = module;
	}

	@Override
	public ContractService get() {
		// No value is stored; the module is asked on each get(), so the result follows whatever
		// RetrofitManager returns at that time.
		return provideTeamContractApi(this.module);
	}

	public static TeamContractApiFactory create(TeamSharebookModule module) {
		return new TeamContractApiFactory(module);
	}

	public static ContractService provideTeamContractApi(TeamSharebookModule instance) {
		return Preconditions.checkNotNullFromProvides(instance.provideTeamContractApi());
	}
}

/*
 * Supplies a ContractHelper by taking a ContractService from its provider and passing it to
 * SharebookTeamHelperModule.provideTeamContractHelper. get repeats this on each call. The static
 * methods let callers build the factory, or call the module without an instance.
 */
package kr.co.lantadex.dagger.provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import kr.co.lantadex.data.helper.guidemail.ContractHelper;
import kr.co.lantadex.data.retrofit.guidemail.ContractService;

public final class TeamContractHelperFactory implements Factory<ContractHelper> {
    private final SharebookTeamHelperModule module;

    private final Provider<ContractService> provider;

    public TeamContractHelperFactory(SharebookTeamHelperModule module,
                                     Provider<ContractService> provider) {
        this.module = module;
        this.provider = provider;
    }

    /**
     * The ContractService is requested fresh from the provider on every call.
     */
    @Override
    public ContractHelper get() {
        return provideTeamContractHelper(module, provider.get());
    }

    public static TeamContractHelperFactory create(SharebookTeamHelperModule module,
                                                   Provider<ContractService> provider) {
        return new TeamContractHelperFactory(module, provider);
    }

    /**
     * A null ContractHelper from the module is rejected with a NullPointerException.
     */
    public static ContractHelper provideTeamContractHelper(SharebookTeamHelperModule instance,
                                                           ContractService provider) {
        return Preconditions.checkNotNullFromProvides(instance.provideTeamContractHelper(provider));
    }
}

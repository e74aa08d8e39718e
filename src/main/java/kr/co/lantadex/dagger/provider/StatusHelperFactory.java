/*
 * Dagger factory for HandshakeHelper: get() pulls a StatusApi, MasterCardHelper, StackMaterializer
 * and RequestCardMapper from their providers, left to right, and passes them to
 * HelperModule.provideStatusHelper. The constructor only stores the providers, so none is resolved
 * until get(), and since nothing is cached each get() goes back to the module.
 */
package kr.co.lantadex.dagger.provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import kr.co.lantadex.data.helper.HandshakeHelper;
import kr.co.lantadex.data.helper.MasterCardHelper;
import kr.co.lantadex.data.mapper.request.RequestCardMapper;
import kr.co.lantadex.data.mapper.stack.StackMaterializer;
import kr.co.lantadex.data.retrofit.service.StatusApi;

/**
 * Builds HandshakeHelper through HelperModule.provideStatusHelper from four injected
 * collaborators.
 */
public final class StatusHelperFactory implements Factory<HandshakeHelper> {
    private final HelperModule module;
    private final Provider<MasterCardHelper> secondProvider;
    private final Provider<StackMaterializer> thirdProvider;
    private final Provider<RequestCardMapper> fourthProvider;
    /**
     * First constructor argument and first one resolved, although declared last among the fields.
     */
    private final Provider<StatusApi> provider;

    public StatusHelperFactory(HelperModule helperModule, Provider<StatusApi> provider, Provider<MasterCardHelper> secondProvider, Provider<StackMaterializer> thirdProvider, Provider<RequestCardMapper> fourthProvider) {
        this.module = helperModule;
        this.provider = provider;
        this.secondProvider = secondProvider;
        this.thirdProvider = thirdProvider;
        this.fourthProvider = fourthProvider;
    }

    @Override
    public HandshakeHelper get() {
        // If any provider throws, the providers to its right are never asked and the module is not
        // called.
        return provideStatusHelper(this.module, this.provider.get(), this.secondProvider.get(), this.thirdProvider.get(), this.fourthProvider.get());
    }

    public static StatusHelperFactory create(HelperModule helperModule, Provider<StatusApi> provider, Provider<MasterCardHelper> secondProvider, Provider<StackMaterializer> thirdProvider, Provider<RequestCardMapper> fourthProvider) {
        return new StatusHelperFactory(helperModule, provider, secondProvider, thirdProvider, fourthProvider);
    }

    /**
     * The parameters cardFactory and idFactory receive the StackMaterializer and
     * RequestCardMapper; a null module result throws NullPointerException.
     */
    public static HandshakeHelper provideStatusHelper(HelperModule instance, StatusApi cardApi, MasterCardHelper masterCardHelper, StackMaterializer cardFactory, RequestCardMapper idFactory) {
        return Preconditions.checkNotNullFromProvides(instance.provideStatusHelper(cardApi, masterCardHelper, cardFactory, idFactory));
    }
}

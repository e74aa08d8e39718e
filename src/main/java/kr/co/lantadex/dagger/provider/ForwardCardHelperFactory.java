/*
 * Dagger factory for ForwardCardHelper: get() resolves a CardForwardApi, CardMapper,
 * ForwardCardMapper and StackApiHelper from their providers, in that order, and passes them to
 * provideForwardCardHelper, whose result must be non-null. Providers are stored at construction
 * and queried only in get(), so each call pulls collaborators according to their own bindings.
 */
package kr.co.lantadex.dagger.provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import kr.co.lantadex.data.helper.stack.ForwardCardHelper;
import kr.co.lantadex.data.helper.stack.StackApiHelper;
import kr.co.lantadex.data.mapper.telephone.CardMapper;
import kr.co.lantadex.data.mapper.telephone.ForwardCardMapper;
import kr.co.lantadex.data.retrofit.service.CardForwardApi;

/**
 * Built through CardHelperModule, not HelperModule, with four providers.
 */
public final class ForwardCardHelperFactory implements Factory<ForwardCardHelper> {
    private final CardHelperModule module;
    private final Provider<CardMapper> secondProvider;
    private final Provider<ForwardCardMapper> thirdProvider;
    private final Provider<StackApiHelper> fourthProvider;
    /**
     * The primary provider is declared last among the fields but is the first constructor argument
     * and the first one resolved in get().
     */
    private final Provider<CardForwardApi> provider;

    public ForwardCardHelperFactory(CardHelperModule helperModule, Provider<CardForwardApi> provider, Provider<CardMapper> secondProvider, Provider<ForwardCardMapper> thirdProvider, Provider<StackApiHelper> fourthProvider) {
        this.module = helperModule;
        this.provider = provider;
        this.secondProvider = secondProvider;
        this.thirdProvider = thirdProvider;
        this.fourthProvider = fourthProvider;
    }

    @Override
    public ForwardCardHelper get() {
        // Java evaluates arguments left to right, so the API is fetched before the mappers and the
        // stack helper; if one provider throws, the later ones are not called and the module is
        // never reached.
        return provideForwardCardHelper(this.module, this.provider.get(), this.secondProvider.get(), this.thirdProvider.get(), this.fourthProvider.get());
    }

    public static ForwardCardHelperFactory create(CardHelperModule helperModule, Provider<CardForwardApi> provider, Provider<CardMapper> secondProvider, Provider<ForwardCardMapper> thirdProvider, Provider<StackApiHelper> fourthProvider) {
        return new ForwardCardHelperFactory(helperModule, provider, secondProvider, thirdProvider, fourthProvider);
    }

    /**
     * A null from the module becomes a NullPointerException here.
     */
    public static ForwardCardHelper provideForwardCardHelper(CardHelperModule instance, CardForwardApi cardForwardApi, CardMapper cardMapper, ForwardCardMapper forwardCardMapper, StackApiHelper cardApiHelper) {
        return Preconditions.checkNotNullFromProvides(instance.provideForwardCardHelper(cardForwardApi, cardMapper, forwardCardMapper, cardApiHelper));
    }
}

/*
 * On each get, pulls a StackApiHelper and a RequestCardApiHelper from their providers and passes
 * both to CardHelperModule.provideMasterCardHelper. The factory holds only the module and the two
 * providers, so it keeps no state of its own between calls.
 */
package kr.co.lantadex.dagger.provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import kr.co.lantadex.data.helper.MasterCardHelper;
import kr.co.lantadex.data.helper.stack.RequestCardApiHelper;
import kr.co.lantadex.data.helper.stack.StackApiHelper;

/**
 * Supplies MasterCardHelper from CardHelperModule with a StackApiHelper and a RequestCardApiHelper.
 * The field named cardProvider holds the RequestCardApiHelper.
 */
public final class MasterCardHelperFactory implements Factory<MasterCardHelper> {
    private final CardHelperModule module;

    /**
     * Supplies the StackApiHelper, the first argument to the module method; the same type also
     * feeds LiveHelperFactory, MemoHelperFactory and UserHelperFactory.
     */
    private final Provider<StackApiHelper> helperProvider;

    private final Provider<RequestCardApiHelper> cardProvider;

    public MasterCardHelperFactory(CardHelperModule module,
                                   Provider<StackApiHelper> helperProvider, Provider<RequestCardApiHelper> cardProvider) {
        this.module = module;
        this.helperProvider = helperProvider;
        this.cardProvider = cardProvider;
    }

    /**
     * The provider calls run in argument order, StackApiHelper first, on every invocation.
     */
    @Override
    public MasterCardHelper get() {
        return provideMasterCardHelper(module, helperProvider.get(), cardProvider.get());
    }

    public static MasterCardHelperFactory create(CardHelperModule module,
                                                 Provider<StackApiHelper> helperProvider, Provider<RequestCardApiHelper> cardProvider) {
        return new MasterCardHelperFactory(module, helperProvider, cardProvider);
    }

    /**
     * Passes StackApiHelper first, then RequestCardApiHelper; a null result throws a
     * NullPointerException.
     */
    public static MasterCardHelper provideMasterCardHelper(CardHelperModule instance,
                                                           StackApiHelper helperProvider, RequestCardApiHelper cardProvider) {
        return Preconditions
                .checkNotNullFromProvides(instance.provideMasterCardHelper(helperProvider, cardProvider));
    }
}

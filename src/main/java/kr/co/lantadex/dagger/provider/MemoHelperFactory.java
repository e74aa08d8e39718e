/*
 * Builds the helper on each get by drawing every dependency from its own provider and passing them
 * to CardHelperModule.provideMemoHelper. create builds the factory, and the static
 * provideMemoHelper gives the same construction without a factory instance.
 */
package kr.co.lantadex.dagger.provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import kr.co.lantadex.data.helper.stack.MemoHelper;
import kr.co.lantadex.data.helper.stack.StackApiHelper;
import kr.co.lantadex.data.mapper.stack.MemoMaterializer;
import kr.co.lantadex.data.retrofit.service.StackMemoApi;

/**
 * Supplies MemoHelper from CardHelperModule with a StackMemoApi, a MemoMaterializer and a
 * StackApiHelper. The field named mapperProvider holds the MemoMaterializer.
 */
public final class MemoHelperFactory implements Factory<MemoHelper> {
    private final CardHelperModule module;

    /**
     * Supplies the StackMemoApi, which the module receives first.
     */
    private final Provider<StackMemoApi> apiProvider;

    private final Provider<MemoMaterializer> mapperProvider;

    /**
     * Supplies the StackApiHelper, which the module receives last.
     */
    private final Provider<StackApiHelper> helperProvider;

    public MemoHelperFactory(CardHelperModule module, Provider<StackMemoApi> apiProvider,
                             Provider<MemoMaterializer> mapperProvider, Provider<StackApiHelper> helperProvider) {
        this.module = module;
        this.apiProvider = apiProvider;
        this.mapperProvider = mapperProvider;
        this.helperProvider = helperProvider;
    }

    /**
     * All three providers are asked on every call, in the order StackMemoApi, MemoMaterializer,
     * StackApiHelper; if one throws, the later ones are not asked.
     */
    @Override
    public MemoHelper get() {
        return provideMemoHelper(module, apiProvider.get(), mapperProvider.get(), helperProvider.get());
    }

    public static MemoHelperFactory create(CardHelperModule module, Provider<StackMemoApi> apiProvider,
                                           Provider<MemoMaterializer> mapperProvider, Provider<StackApiHelper> helperProvider) {
        return new MemoHelperFactory(module, apiProvider, mapperProvider, helperProvider);
    }

    /**
     * Wraps the module call so that a null MemoHelper becomes a NullPointerException rather than
     * an injected null.
     */
    public static MemoHelper provideMemoHelper(CardHelperModule instance, StackMemoApi apiProvider,
                                               MemoMaterializer mapperProvider, StackApiHelper helperProvider) {
        return Preconditions
                .checkNotNullFromProvides(instance.provideMemoHelper(apiProvider, mapperProvider, helperProvider));
    }
}

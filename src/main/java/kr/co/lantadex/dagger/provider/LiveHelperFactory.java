/*
 * Builds the helper anew on every get by fetching each dependency and calling
 * CardHelperModule.provideLiveHelper. The static create and provideLiveHelper mirror the
 * constructor and get for callers that hold a module but no factory.
 */
package kr.co.lantadex.dagger.provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import kr.co.lantadex.data.helper.stack.LiveCandidateHelper;
import kr.co.lantadex.data.helper.stack.StackApiHelper;
import kr.co.lantadex.data.mapper.candidate.CandidateMapper;
import kr.co.lantadex.data.retrofit.service.LiveApi;

/**
 * Supplies LiveCandidateHelper from CardHelperModule using three inputs. The field named userProvider
 * carries the LiveApi.
 */
public final class LiveHelperFactory implements Factory<LiveCandidateHelper> {
    private final CardHelperModule module;

    private final Provider<LiveApi> userProvider;

    /**
     * Supplies the CandidateMapper, which the module receives as its second argument.
     */
    private final Provider<CandidateMapper> mapperProvider;

    /**
     * Supplies the StackApiHelper. MemoHelperFactory, MasterCardHelperFactory and
     * UserHelperFactory request the same type, so the scope of its binding decides whether these
     * helpers share one instance.
     */
    private final Provider<StackApiHelper> helperProvider;

    public LiveHelperFactory(CardHelperModule module, Provider<LiveApi> userProvider,
                             Provider<CandidateMapper> mapperProvider, Provider<StackApiHelper> helperProvider) {
        this.module = module;
        this.userProvider = userProvider;
        this.mapperProvider = mapperProvider;
        this.helperProvider = helperProvider;
    }

    /**
     * Fetches the arguments in the order LiveApi, CandidateMapper, StackApiHelper on each call,
     * with no caching in this factory.
     */
    @Override
    public LiveCandidateHelper get() {
        return provideLiveHelper(module, userProvider.get(), mapperProvider.get(),
                helperProvider.get());
    }

    public static LiveHelperFactory create(CardHelperModule module, Provider<LiveApi> userProvider,
                                           Provider<CandidateMapper> mapperProvider, Provider<StackApiHelper> helperProvider) {
        return new LiveHelperFactory(module, userProvider, mapperProvider, helperProvider);
    }

    /**
     * A null return from the module throws a NullPointerException here.
     */
    public static LiveCandidateHelper provideLiveHelper(CardHelperModule instance, LiveApi liveApi,
                                                        CandidateMapper candidateMapper, StackApiHelper stackApiHelper) {
        return Preconditions.checkNotNullFromProvides(
                instance.provideLiveHelper(liveApi, candidateMapper, stackApiHelper));
    }
}

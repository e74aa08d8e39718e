/*
 * Assembles a StackApiHelper for injection by resolving three Providers and passing their values
 * to CardHelperModule.provideStackHelper. Each get() calls retrofitProvider, cacheProvider and
 * databaseProvider in that order, then the static provideStackHelper runs the module method and
 * null-checks its result. Nothing is kept between calls, so reuse depends on the module and the
 * providers.
 */
package kr.co.lantadex.dagger.provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import kr.co.lantadex.data.helper.stack.StackApiHelper;
import kr.co.lantadex.data.mapper.InvitationMapper;
import kr.co.lantadex.data.mapper.stack.StackMaterializer;
import kr.co.lantadex.data.retrofit.service.StackApi;

/**
 * Builds a StackApiHelper through CardHelperModule from three dependencies: a StackApi, a
 * StackMaterializer and an InvitationMapper.
 */
public final class StackHelperFactory implements Factory<StackApiHelper> {
  private final CardHelperModule module;

  private final Provider<StackApi> retrofitProvider;

  /**
   * Supplies the StackMaterializer, the module method's second argument.
   */
  private final Provider<StackMaterializer> cacheProvider;

  /**
   * Supplies the InvitationMapper, the module method's third argument.
   */
  private final Provider<InvitationMapper> databaseProvider;

  public StackHelperFactory(CardHelperModule module, Provider<StackApi> retrofitProvider,
      Provider<StackMaterializer> cacheProvider, Provider<InvitationMapper> databaseProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
    this.cacheProvider = cacheProvider;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public StackApiHelper get() {
    // The three lookups run left to right before the module is called, so a failing provider stops
    // the later ones from being queried.
    return provideStackHelper(module, retrofitProvider.get(), cacheProvider.get(), databaseProvider.get());
  }

  public static StackHelperFactory create(CardHelperModule module,
      Provider<StackApi> retrofitProvider, Provider<StackMaterializer> cacheProvider,
      Provider<InvitationMapper> databaseProvider) {
    return new StackHelperFactory(module, retrofitProvider, cacheProvider, databaseProvider);
  }

  public static StackApiHelper provideStackHelper(CardHelperModule instance,
      StackApi retrofitProvider, StackMaterializer cacheProvider, InvitationMapper databaseProvider) {
    return Preconditions.checkNotNullFromProvides(instance.provideStackHelper(retrofitProvider, cacheProvider, databaseProvider));
  }
}

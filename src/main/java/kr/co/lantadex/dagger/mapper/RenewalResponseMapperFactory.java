/*
 * Supplies a RenewalResponseMapper on demand by getting a StackMaterializer from its provider and
 * passing it to the module's provideRenewalResponseMapper. The instance path and the static path
 * share that one construction step. If the module returns null, an exception is thrown instead of
 * passing the null on.
 */
package kr.co.lantadex.dagger.mapper;

import dagger.internal.Preconditions;
import kr.co.lantadex.data.mapper.stack.RenewalResponseMapper;
import kr.co.lantadex.data.mapper.stack.StackMaterializer;

public final class RenewalResponseMapperFactory implements dagger.internal.Factory<RenewalResponseMapper> {
  private final RenewalResponseMapperModule module;

  private final javax.inject.Provider<StackMaterializer> responseEntityProvider;

  public RenewalResponseMapperFactory(RenewalResponseMapperModule module,
      javax.inject.Provider<StackMaterializer> responseEntityProvider) {
    this.module = module;
    this.responseEntityProvider = responseEntityProvider;
  }

  /**
   * Resolves the materializer on every call, so each get() goes through the provider and the
   * module method again; this class caches nothing.
   */
  @Override
  public RenewalResponseMapper get() {
    return provideRenewalResponseMapper(module, responseEntityProvider.get());
  }

  public static RenewalResponseMapperFactory create(RenewalResponseMapperModule module,
      javax.inject.Provider<StackMaterializer> responseEntityProvider) {
    return new RenewalResponseMapperFactory(module, responseEntityProvider);
  }

  public static RenewalResponseMapper provideRenewalResponseMapper(RenewalResponseMapperModule module,
      StackMaterializer stackMaterializer) {
    return Preconditions.checkNotNullFromProvides(module.provideRenewalResponseMapper(stackMaterializer));
  }
}

/*
 * Provides GatheringMemberMapper instances by resolving a StackMaterializer from its provider and
 * handing it to GatheringMemberMapperModule.provideGatheringMemberMapper. The provider is queried
 * on every get(), and the result passes through Dagger's Preconditions, so a null from the module
 * becomes a NullPointerException. The static create and provideGatheringMemberMapper methods
 * expose the same steps without needing a factory instance.
 */
package kr.co.lantadex.dagger.mapper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import kr.co.lantadex.data.mapper.gathering.GatheringMemberMapper;
import kr.co.lantadex.data.mapper.stack.StackMaterializer;

public final class GatheringMemberMapperFactory
    implements Factory<GatheringMemberMapper> {
  private final GatheringMemberMapperModule module;

  private final Provider<StackMaterializer> stackMapperProvider;

  public GatheringMemberMapperFactory(
      GatheringMemberMapperModule module,
      Provider<StackMaterializer> stackMapperProvider) {
    this.module = module;
    this.stackMapperProvider = stackMapperProvider;
  }

  @Override
  public GatheringMemberMapper get() {
    return provideGatheringMemberMapper(module, stackMapperProvider.get());
  }

  public static GatheringMemberMapperFactory create(
      GatheringMemberMapperModule module,
      Provider<StackMaterializer> stackMapperProvider) {
    return new GatheringMemberMapperFactory(module, stackMapperProvider);
  }

  public static GatheringMemberMapper provideGatheringMemberMapper(
      GatheringMemberMapperModule instance, StackMaterializer stackMapper) {
    return Preconditions.checkNotNullFromProvides(instance.provideGatheringMemberMapper(stackMapper));
  }
}

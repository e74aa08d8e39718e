/*
 * Produces TeamUserMapper instances by resolving a StackMaterializer and a TelephoneMapper from
 * their providers and handing both to TeamUserMapperModule. The module constructs a new
 * TeamUserMapper each time, so every get() yields a distinct object. Whether the two collaborators
 * are shared depends on the providers given to create or the constructor. The static
 * provideTeamUserMapper wraps the module call in Dagger's null check, so a null from the module
 * surfaces as a NullPointerException instead of reaching consumers.
 */
package kr.co.lantadex.dagger.mapper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import kr.co.lantadex.data.mapper.TeamUserMapper;
import kr.co.lantadex.data.mapper.telephone.TelephoneMapper;
import kr.co.lantadex.data.mapper.stack.StackMaterializer;

public final class TeamUserMapperFactory implements Factory<TeamUserMapper> {
  private final TeamUserMapperModule module;

  private final Provider<StackMaterializer> stackMapperProvider;

  private final Provider<TelephoneMapper> telephoneMapperProvider;

  public TeamUserMapperFactory(
      TeamUserMapperModule module,
      Provider<StackMaterializer> stackMapperProvider,
      Provider<TelephoneMapper> telephoneMapperProvider) {
    this.module = module;
    this.stackMapperProvider = stackMapperProvider;
    this.telephoneMapperProvider = telephoneMapperProvider;
  }

  @Override
  public TeamUserMapper get() {
    return provideTeamUserMapper(
        module, stackMapperProvider.get(), telephoneMapperProvider.get());
  }

  public static TeamUserMapperFactory create(
      TeamUserMapperModule module,
      Provider<StackMaterializer> stackMapperProvider,
      Provider<TelephoneMapper> telephoneMapperProvider) {
    return new TeamUserMapperFactory(module, stackMapperProvider, telephoneMapperProvider);
  }

  public static TeamUserMapper provideTeamUserMapper(
      TeamUserMapperModule instance,
      StackMaterializer stackMapper,
      TelephoneMapper telephoneMapper) {
    return Preconditions.checkNotNullFromProvides(
        instance.provideTeamUserMapper(stackMapper, telephoneMapper));
  }
}

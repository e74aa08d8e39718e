/*
 * Yields a SharebookMemberMapper by fetching a TeamUserMapper from its provider and passing it to
 * MapperModule.provideSharebookMemberMapper, which wraps it in a new mapper.
 */
package kr.co.lantadex.dagger.mapper;

import dagger.internal.Preconditions;
import kr.co.lantadex.data.mapper.TeamUserMapper;
import kr.co.lantadex.data.mapper.sharebook.SharebookMemberMapper;

public final class SharebookMemberMapperFactory implements dagger.internal.Factory<SharebookMemberMapper> {
  private final MapperModule module;

  private final javax.inject.Provider<TeamUserMapper> memberEntityProvider;

  public SharebookMemberMapperFactory(MapperModule module,
      javax.inject.Provider<TeamUserMapper> memberEntityProvider) {
    this.module = module;
    this.memberEntityProvider = memberEntityProvider;
  }

  /**
   * Queries the provider on every call, so whether the TeamUserMapper is shared across calls
   * depends on how that provider is scoped.
   */
  @Override
  public SharebookMemberMapper get() {
    return provideSharebookMemberMapper(module, memberEntityProvider.get());
  }

  public static SharebookMemberMapperFactory create(MapperModule module,
      javax.inject.Provider<TeamUserMapper> memberEntityProvider) {
    return new SharebookMemberMapperFactory(module, memberEntityProvider);
  }

  /**
   * Rejects a null return from the module with an exception, so get() never yields null.
   */
  public static SharebookMemberMapper provideSharebookMemberMapper(MapperModule module,
      TeamUserMapper member) {
    return Preconditions.checkNotNullFromProvides(module.provideSharebookMemberMapper(member));
  }
}

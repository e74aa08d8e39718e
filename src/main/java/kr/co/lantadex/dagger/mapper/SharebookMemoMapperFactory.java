/*
 * Returns a new SharebookMemoMapper on each get() through MapperModule.provideSharebookMemoMapper,
 * which takes no inputs, so the factory keeps only the module.
 */
package kr.co.lantadex.dagger.mapper;

import dagger.internal.Preconditions;
import kr.co.lantadex.data.mapper.sharebook.SharebookMemoMapper;

public final class SharebookMemoMapperFactory implements dagger.internal.Factory<SharebookMemoMapper> {
  private final MapperModule module;

  public SharebookMemoMapperFactory(MapperModule module) {
    this.module = module;
  }

  @Override
  public SharebookMemoMapper get() {
    return provideSharebookMemoMapper(module);
  }

  public static SharebookMemoMapperFactory create(MapperModule module) {
    return new SharebookMemoMapperFactory(module);
  }

  /**
   * If the module returns null, this throws instead of returning it.
   */
  public static SharebookMemoMapper provideSharebookMemoMapper(MapperModule module) {
    return Preconditions.checkNotNullFromProvides(module.provideSharebookMemoMapper());
  }
}

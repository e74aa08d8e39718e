/*
 * Produces ImageMapper instances through CardMapperModule.provideImageMapper, which takes no
 * dependencies and builds a new mapper on each call. The static provider method adds Dagger's null
 * check, throwing a NullPointerException on a null result.
 */
package kr.co.lantadex.dagger.mapper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import kr.co.lantadex.data.mapper.telephone.ImageMapper;

public final class ImageMapperFactory implements Factory<ImageMapper> {
  private final CardMapperModule module;

  public ImageMapperFactory(CardMapperModule module) {
    this.module = module;
  }

  @Override
  public ImageMapper get() {
    return provideImageMapper(module);
  }

  public static ImageMapperFactory create(CardMapperModule module) {
    return new ImageMapperFactory(module);
  }

  public static ImageMapper provideImageMapper(CardMapperModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideImageMapper());
  }
}

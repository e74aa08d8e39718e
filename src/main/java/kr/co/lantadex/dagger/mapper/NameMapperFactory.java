/*
 * Produces NameMapper instances by calling CardMapperModule.provideNameMapper, which takes no
 * arguments and builds a new mapper each time, so get() never returns a cached object. Dagger's
 * Preconditions turns a null module result into a NullPointerException.
 */
package kr.co.lantadex.dagger.mapper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import kr.co.lantadex.data.mapper.telephone.NameMapper;

public final class NameMapperFactory implements Factory<NameMapper> {
  private final CardMapperModule module;

  public NameMapperFactory(CardMapperModule module) {
    this.module = module;
  }

  @Override
  public NameMapper get() {
    return provideNameMapper(module);
  }

  public static NameMapperFactory create(CardMapperModule module) {
    return new NameMapperFactory(module);
  }

  public static NameMapper provideNameMapper(CardMapperModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideNameMapper());
  }
}

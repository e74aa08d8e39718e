/*
 * Yields TelephoneMapper instances through CardMapperModule.provideTelephoneMapper, which takes
 * nothing and constructs a new mapper per call. The static provider method passes the result
 * through Dagger's null check, so get() returns non-null or throws a NullPointerException.
 */
package kr.co.lantadex.dagger.mapper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import kr.co.lantadex.data.mapper.telephone.TelephoneMapper;

public final class TelephoneMapperFactory implements Factory<TelephoneMapper> {
  private final CardMapperModule module;

  public TelephoneMapperFactory(CardMapperModule module) {
    this.module = module;
  }

  @Override
  public TelephoneMapper get() {
    return provideTelephoneMapper(module);
  }

  public static TelephoneMapperFactory create(CardMapperModule module) {
    return new TelephoneMapperFactory(module);
  }

  public static TelephoneMapper provideTelephoneMapper(CardMapperModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideTelephoneMapper());
  }
}

/*
 * Produces AddressMapper instances by calling CardMapperModule.provideAddressMapper, which
 * constructs a new mapper each time, so repeated get() calls never return the same object. That
 * module method has no dependencies, so the factory holds only the module.
 */
package kr.co.lantadex.dagger.mapper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import kr.co.lantadex.data.mapper.telephone.AddressMapper;

public final class AddressMapperFactory implements Factory<AddressMapper> {
  private final CardMapperModule module;

  public AddressMapperFactory(CardMapperModule module) {
    this.module = module;
  }

  @Override
  public AddressMapper get() {
    return provideAddressMapper(module);
  }

  public static AddressMapperFactory create(CardMapperModule module) {
    return new AddressMapperFactory(module);
  }

  public static AddressMapper provideAddressMapper(CardMapperModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideAddressMapper());
  }
}

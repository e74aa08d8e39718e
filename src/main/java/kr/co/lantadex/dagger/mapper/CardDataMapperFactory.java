/*
 * Assembles CardDataMapper instances through CardMapperModule from a NameMapper, an AddressMapper
 * and a TelephoneMapper. The three providers are stored unchanged and queried anew on every get(),
 * and the module constructs a fresh CardDataMapper each time. The static create and
 * provideCardDataMapper methods expose the same path without a factory object. Dagger's
 * Preconditions turns a null module result into a NullPointerException.
 */
package kr.co.lantadex.dagger.mapper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import kr.co.lantadex.data.mapper.telephone.AddressMapper;
import kr.co.lantadex.data.mapper.telephone.CardDataMapper;
import kr.co.lantadex.data.mapper.telephone.NameMapper;
import kr.co.lantadex.data.mapper.telephone.TelephoneMapper;

public final class CardDataMapperFactory implements Factory<CardDataMapper> {
  private final CardMapperModule module;

  private final Provider<NameMapper> nameMapperProvider;

  private final Provider<AddressMapper> addressMapperProvider;

  private final Provider<TelephoneMapper> telephoneMapperProvider;

  public CardDataMapperFactory(
      CardMapperModule module,
      Provider<NameMapper> nameMapperProvider,
      Provider<AddressMapper> addressMapperProvider,
      Provider<TelephoneMapper> telephoneMapperProvider) {
    this.module = module;
    this.nameMapperProvider = nameMapperProvider;
    this.addressMapperProvider = addressMapperProvider;
    this.telephoneMapperProvider = telephoneMapperProvider;
  }

  @Override
  public CardDataMapper get() {
    // Java evaluates arguments left to right, so the name, address and telephone providers are
    // queried in that order. If one provider throws, the later ones never run and no
    // CardDataMapper is built.
    return provideCardDataMapper(
        module,
        nameMapperProvider.get(),
        addressMapperProvider.get(),
        telephoneMapperProvider.get());
  }

  public static CardDataMapperFactory create(
      CardMapperModule module,
      Provider<NameMapper> nameMapperProvider,
      Provider<AddressMapper> addressMapperProvider,
      Provider<TelephoneMapper> telephoneMapperProvider) {
    return new CardDataMapperFactory(
        module, nameMapperProvider, addressMapperProvider, telephoneMapperProvider);
  }

  public static CardDataMapper provideCardDataMapper(
      CardMapperModule instance,
      NameMapper nameMapper,
      AddressMapper addressMapper,
      TelephoneMapper telephoneMapper) {
    return Preconditions.checkNotNullFromProvides(
        instance.provideCardDataMapper(nameMapper, addressMapper, telephoneMapper));
  }
}

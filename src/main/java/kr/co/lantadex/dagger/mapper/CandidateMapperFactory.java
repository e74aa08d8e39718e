/*
 * Provides CandidateMapper instances that CardMapperModule builds around a NameMapper. get() first
 * resolves the NameMapper from its provider and then calls the static provideCandidateMapper. That
 * method constructs a new CandidateMapper and throws a NullPointerException through Dagger's
 * Preconditions if the module returns null. Whether the NameMapper is shared with other mappers
 * depends on the provider supplied.
 */
package kr.co.lantadex.dagger.mapper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import kr.co.lantadex.data.mapper.candidate.CandidateMapper;
import kr.co.lantadex.data.mapper.telephone.NameMapper;

public final class CandidateMapperFactory implements Factory<CandidateMapper> {
  private final CardMapperModule module;

  private final Provider<NameMapper> nameMapperProvider;

  public CandidateMapperFactory(
      CardMapperModule module, Provider<NameMapper> nameMapperProvider) {
    this.module = module;
    this.nameMapperProvider = nameMapperProvider;
  }

  @Override
  public CandidateMapper get() {
    return provideCandidateMapper(module, nameMapperProvider.get());
  }

  public static CandidateMapperFactory create(
      CardMapperModule module, Provider<NameMapper> nameMapperProvider) {
    return new CandidateMapperFactory(module, nameMapperProvider);
  }

  public static CandidateMapper provideCandidateMapper(
      CardMapperModule instance, NameMapper nameMapper) {
    return Preconditions.checkNotNullFromProvides(instance.provideCandidateMapper(nameMapper));
  }
}

/*
 * Produces SearchLogMapper instances by fetching a NameMapper from its provider and passing it to
 * HelperMapperModule, which wraps it in a new SearchLogMapper each time. The static
 * provideSearchLogMapper applies Dagger's null check to the module's result, so get() either
 * returns a mapper or throws a NullPointerException. The factory caches no instance.
 */
package kr.co.lantadex.dagger.mapper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import kr.co.lantadex.data.mapper.telephone.NameMapper;
import kr.co.lantadex.data.mapper.searchlog.SearchLogMapper;

public final class SearchLogMapperFactory implements Factory<SearchLogMapper> {
  private final HelperMapperModule module;

  private final Provider<NameMapper> nameMapperProvider;

  public SearchLogMapperFactory(
      HelperMapperModule module, Provider<NameMapper> nameMapperProvider) {
    this.module = module;
    this.nameMapperProvider = nameMapperProvider;
  }

  @Override
  public SearchLogMapper get() {
    return provideSearchLogMapper(module, nameMapperProvider.get());
  }

  public static SearchLogMapperFactory create(
      HelperMapperModule module, Provider<NameMapper> nameMapperProvider) {
    return new SearchLogMapperFactory(module, nameMapperProvider);
  }

  public static SearchLogMapper provideSearchLogMapper(
      HelperMapperModule instance, NameMapper nameMapper) {
    return Preconditions.checkNotNullFromProvides(instance.provideSearchLogMapper(nameMapper));
  }
}

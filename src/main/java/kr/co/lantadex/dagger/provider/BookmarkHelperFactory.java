/*
 * Supplies a CareerRepository to the dependency graph by asking CareerModule.provideBookmarkHelper
 * to wrap a StarredJobPostingApi. get() pulls the API from its Provider on each call, then hands
 * both to the static provideBookmarkHelper, which also rejects a null result.
 */
package kr.co.lantadex.dagger.provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import kr.co.lantadex.data.helper.career.CareerRepository;
import kr.co.lantadex.data.retrofit.service.career.StarredJobPostingApi;

public final class BookmarkHelperFactory implements Factory<CareerRepository> {
  private final CareerModule module;

  private final Provider<StarredJobPostingApi> provider;

  public BookmarkHelperFactory(CareerModule module, Provider<StarredJobPostingApi> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public CareerRepository get() {
    // Nothing is cached here, so each call queries the provider and the module again.
    return provideBookmarkHelper(module, provider.get());
  }

  public static BookmarkHelperFactory create(CareerModule module,
      Provider<StarredJobPostingApi> provider) {
    return new BookmarkHelperFactory(module, provider);
  }

  public static CareerRepository provideBookmarkHelper(CareerModule instance,
      StarredJobPostingApi retrofitBookmarkHelper) {
    return Preconditions.checkNotNullFromProvides(instance.provideBookmarkHelper(retrofitBookmarkHelper));
  }
}

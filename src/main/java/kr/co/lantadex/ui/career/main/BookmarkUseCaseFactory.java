/*
 * Produces a ToggleBookmarkUseCase on each get by taking a ToggleBookmarkImpl from its provider
 * and passing it to CareerModule.provideBookmarkUseCase. The static create and provide methods let
 * callers build the factory or run the provision without an instance.
 */
package kr.co.lantadex.ui.career.main;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kr.co.lantadex.domain.usecase.bookmark.ToggleBookmarkImpl;
import kr.co.lantadex.domain.usecase.bookmark.ToggleBookmarkUseCase;

public final class BookmarkUseCaseFactory implements Factory<ToggleBookmarkUseCase> {
  private final CareerModule module;

  private final Provider<ToggleBookmarkImpl> useCaseProvider;

  public BookmarkUseCaseFactory(CareerModule module,
      Provider<ToggleBookmarkImpl> useCaseProvider) {
    this.module = module;
    this.useCaseProvider = useCaseProvider;
  }

  @Override
  public ToggleBookmarkUseCase get() {
    return provideBookmarkUseCase(module, useCaseProvider.get());
  }

  public static BookmarkUseCaseFactory create(CareerModule module,
      Provider<ToggleBookmarkImpl> useCaseProvider) {
    return new BookmarkUseCaseFactory(module, useCaseProvider);
  }

  public static ToggleBookmarkUseCase provideBookmarkUseCase(CareerModule module,
      ToggleBookmarkImpl bookmarkInteractor) {
    // A null from the module method fails here instead of reaching the code that receives it.
    return Preconditions.checkNotNullFromProvides(module.provideBookmarkUseCase(bookmarkInteractor));
  }
}

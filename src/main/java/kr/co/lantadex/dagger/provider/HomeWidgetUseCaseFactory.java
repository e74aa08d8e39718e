/*
 * Supplies a GetHomeWidgetsUseCase on demand. It fetches a HomeRepository and a SchedulerProvider
 * from their providers at call time and passes them to
 * HomeUseCaseModule.provideGetHomeWidgetUseCase, then rejects a null result.
 */
package kr.co.lantadex.dagger.provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import kr.co.lantadex.data.repository.home.HomeRepository;
import kr.co.lantadex.domain.usecase.home.GetHomeWidgetsUseCase;
import kr.co.lantadex.util.scheduler.SchedulerProvider;

/**
 * 홈 위젯을 불러오는 Use case 를 만든다.
 */
public final class HomeWidgetUseCaseFactory implements Factory<GetHomeWidgetsUseCase> {
  private final HomeUseCaseModule module;
  /**
   * Held as providers, so the repository and scheduler are looked up only when get() runs, not
   * when the factory is built.
   */
  private final Provider<HomeRepository> repo;
  private final Provider<SchedulerProvider> scheduler;

  public HomeWidgetUseCaseFactory(
      final HomeUseCaseModule module,
      final Provider<HomeRepository> repo,
      final Provider<SchedulerProvider> scheduler
  ) {
    this.module = module;
    this.repo = repo;
    this.scheduler = scheduler;
  }

  @Override
  public GetHomeWidgetsUseCase get() {
    return provideGetHomeWidgetUseCase(module, repo.get(), scheduler.get());
  }

  public static HomeWidgetUseCaseFactory create(
      final HomeUseCaseModule module,
      final Provider<HomeRepository> repo,
      final Provider<SchedulerProvider> scheduler
  ) {
    return new HomeWidgetUseCaseFactory(module, repo, scheduler);
  }

  public static GetHomeWidgetsUseCase provideGetHomeWidgetUseCase(
      final HomeUseCaseModule module,
      final HomeRepository repo,
      final SchedulerProvider scheduler
  ) {
    // checkNotNullFromProvides throws NullPointerException if the module method returns null, so
    // callers never receive a null use case.
    return Preconditions.checkNotNullFromProvides(module.provideGetHomeWidgetUseCase(repo, scheduler));
  }
}

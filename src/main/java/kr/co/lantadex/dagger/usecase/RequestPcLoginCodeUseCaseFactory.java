/*
 * Creates a PcLoginUseCase by fetching a PcLoginCodeRepository from loginCodeProvider and passing
 * it to UseCaseModule.provideRequestPcLoginCodeUseCase. get() and the static method share that
 * single step, so both reject a null use case in the same way.
 */
package kr.co.lantadex.dagger.usecase;

import com.lantadex.domain.pclogin.PcLoginUseCase;
import com.lantadex.domain.repository.certification.PcLoginCodeRepository;
import dagger.internal.Preconditions;

public final class RequestPcLoginCodeUseCaseFactory implements dagger.internal.Factory<PcLoginUseCase> {
  private final UseCaseModule module;

  private final javax.inject.Provider<PcLoginCodeRepository> loginCodeProvider;

  public RequestPcLoginCodeUseCaseFactory(UseCaseModule module,
      javax.inject.Provider<PcLoginCodeRepository> loginCodeProvider) {
    this.module = module;
    this.loginCodeProvider = loginCodeProvider;
  }

  /**
   * Each call asks the provider for the repository before the module runs; any reuse of the
   * repository depends on that provider.
   */
  @Override
  public PcLoginUseCase get() {
    return provideRequestPcLoginCodeUseCase(module, loginCodeProvider.get());
  }

  public static RequestPcLoginCodeUseCaseFactory create(UseCaseModule module,
      javax.inject.Provider<PcLoginCodeRepository> loginCodeProvider) {
    return new RequestPcLoginCodeUseCaseFactory(module, loginCodeProvider);
  }

  public static PcLoginUseCase provideRequestPcLoginCodeUseCase(UseCaseModule module,
      PcLoginCodeRepository dataSource) {
    return Preconditions.checkNotNullFromProvides(module.provideRequestPcLoginCodeUseCase(dataSource));
  }
}

/*
 * Supplies FindCandidateStacks from the StackUseCaseModule instance given at construction. It
 * takes no Provider, since the module method needs no arguments, and every get() call simply asks
 * the module again.
 */
package kr.co.lantadex.di.usecase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import kr.co.lantadex.domain.usecase.stack.FindCandidateStacks;

public final class GetLiveCandidateStacksUseCaseFactory implements Factory<FindCandidateStacks> {
  private final StackUseCaseModule moduleInstance;

  public GetLiveCandidateStacksUseCaseFactory(StackUseCaseModule moduleInstance) {
    this.moduleInstance = moduleInstance;
  }

  @Override
  public FindCandidateStacks get() {
    return provideGetLiveCandidateStacksUseCase(moduleInstance);
  }

  public static GetLiveCandidateStacksUseCaseFactory create(StackUseCaseModule moduleInstance) {
    return new GetLiveCandidateStacksUseCaseFactory(moduleInstance);
  }

  public static FindCandidateStacks provideGetLiveCandidateStacksUseCase(
      StackUseCaseModule moduleInstance) {
    // Throws NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(moduleInstance.provideGetLiveCandidateStacksUseCase());
  }
}

/*
 * Supplies InviteStacks by resolving a SchedulerProvider and a StackApiHelper from their
 * providers. It passes both, with the StackUseCaseModule instance fixed at construction, to
 * provideInviteStacksUseCase. The providers are stored in scheduler-then-helper order, and create,
 * the constructor, get and the static provide method all keep that order.
 */
package kr.co.lantadex.di.usecase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import kr.co.lantadex.data.helper.stack.StackApiHelper;
import kr.co.lantadex.domain.usecase.stack.InviteStacks;
import kr.co.lantadex.util.scheduler.SchedulerProvider;

public final class InviteStacksUseCaseFactory implements Factory<InviteStacks> {
  private final StackUseCaseModule moduleInstance;

  private final Provider<SchedulerProvider> utilProvider;

  private final Provider<StackApiHelper> helperProvider;

  public InviteStacksUseCaseFactory(StackUseCaseModule moduleInstance,
      Provider<SchedulerProvider> utilProvider, Provider<StackApiHelper> helperProvider) {
    this.moduleInstance = moduleInstance;
    this.utilProvider = utilProvider;
    this.helperProvider = helperProvider;
  }

  @Override
  public InviteStacks get() {
    // Arguments are evaluated left to right, so the scheduler provider is resolved before the API
    // helper.
    return provideInviteStacksUseCase(moduleInstance, utilProvider.get(), helperProvider.get());
  }

  public static InviteStacksUseCaseFactory create(StackUseCaseModule moduleInstance,
      Provider<SchedulerProvider> utilProvider, Provider<StackApiHelper> helperProvider) {
    return new InviteStacksUseCaseFactory(moduleInstance, utilProvider, helperProvider);
  }

  public static InviteStacks provideInviteStacksUseCase(StackUseCaseModule moduleInstance,
      SchedulerProvider util, StackApiHelper helper) {
    // A null from the module is rejected with NullPointerException.
    return Preconditions.checkNotNullFromProvides(moduleInstance.provideInviteStacksUseCase(util, helper));
  }
}

/*
 * Dagger members injector for BaseSyncService. It sets the inherited context through
 * BaseServiceMembersInjector's static helper and then the processor. Both values are fetched from
 * their providers on every injectMembers call.
 */
package kr.co.lantadex.background.service.base;

import android.content.Context;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class BaseSyncServiceMembersInjector implements MembersInjector<BaseSyncService> {
  private final Provider<Context> contextProvider;
  private final Provider<SyncProcessor> processorProvider;

  public BaseSyncServiceMembersInjector(Provider<Context> contextProvider, Provider<SyncProcessor> processorProvider) {
    this.contextProvider = contextProvider;
    this.processorProvider = processorProvider;
  }

  public static MembersInjector<BaseSyncService> create(Provider<Context> contextProvider, Provider<SyncProcessor> processorProvider) {
      return new BaseSyncServiceMembersInjector(contextProvider, processorProvider);
  }

  @Override
  public void injectMembers(BaseSyncService instance) {
    // Reusing the base helper keeps the context assignment in one place rather than duplicating it
    // here.
    BaseServiceMembersInjector.injectContext(instance, contextProvider.get());
    injectProcessor(instance, processorProvider.get());
  }

  public static void injectProcessor(BaseSyncService instance, SyncProcessor processor) {
    // Writes straight into the protected field. onStartCommand dereferences it, so injection must
    // come before any start command.
    instance.processor = processor;
  }
}

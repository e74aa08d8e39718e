/*
 * Supplies the SyncProcessor by taking a Sync2Processor from its provider and passing it through
 * ServiceModule.provideProcessor, which returns that same object. Callers asking for SyncProcessor
 * therefore receive the instance the provider gives, checked to be non-null.
 */
package kr.co.lantadex.dagger.service;

import dagger.internal.Preconditions;
import kr.co.lantadex.background.service.base.SyncProcessor;
import kr.co.lantadex.background.service.sync2.Sync2Processor;

public final class ProcessorFactory implements dagger.internal.Factory<SyncProcessor> {
  private final ServiceModule module;

  private final javax.inject.Provider<Sync2Processor> processorEntityProvider;

  public ProcessorFactory(ServiceModule module,
      javax.inject.Provider<Sync2Processor> processorEntityProvider) {
    this.module = module;
    this.processorEntityProvider = processorEntityProvider;
  }

  /**
   * Each call asks the provider again; any sharing of the processor comes from that provider's
   * scope.
   */
  @Override
  public SyncProcessor get() {
    return provideProcessor(module, processorEntityProvider.get());
  }

  public static ProcessorFactory create(ServiceModule module,
      javax.inject.Provider<Sync2Processor> processorEntityProvider) {
    return new ProcessorFactory(module, processorEntityProvider);
  }

  public static SyncProcessor provideProcessor(ServiceModule module,
      Sync2Processor processor) {
    return Preconditions.checkNotNullFromProvides(module.provideProcessor(processor));
  }
}

/*
 * Supplies the Logger from the JobPostingSearchModule singleton; the factory holds no state, so
 * create always returns one shared instance.
 */
package kr.co.lantadex.ui.career.jobposting;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import kr.co.lantadex.data.analytics.Logger;

public final class JobPostingSearchModule_ProvideClientLoggerFactory implements Factory<Logger> {
  @Override
  public Logger get() {
    return provideClientLogger();
  }

  public static JobPostingSearchModule_ProvideClientLoggerFactory create() {
    return ClientLoggerHolder.INSTANCE;
  }

  public static Logger provideClientLogger() {
    return Preconditions.checkNotNullFromProvides(JobPostingSearchModule.INSTANCE.provideClientLogger());
  }

  /**
   * Holder idiom: the instance is built when this nested class is first loaded, which class
   * initialization makes thread-safe without locking.
   */
  private static final class ClientLoggerHolder {
    private static final JobPostingSearchModule_ProvideClientLoggerFactory INSTANCE = new JobPostingSearchModule_ProvideClientLoggerFactory();
  }
}

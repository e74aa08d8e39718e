/*
 * Adapts SignupLoggerModule's logger method to Dagger's Factory contract, so a Logger can be
 * requested through get() with its tag and debug flag resolved from their providers at that
 * moment.
 */
package kr.co.lantadex.ui.onboarding.signup.method;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import kr.co.lantadex.data.analytics.Logger;

public final class SignupMethodLoggerFactory implements Factory<Logger> {
  private final SignupLoggerModule module;

  private final Provider<String> tag;

  private final Provider<Boolean> debug;

  public SignupMethodLoggerFactory(SignupLoggerModule module, Provider<String> tag,
      Provider<Boolean> debug) {
    this.module = module;
    this.tag = tag;
    this.debug = debug;
  }

  @Override
  public Logger get() {
    // Both providers are read on every call and nothing is cached here, so each get() asks the
    // module again with the values current at that time.
    return provideLogger(module, tag.get(), debug.get());
  }

  public static SignupMethodLoggerFactory create(SignupLoggerModule module, Provider<String> tag,
      Provider<Boolean> debug) {
    return new SignupMethodLoggerFactory(module, tag, debug);
  }

  public static Logger provideLogger(SignupLoggerModule instance, String tag, boolean debug) {
    // A null from the module becomes a NullPointerException here instead of being returned to the
    // caller.
    return Preconditions.checkNotNullFromProvides(instance.provideLogger(tag, debug));
  }
}

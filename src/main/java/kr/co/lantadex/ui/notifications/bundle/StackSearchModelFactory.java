/*
 * Supplies a new StackSearchModel from NotificationBundleModule.provideStackSearchModel to
 * dependency injection, either through the factory's get() or through the static proxy.
 */
package kr.co.lantadex.ui.notifications.bundle;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import kr.co.lantadex.data.entity.model.StackSearchModel;

public final class StackSearchModelFactory implements Factory<StackSearchModel> {
  private final NotificationBundleModule module;

  public StackSearchModelFactory(NotificationBundleModule module) {
    this.module = module;
  }

  @Override
  public StackSearchModel get() {
    // provideStackSearchModel builds a new model sorted by first_name on every call, so unless
    // this binding is scoped, each get() returns a separate instance.
    return Preconditions.checkNotNullFromProvides(module.provideStackSearchModel());
  }

  public static StackSearchModelFactory create(NotificationBundleModule module) {
    return new StackSearchModelFactory(module);
  }

  /**
   * A static method proxy for {@link NotificationBundleModule#provideStackSearchModel()}.
   */
  public static StackSearchModel provideStackSearchModel(NotificationBundleModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideStackSearchModel());
  }
}

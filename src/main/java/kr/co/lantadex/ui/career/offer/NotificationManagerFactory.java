/*
 * Supplies a NotificationManagerCompat by passing a Context to
 * JobOfferDetailModule.provideNotificationManagerCompat. The Context is fetched from a Provider on
 * each get call.
 */
package kr.co.lantadex.ui.career.offer;

import android.content.Context;

import androidx.core.app.NotificationManagerCompat;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class NotificationManagerFactory implements Factory<NotificationManagerCompat> {
  private final JobOfferDetailModule module;

  private final Provider<Context> contextProvider;

  public NotificationManagerFactory(JobOfferDetailModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public NotificationManagerCompat get() {
    return provideNotificationManagerCompat(module, contextProvider.get());
  }

  public static NotificationManagerFactory create(JobOfferDetailModule module,
      Provider<Context> contextProvider) {
    return new NotificationManagerFactory(module, contextProvider);
  }

  /**
   * Static entry for callers that already hold the module and Context. checkNotNullFromProvides
   * turns a null result into a NullPointerException, so this path never hands out a null
   * notification manager.
   */
  public static NotificationManagerCompat provideNotificationManagerCompat(
      JobOfferDetailModule instance, Context context) {
    return Preconditions.checkNotNullFromProvides(instance.provideNotificationManagerCompat(context));
  }
}

/*
 * Provides the ViewModel class-name string as a dependency. create() returns one shared instance,
 * built lazily on first use through the holder class, and get() returns the null-checked name.
 */
package kr.co.lantadex.ui.master;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ViewModelNameFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static ViewModelNameFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(ViewModelNames.ViewModelNameHolder.provide());
  }

  /**
   * The JVM initialises this holder only when create() first reads it, which gives lazy,
   * thread-safe creation without locking.
   */
  private static final class InstanceHolder {
    private static final ViewModelNameFactory INSTANCE = new ViewModelNameFactory();
  }
}

/*
 * Sets up dependency injection for the main activity. The constructor registers a
 * context-available listener. When the activity first gets a context, that listener calls inject,
 * which gets the component from the lazily created activity component manager, casts it to
 * MainActivityInjector and hands the activity to it. The component manager is built once under a
 * lock. The default ViewModel factory is wrapped so view models can also come from the component.
 */
package kr.co.lantadex.ui.main;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

import kr.co.lantadex.ui.base.activity.BaseActivity;

abstract class MainActivityBase extends BaseActivity implements GeneratedComponentManagerHolder {
  MainActivityBase() {
    // Registering in the constructor means the listener is in place before the activity ever
    // receives its context.
    addInjectionListener();
  }

  private void addInjectionListener() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        MainActivityBase.this.inject();
      }
    });
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  protected ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  /**
   * Volatile, so a manager published by one thread is seen fully built by others that skip the
   * lock.
   */
  private volatile ActivityComponentManager managerInstance;
  private final Object componentLock = new Object();

  @Override
  public final ActivityComponentManager componentManager() {
    if (managerInstance == null) {
      synchronized (componentLock) {
        // Second null check under componentLock: two threads racing past the first check still
        // create only one manager.
        if (managerInstance == null) {
          managerInstance = createComponentManager();
        }
      }
    }
    return managerInstance;
  }

  // Injects the activity's members only once.
  protected void inject() {
    // The flag stops a repeated context-available callback from injecting again and overwriting
    // fields already set.
    if (!injected) {
      injected = true;
      ((MainActivityInjector) generatedComponent()).injectMainActivity((MainActivity) UnsafeCasts.unsafeCast(this));
    }
  }

  private boolean injected = false;

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getActivityFactory(
        this, super.getDefaultViewModelProviderFactory());
  }
}

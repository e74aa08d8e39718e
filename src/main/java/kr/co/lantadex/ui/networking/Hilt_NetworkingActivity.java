/*
 * Base activity that lazily creates one ActivityComponentManager per instance and uses it to
 * inject the NetworkingActivity subclass once a context becomes available. The constructor
 * registers a context listener. When that listener fires, injectIfNeeded casts the component to
 * NetworkingActivityInjector and injects once, guarded by a flag. The default ViewModel factory is
 * also routed through Hilt's activity factory.
 */
package kr.co.lantadex.ui.networking;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;

public abstract class Hilt_NetworkingActivity extends AppCompatActivity implements GeneratedComponentManager {
  /**
   * Declared volatile so the double-checked locking in activityComponentManager publishes a fully
   * built manager to other threads.
   */
  private volatile ActivityComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  /**
   * The flag is set before the inject call, so a later listener callback or a direct call does
   * nothing, even if injection threw.
   */
  private boolean injected = false;

  public GeneratedComponentManager<?> componentManager() {
    return this.activityComponentManager();
  }

  Hilt_NetworkingActivity() {
    this.registerContextListener();
  }

  private void registerContextListener() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        injectIfNeeded();
      }
    });
  }

  @Override
  public final Object generatedComponent() {
    return this.activityComponentManager().generatedComponent();
  }

  protected ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  public final ActivityComponentManager activityComponentManager() {
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  protected void injectIfNeeded() {
    if (!injected) {
      injected = true;
      ((NetworkingActivityInjector) this.generatedComponent()).injectNetworkingActivity(UnsafeCasts.<NetworkingActivity>unsafeCast(this));
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getActivityFactory(this,
        super.getDefaultViewModelProviderFactory());
  }
}

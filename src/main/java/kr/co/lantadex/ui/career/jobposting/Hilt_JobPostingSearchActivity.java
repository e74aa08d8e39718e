/*
 * Abstract base that performs Hilt injection for JobPostingSearchActivity. The constructor
 * registers a context-available listener whose callback, setupViews, injects the activity once
 * through the component returned by generatedComponent. componentManagerLazy builds that
 * component's manager on first use. The default ViewModel factory is also routed through Hilt.
 */
package kr.co.lantadex.ui.career.jobposting;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

import kr.co.lantadex.ui.base.activity.BaseActivity;

public abstract class Hilt_JobPostingSearchActivity extends BaseActivity implements GeneratedComponentManagerHolder {
  /**
   * Volatile so the unlocked first read in componentManagerLazy sees a fully built manager
   * published by another thread.
   */
  private volatile ActivityComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  /**
   * Guards setupViews so a repeated callback does not inject a second time.
   */
  private boolean injected = false;

  public GeneratedComponentManager<?> componentManager() {
    return componentManagerLazy();
  }

  Hilt_JobPostingSearchActivity() {
    // Registering here, before any lifecycle callback, means the listener is in place when the
    // context first becomes available.
    setupToolbar();
  }

  private void setupToolbar() {
    // Members are injected as soon as the activity's context becomes available.
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        setupViews();
      }
    }
    );
  }

  @Override
  public final Object generatedComponent() {
    return componentManagerLazy().generatedComponent();
  }

  protected ActivityComponentManager initState() {
    return new ActivityComponentManager(this);
  }

  public final ActivityComponentManager componentManagerLazy() {
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = initState();
        }
      }
    }
    return componentManager;
  }

  protected void setupViews() {
    if (!injected) {
      injected = true;
      ((JobPostingSearchActivityComponent) generatedComponent()).injectJobPostingSearchActivity(
      (JobPostingSearchActivity) UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getActivityFactory(
        this,
        super.getDefaultViewModelProviderFactory());
  }
}

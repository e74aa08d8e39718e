/*
 * Base activity that builds a per-activity dependency component and injects the subclass once a
 * Context exists. The constructor registers a context-available listener that calls setupViews.
 * setupViews casts the component from getComponentManager to CommunityPostCreateActivityInjector
 * and injects this activity, at most once per instance. The component manager is created lazily
 * under a lock. The default ViewModel factory is wrapped so view models can be resolved through
 * the same component.
 */
package kr.co.lantadex.ui.community.post.create;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

import kr.co.lantadex.ui.base.activity.BaseActivity;

public abstract class Hilt_CommunityPostCreateActivity extends BaseActivity
    implements GeneratedComponentManagerHolder {
  /**
   * Volatile, so a manager written inside the lock is visible to threads that read it without
   * taking the lock.
   */
  private volatile ActivityComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  /**
   *
   * Activity의 ComponentManager를 반환한다.
   */
  @Override
  public GeneratedComponentManager<?> componentManager() {
    return getComponentManager();
  }

  Hilt_CommunityPostCreateActivity() {
    super();
    // Only a listener is registered here. Injection waits until a Context is available, because
    // the component cannot be built in the constructor.
    setupToolbar();
  }

  // Injects members once a context is available.
  private void setupToolbar() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        setupViews();
      }
    });
  }

  /**
   *
   * ComponentManager에서 Activity 컴포넌트를 구성하고 해당 컴포넌트를 반환한다.
   */
  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }

  protected ActivityComponentManager initState2() {
    return new ActivityComponentManager(this);
  }

  public final ActivityComponentManager getComponentManager() {
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          // The second null check inside the lock stops two first callers that race from each
          // building their own manager.
          componentManager = initState2();
        }
      }
    }
    return componentManager;
  }

  protected void setupViews() {
    if (!injected) {
      // The flag is set before the injector call, so a repeated setupViews call during or after
      // injection does nothing.
      injected = true;
      // Inject members through the generated component.
      ((CommunityPostCreateActivityInjector) generatedComponent()).injectCommunityPostCreateActivity(UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }
}

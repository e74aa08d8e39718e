/*
 * Connects the job-category filter fragment to Hilt. The attach callbacks wrap the host context
 * once and, on the first attach, pass the fragment to JobCategoryFilterInjector on the component
 * from a lazily created FragmentComponentManager. The same wrapper then backs getContext,
 * inflation uses a wrapped inflater, and the ViewModel factory goes through Hilt's fragment
 * defaults. Attach has to precede injection, since the component and wrapper come from the
 * attached host.
 */
package kr.co.lantadex.ui.career.jobposting.filter.jobcategory;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_JobPostingJobCategoryFilterFragment extends Fragment implements GeneratedComponentManagerHolder {
  private ContextWrapper contextWrapper;

  /**
   * Volatile, so a thread that reads it outside the lock sees a fully built manager.
   */
  private volatile FragmentComponentManager componentManagerInstance;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  public GeneratedComponentManager<?> componentManager() {
    return getComponentManager();
  }

  Hilt_JobPostingJobCategoryFilterFragment() {}

  @Override
  public void onAttach(Context context) {
    // With an Activity host, this super call already runs onAttach(Activity) below, so wrapping
    // and injection are finished before the next two lines.
    super.onAttach(context);
    ensureContextWrapper();
    inject();
  }

  @Override
  @SuppressWarnings("deprecation")
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrappedActivity = contextWrapper;
    // A second attach to a different activity fails here. With no wrapper yet, the check passes.
    Preconditions.checkState(wrappedActivity == null || FragmentComponentManager.findActivity(wrappedActivity) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not"
            + " be retained.");
    ensureContextWrapper();
    inject();
  }

  private void ensureContextWrapper() {
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
    }
  }

  @Override
  public Context getContext() {
    // Null only before the first attach; once built, the wrapper is returned even after a detach.
    if (super.getContext() == null && contextWrapper == null) {
      return null;
    }
    ensureContextWrapper();
    return contextWrapper;
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    return LayoutInflater.from(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }

  protected FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  public final FragmentComponentManager getComponentManager() {
    // Double-checked locking: the inner test keeps two racing threads from creating separate
    // managers.
    if (componentManagerInstance == null) {
      synchronized (componentManagerLock) {
        if (componentManagerInstance == null) {
          componentManagerInstance = createComponentManager();
        }
      }
    }
    return componentManagerInstance;
  }

  // Injects the fragment only once, on the first attach.
  protected void inject() {
    if (!injected) {
      // Setting the flag before injecting means the onAttach(Context) path that follows
      // onAttach(Activity) skips injection.
      injected = true;
      ((JobCategoryFilterInjector) generatedComponent())
          .injectJobPostingJobCategoryFilterFragment(UnsafeCasts.<JobPostingJobCategoryFilterFragment>unsafeCast(this));
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }
}

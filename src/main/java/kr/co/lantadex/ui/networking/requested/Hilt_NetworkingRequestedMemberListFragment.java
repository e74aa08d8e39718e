/*
 * Base fragment that links a fragment to a Hilt component. On attach it wraps the host context,
 * lazily creates one FragmentComponentManager, and injects the
 * NetworkingRequestedMemberListFragment subclass through the component cast to
 * RequestedMemberListFragmentInjector. The wrapper is built in both onAttach overloads before
 * inject runs. After that, getContext and onGetLayoutInflater supply contexts bound to this
 * fragment, and the ViewModel factory comes from DefaultViewModelFactories on top of the default
 * factory.
 */
package kr.co.lantadex.ui.networking.requested;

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

public abstract class Hilt_NetworkingRequestedMemberListFragment extends Fragment implements GeneratedComponentManagerHolder {
    private ContextWrapper contextWrapper;
    /**
     * Set once while holding componentManagerLock and read without it; volatile ensures the
     * unlocked read sees a complete manager.
     */
    private volatile FragmentComponentManager cachedComponentManager;
    private final Object componentManagerLock = new Object();
    /**
     * Prevents a second injection when attach is called more than once.
     */
    private boolean injected = false;

    @Override
    public GeneratedComponentManager<?> componentManager() {
        return getOrCreateComponentManager();
    }

    Hilt_NetworkingRequestedMemberListFragment() {
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        inject();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.contextWrapper;
        // A null wrapper means a first attach and always passes. After that, the activity found
        // from the wrapper must equal the passed activity, or this throws.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        inject();
    }

    private void ensureContextWrapper() {
        if (this.contextWrapper == null) {
            this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
        }
    }

    @Override
    public Context getContext() {
        // Before attach there is no base context and no wrapper, so this returns null instead of
        // wrapping null.
        if (super.getContext() == null && this.contextWrapper == null) {
            return null;
        }
        ensureContextWrapper();
        return this.contextWrapper;
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        // Each call wraps a fresh inflater from super, with nothing cached, binding inflated
        // views' context to this fragment.
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(super.onGetLayoutInflater(bundle), this));
    }

    @Override
    public final Object generatedComponent() {
        return getOrCreateComponentManager().generatedComponent();
    }

    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    /**
     * Double-checked locking: the first check avoids the lock once set, and the second check,
     * under the lock, stops two racing threads from both creating a manager.
     */
    public final FragmentComponentManager getOrCreateComponentManager() {
        if (this.cachedComponentManager == null) {
            synchronized (this.componentManagerLock) {
                if (this.cachedComponentManager == null) {
                    this.cachedComponentManager = createComponentManager();
                }
            }
        }
        return this.cachedComponentManager;
    }

    protected void inject() {
        if (!this.injected) {
            // Because the flag is set before the call, a failed injection is not retried on a
            // later attach.
            this.injected = true;
            ((RequestedMemberListFragmentInjector) generatedComponent()).injectNetworkingRequestedMemberListFragment((NetworkingRequestedMemberListFragment) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hands the superclass's default factory to DefaultViewModelFactories and returns the
        // resulting factory for this fragment's ViewModels.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}

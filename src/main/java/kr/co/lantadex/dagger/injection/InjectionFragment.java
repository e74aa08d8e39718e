/*
 * In onCreate, a fragment is injected first by its host activity's injector, then by a fragment
 * injector that the application's factory makes for it. The casts require the host to be an
 * InjectionActivity in an InjectionApplication.
 */
package kr.co.lantadex.dagger.injection;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

public abstract class InjectionFragment extends Fragment {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Inject with the activity injector, then with the fragment injector
        ((InjectionActivity) getActivity()).inject(this);
        injectFragment();
    }

    private void injectFragment() {
        InjectionApplication app = (InjectionApplication) getActivity().getApplication();
        app.getInjectorCreator().makeFragmentInjector(this).inject(this);
    }
}

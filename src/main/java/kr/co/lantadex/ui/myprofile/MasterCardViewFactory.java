/*
 * Supplies the MasterCardPresenter2 view by passing the current InjectionFragment to
 * MasterCardModule. get() resolves the fragment on each call and delegates to the static
 * provideMasterCardView. That method throws if the module returns null instead of injecting it.
 */
package kr.co.lantadex.ui.myprofile;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import kr.co.lantadex.dagger.injection.InjectionFragment;
import kr.co.lantadex.ui.myprofile.mastercard.MasterCardPresenter2;

public final class MasterCardViewFactory implements Factory<MasterCardPresenter2.View2> {
    private final MasterCardModule module;

    private final Provider<InjectionFragment> fragmentProvider;

    public MasterCardViewFactory(MasterCardModule module,
            Provider<InjectionFragment> fragmentProvider) {
        this.module = module;
        this.fragmentProvider = fragmentProvider;
    }

    @Override
    public MasterCardPresenter2.View2 get() {
        // Nothing is cached, so each call produces whatever the module returns at that moment.
        return provideMasterCardView(module, fragmentProvider.get());
    }

    public static MasterCardViewFactory create(MasterCardModule module,
            Provider<InjectionFragment> fragmentProvider) {
        return new MasterCardViewFactory(module, fragmentProvider);
    }

    public static MasterCardPresenter2.View2 provideMasterCardView(MasterCardModule instance,
            InjectionFragment fragment) {
        return Preconditions.checkNotNullFromProvides(instance.provideMasterCardView(fragment));
    }
}

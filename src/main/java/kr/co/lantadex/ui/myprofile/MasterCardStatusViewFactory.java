/*
 * Supplies the MasterCardStatusPresenter view by handing the current InjectionFragment to
 * MasterCardStatusModule. get() fetches the fragment from its provider every time and calls the
 * static provideMasterCardStatusView. That method checks the result for null, so a module that
 * returns null fails during injection.
 */
package kr.co.lantadex.ui.myprofile;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import kr.co.lantadex.dagger.injection.InjectionFragment;
import kr.co.lantadex.ui.myprofile.mastercard.MasterCardStatusPresenter;

public final class MasterCardStatusViewFactory implements Factory<MasterCardStatusPresenter.MasterCardView> {
    private final MasterCardStatusModule module;

    private final Provider<InjectionFragment> fragmentProvider;

    public MasterCardStatusViewFactory(MasterCardStatusModule module,
                                       Provider<InjectionFragment> fragmentProvider) {
        this.module = module;
        this.fragmentProvider = fragmentProvider;
    }

    @Override
    public MasterCardStatusPresenter.MasterCardView get() {
        // The view type here is MasterCardStatusPresenter's MasterCardView, a different interface
        // from the one with the same simple name in MasterCardPresenter.
        return provideMasterCardStatusView(module, fragmentProvider.get());
    }

    public static MasterCardStatusViewFactory create(MasterCardStatusModule module,
                                                     Provider<InjectionFragment> fragmentProvider) {
        return new MasterCardStatusViewFactory(module, fragmentProvider);
    }

    public static MasterCardStatusPresenter.MasterCardView provideMasterCardStatusView(MasterCardStatusModule instance,
                                                   InjectionFragment fragment) {
        return Preconditions.checkNotNullFromProvides(instance.provideMasterCardStatusView(fragment));
    }
}

/*
 * Provides a SettingsPresenter.SettingsView by passing the BaseDialog from a provider to
 * DialogModule.provideSettingsView. get resolves the dialog and hands it, with the stored module,
 * to the static helper.
 */
package kr.co.lantadex.dagger.factory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

import kr.co.lantadex.ui.base.BaseDialog;
import kr.co.lantadex.ui.settings.SettingsPresenter;

public final class SettingsViewFactory implements Factory<SettingsPresenter.SettingsView> {

    private final DialogModule module;
    private final Provider<BaseDialog> dialogProvider;

    public SettingsViewFactory(final DialogModule module, final Provider<BaseDialog> provider) {
        this.module = module;
        this.dialogProvider = provider;
    }

    @Override
    public SettingsPresenter.SettingsView get() {
        // The dialog is fetched anew on each call.
        return provideSettingsView(this.module, this.dialogProvider.get());
    }

    public static SettingsViewFactory create(final DialogModule module, final Provider<BaseDialog> provider) {
        return new SettingsViewFactory(module, provider);
    }

    /**
     * Usable without a factory instance. It throws NullPointerException if the module returns
     * null.
     */
    public static SettingsPresenter.SettingsView provideSettingsView(final DialogModule module, final BaseDialog dialog) {
        return Preconditions.checkNotNullFromProvides(module.provideSettingsView(dialog));
    }
}

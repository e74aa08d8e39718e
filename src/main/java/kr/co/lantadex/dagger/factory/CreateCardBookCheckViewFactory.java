/*
 * Turns the BaseDialog from a provider into a TeambookCardPresenter.CardView through
 * DialogModule.provideCreateCardBookCheckView. get fetches the dialog each time and defers to the
 * static helper, which also lets callers supply a dialog directly.
 */
package kr.co.lantadex.dagger.factory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

import kr.co.lantadex.ui.base.BaseDialog;
import kr.co.lantadex.ui.teams.teambook.card.TeambookCardPresenter;

public final class CreateCardBookCheckViewFactory implements Factory<TeambookCardPresenter.CardView> {

    private final DialogModule module;
    private final Provider<BaseDialog> dialogProvider;

    public CreateCardBookCheckViewFactory(final DialogModule module, final Provider<BaseDialog> provider) {
        this.module = module;
        this.dialogProvider = provider;
    }

    @Override
    public TeambookCardPresenter.CardView get() {
        return provideCreateCardBookCheckView(this.module, this.dialogProvider.get());
    }

    public static CreateCardBookCheckViewFactory create(final DialogModule module, final Provider<BaseDialog> provider) {
        return new CreateCardBookCheckViewFactory(module, provider);
    }

    /**
     * checkNotNullFromProvides throws NullPointerException if the module yields null, so a null
     * view never reaches the injection site.
     */
    public static TeambookCardPresenter.CardView provideCreateCardBookCheckView(final DialogModule module, final BaseDialog dialog) {
        return Preconditions.checkNotNullFromProvides(module.provideCreateCardBookCheckView(dialog));
    }
}

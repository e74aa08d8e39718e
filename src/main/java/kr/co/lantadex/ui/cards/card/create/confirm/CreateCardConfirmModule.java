/*
 * Supplies the presenter's view by casting the injecting activity. The activity must implement
 * CreateCardConfirmView, or the cast throws ClassCastException.
 */
package kr.co.lantadex.ui.cards.card.create.confirm;

import kr.co.lantadex.dagger.injection.InjectionActivity;

public class CreateCardConfirmModule {

    public CreateCardConfirmPresenter.CreateCardConfirmView provideView(InjectionActivity activity) {
        return (CreateCardConfirmPresenter.CreateCardConfirmView) activity;
    }

}

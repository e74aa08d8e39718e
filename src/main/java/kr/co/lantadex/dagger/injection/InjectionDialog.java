/*
 * In onCreate, a dialog fragment gets its own dialog injector from the application's factory. It
 * is then injected by its host activity's injector and after that by its own. The host must be an
 * InjectionActivity inside an InjectionApplication, or the casts throw; getDialogInjector returns
 * null before onCreate.
 */
package kr.co.lantadex.dagger.injection;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatDialogFragment;

import kr.co.lantadex.dagger.injector.DialogInjector;

public abstract class InjectionDialog extends AppCompatDialogFragment {
    private DialogInjector dialogInjector;

    public DialogInjector getDialogInjector() {
        return dialogInjector;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        InjectionApplication app = (InjectionApplication) getActivity().getApplication();
        dialogInjector = app.getInjectorCreator().makeDialogInjector(this);
        ((InjectionActivity) getActivity()).inject(this);
        injectSelf();
    }

    private void injectSelf() {
        dialogInjector.inject(this);
    }
}

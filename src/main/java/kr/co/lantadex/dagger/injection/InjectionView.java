/*
 * Injects a view with the application injector and then with a view injector made by the factory.
 * Each constructor does this only when isConstructor is true.
 */
package kr.co.lantadex.dagger.injection;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import kr.co.lantadex.ui.base.BaseApplication;

/**
 * Injection이 미리된 객체를 만들때 쉽게 만들수 있게 도움주는 객체
 */
public abstract class InjectionView extends RelativeLayout {
    public InjectionView(Context context, boolean isConstructor) {
        super(context);
        if(isConstructor)
            injectView();
    }

    public InjectionView(Context context, AttributeSet attrs, boolean isConstructor) {
        super(context, attrs);
        if(isConstructor)
            injectView();
    }

    public InjectionView(Context context, AttributeSet attrs, int defStyle, boolean isConstructor) {
        super(context, attrs, defStyle);
        if(isConstructor)
            injectView();
    }

    /**
     * When a constructor was called with isConstructor false, nothing has been injected yet, and a
     * subclass must call this itself before using injected members.
     */
    protected void injectView() {
        InjectionApplication app = BaseApplication.get();
        app.inject(this);
        app.getInjectorCreator().makeViewInjector(this).inject(this);
    }
}

/*
 * Supplies the InjectionActivity held by an ActivityModule to Dagger. Both get and the static
 * activity helper read module.getActivity and reject a null result.
 */
package kr.co.lantadex.dagger.factory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import kr.co.lantadex.dagger.injection.InjectionActivity;

public final class ActivityFactory implements Factory<InjectionActivity> {

    private final ActivityModule module;

    public ActivityFactory(final ActivityModule module) {
        this.module = module;
    }

    @Override
    public InjectionActivity get() {
        return activity(this.module);
    }

    public static ActivityFactory create(final ActivityModule module) {
        return new ActivityFactory(module);
    }

    /**
     * Throws NullPointerException when the module was built with its no-argument constructor,
     * because its activity field then stays null.
     */
    public static InjectionActivity activity(final ActivityModule module) {
        return Preconditions.checkNotNullFromProvides(module.getActivity());
    }
}

/*
 * Supplies the CreatePollViewModel class-name string as a Dagger Factory, backed by one shared
 * instance.
 */
package kr.co.lantadex.ui.community.poll;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CreatePollViewModelNameFactory implements Factory<String> {
    @Override
    public String get() {
        return provide();
    }

    public static CreatePollViewModelNameFactory create() {
        return CreatePollViewModelNameFactory.InstanceHolder.INSTANCE;
    }

    public static String provide() {
        // checkNotNullFromProvides throws if the name provider returns null, so get() never
        // returns null.
        return Preconditions.checkNotNullFromProvides(CreatePollViewModelNames.CreatePollViewModelNameProvider.provide());
    }

    /**
     * The holder class holds off creating the single instance until create() is first called.
     */
    private static final class InstanceHolder {
        private static final CreatePollViewModelNameFactory INSTANCE = new CreatePollViewModelNameFactory();
    }
}

/*
 * Builds the EditProfile use case through BirthdayEditModule, handing it a ProfileHelper resolved
 * from its provider on each get(). The result passes a not-null check, so a module method that
 * returns null throws instead of injecting null.
 */
package kr.co.lantadex.ui.myprofile;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import kr.co.lantadex.data.helper.profile.ProfileHelper;
import kr.co.lantadex.domain.usecase.profile.EditProfile;

public final class EditProfileUseCaseFactory implements Factory<EditProfile> {
    private final BirthdayEditModule module;

    private final Provider<ProfileHelper> helperProvider;

    public EditProfileUseCaseFactory(BirthdayEditModule module,
            Provider<ProfileHelper> helperProvider) {
        this.module = module;
        this.helperProvider = helperProvider;
    }

    @Override
    public EditProfile get() {
        return provideEditProfileUseCase(module, helperProvider.get());
    }

    public static EditProfileUseCaseFactory create(BirthdayEditModule module,
            Provider<ProfileHelper> helperProvider) {
        return new EditProfileUseCaseFactory(module, helperProvider);
    }

    /**
     * The static form lets callers build the use case without creating a factory instance.
     */
    public static EditProfile provideEditProfileUseCase(BirthdayEditModule instance, ProfileHelper helper) {
        return Preconditions.checkNotNullFromProvides(instance.provideEditProfileUseCase(helper));
    }
}

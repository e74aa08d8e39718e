/*
 * Reads profiles by id through ProfileRepository; getMaster reads the one whose id equals the
 * session ID from SessionPreferences.
 */
package kr.co.lantadex.data.repository.service.profile;

import kr.co.lantadex.data.entity.profile.Profile;
import kr.co.lantadex.data.preferences.SessionPreferences;
import kr.co.lantadex.data.repository.profile.ProfileRepository;

public class ProfileService {
    public static Profile read(long id) {
        return ProfileRepository.get().read(id);
    }

    public static Profile getMaster() {
        return read(SessionPreferences.ID());
    }
}

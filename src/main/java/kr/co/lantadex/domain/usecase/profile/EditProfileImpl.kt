/*
 * Edits a profile by passing the ID and profile straight to ProfileHelper.edit and returning its
 * Observable unchanged.
 */
package kr.co.lantadex.domain.usecase.profile

import kr.co.lantadex.data.entity.profile.Profile
import kr.co.lantadex.data.helper.profile.ProfileHelper
import rx.Observable

class EditProfileImpl(
    private val profileHelper: ProfileHelper
) : EditProfile {
    override fun invoke(profileId: Long, profile: Profile): Observable<Profile> {
        return profileHelper.edit(profileId, profile)
    }
}

/*
 * Contract for editing the profile with a given ID, reactively.
 */
package kr.co.lantadex.domain.usecase.profile

import kr.co.lantadex.data.entity.profile.Profile
import rx.Observable

interface EditProfile {
    operator fun invoke(profileId: Long, profile: Profile): Observable<Profile>
}

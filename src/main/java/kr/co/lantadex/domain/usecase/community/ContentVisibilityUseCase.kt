/*
 * Declares setting content visibility from two flags, with a result that either carries the
 * returned setting or reports that none came back.
 */
package kr.co.lantadex.domain.usecase.community

import kr.co.lantadex.data.entity.community.ContentVisibilitySetting

interface ContentVisibilityUseCase {
    operator fun invoke(value1: Boolean, value2: Boolean): Result

    sealed class Result {
        class ContentVisibilitySuccess(val contentVisibilitySetting: ContentVisibilitySetting) :
            Result()

        object ContentVisibilityEmpty : Result()
    }
}

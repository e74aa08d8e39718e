/*
 * Passes both flags to the visibility source unchanged and turns its answer into a result: a null
 * answer becomes ContentVisibilityEmpty, and any other setting is wrapped in
 * ContentVisibilitySuccess.
 */
package kr.co.lantadex.domain.usecase.community

import kr.co.lantadex.data.helper.community.VisibilitySettingSource

class ContentVisibilityUseCaseImpl(
    private val contentVisibilitySettingInteractor: VisibilitySettingSource
) : ContentVisibilityUseCase {

        override operator fun invoke(value1: Boolean, value2: Boolean) =
        when (val result = contentVisibilitySettingInteractor.set(value1, value2)) {
            null -> ContentVisibilityUseCase.Result.ContentVisibilityEmpty
            else -> ContentVisibilityUseCase.Result.ContentVisibilitySuccess(result)
        }
}

/*
 * Contract for reading the current content visibility setting synchronously.
 */
package kr.co.lantadex.domain.usecase.community

import kr.co.lantadex.data.entity.community.ContentVisibilitySetting

interface ContentVisibilityQuery {
    operator fun invoke(): ContentVisibilitySetting
}

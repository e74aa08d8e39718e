package kr.co.lantadex.domain.usecase.community

import kr.co.lantadex.data.entity.community.NewPostCount
import rx.d_2

interface NewPostCountQuery {
    operator fun invoke(): d_2<List<NewPostCount>>
}

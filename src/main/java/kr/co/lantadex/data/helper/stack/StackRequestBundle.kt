package kr.co.lantadex.data.helper.stack

import kr.co.lantadex.data.entity.card.request.DirectCardRequest
import kr.co.lantadex.data.entity.stack.BaseStack

/**
 * stacks과 request list를 가지고 있는 컨테이너
 * @param stacks 스택 컨테이너
 * @param requests 요청을 담고있는 컨테이너
 */
class StackRequestBundle internal constructor(
        val stacks: List<BaseStack<*, *>>
    ,   val requests: List<DirectCardRequest>
) {
    /**
     * Equals the number of requests held; stacks are not counted.
     */
    fun sizeOfProcessedRequest() = requests.size
}

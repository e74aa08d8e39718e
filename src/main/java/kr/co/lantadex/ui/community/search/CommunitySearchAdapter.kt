/*
 * Combines two binders into one list: search-result posts first, then a loading footer. Callers
 * replace or append posts through this class, which edits the post binder's list and then notifies
 * the list so the rows refresh.
 */
package kr.co.lantadex.ui.community.search

import android.content.Context
import kr.co.lantadex.ui.common.adapter.BinderAdapter
import kr.co.lantadex.ui.community.viewholder.LoadingFooterAdapter

/**
 * 게시글 검색후 게시글들에 대한 호출
 */
class CommunitySearchAdapter(
    context: Context,
    onClickSearchPostItem: (SearchPostItem) -> Unit
) : BinderAdapter() {

    /**
     * searchPost Adapter 에 대한 설정
     */
    private val loadingViewHolder: LoadingFooterAdapter = LoadingFooterAdapter(context)
    private val searchPostAdapter = SearchPostAdapter(context, onClickSearchPostItem)
    /**
     * Binders are registered in declaration order, so posts sit above the footer. The returned
     * indices stay fixed for the life of this adapter.
     */
    private val searchPostsIndex: Int = addBinder(searchPostAdapter)
    private val loadingIndex = addBinder(loadingViewHolder)

    /**
     * 하단 추가 로딩 여부 설정
     */
    fun setBottomLoading(isLoading: Boolean) {
        loadingViewHolder.isLoading = isLoading
    }

    fun notifyFooterLoadingItem() {
        notifyBinderAtPosition(loadingIndex)
    }

    /**
     * 게시글들에 대한 전체 업데이트
     */
    fun updateSearchPostItems(searchPosts: ArrayList<SearchPostItem>) {
        searchPostAdapter.searchPosts.clear()
        searchPostAdapter.searchPosts.addAll(searchPosts)
        notifyDataSetChanged()
    }

    /**
     * 게시글들에 대한 아이템 추가
     */
    fun addSearchPostItems(searchPosts: ArrayList<SearchPostItem>) {
        val updateIndex = searchPostAdapter.searchPosts.size
        searchPostAdapter.searchPosts.addAll(searchPosts)
        // Only the post binder is notified here. The footer is refreshed separately through
        // notifyFooterLoadingItem.
        notifyBinderAtPosition(searchPostsIndex)
    }
}

/*
 * A Gson TypeToken subclass that captures the TemporaryPost type for deserialization.
 */
package kr.co.lantadex.ui.community.post.create.presenter

import com.google.gson.reflect.TypeToken

class TemporaryPostTypeToken : TypeToken<CommunityPostCreatePresenter.TemporaryPost>()

/*
 * Loads the home screen and single widget contents from HomeWidgetService and turns the server
 * responses into domain entities wrapped in HomeResult. home() unwraps the home payload, maps its
 * quick buttons and keeps only widgets whose format passes isSupportedFormat, then decodes each
 * widget's raw JsonObject list with toWidgetEntities. widgetList() fetches one widget's contents
 * on demand and decodes them with the same format-to-response-class table. In both public methods,
 * any Exception from the call, parsing or mapping is caught and returned as HomeResult.Failure
 * rather than thrown.
 */
package kr.co.lantadex.data.repository.home

import com.google.gson.Gson
import com.google.gson.JsonObject
import kr.co.lantadex.data.entity.home.ArticleResponse
import kr.co.lantadex.data.entity.home.BannersResponse
import kr.co.lantadex.data.entity.home.CommunityPostResponse
import kr.co.lantadex.data.entity.home.HomeItemResponse
import kr.co.lantadex.data.entity.home.ImageCardLargeResponse
import kr.co.lantadex.data.entity.home.ImageCardMediumResponse
import kr.co.lantadex.data.entity.home.ImageCardNameCardResponse
import kr.co.lantadex.data.entity.home.ImageCardSmallResponse
import kr.co.lantadex.data.entity.home.ImagesResponse
import kr.co.lantadex.data.entity.home.ProfileResponse
import kr.co.lantadex.data.entity.home.SurveysResponse
import kr.co.lantadex.data.entity.home.toEntity
import kr.co.lantadex.data.retrofit.home.HomeWidgetService
import kr.co.lantadex.data.retrofit.common.ApiResponse
import kr.co.lantadex.data.retrofit.common.ResponseHandler
import kr.co.lantadex.domain.entity.home.HomeItemEntity
import kr.co.lantadex.domain.entity.home.LinkEntity
import kr.co.lantadex.domain.entity.home.QuickButtonType
import kr.co.lantadex.domain.usecase.home.HomeResult

/**
 * HomeRepository implementation whose only dependency is the widget service; it holds no other
 * state between calls.
 */
class HomeRepositoryImpl(
    homeApi: HomeWidgetService
) : HomeRepository {
    /**
     * Every network request in this class goes through this service reference.
     */
    private val api = homeApi

    /**
     * Builds the whole home entity in one request. Any missing top-level data, bad JSON or failing
     * toEntity mapping ends in Failure, so a caller gets either a fully mapped home or nothing.
     */
    override fun home(): HomeResult<HomeItemEntity> {
        return try {
            // A null result from the handler or a null data field is turned into an exception, so
            // it takes the same Failure path as a network error.
            val data = ResponseHandler<ApiResponse<HomeItemResponse>>().get(api.home())?.data
                ?: throw Exception()

            val type = QuickButtonType.get(data.quickButtonType)
            // A missing quick button list becomes an empty list, so the home entity always
            // receives a non-null list.
            val quickButtons = data.quickButtons?.map {
                it.toEntity()
            } ?: emptyList()

            // Widgets with unknown or null formats are dropped before decoding. Because the filter
            // accepts any format containing "image_cards", a format such as "image_cards-xl" is
            // kept, but toWidgetEntities returns null for it, so that widget is passed on with
            // null contents.
            val widgets = data.widgets?.filter {
                isSupportedFormat(it.format)
            }?.map {
                // A widget without a link still gets a LinkEntity, so the widget entity is always
                // built with a non-null link.
                val link = it.link?.toEntity() ?: LinkEntity("", "")
                // Contents are still untyped JsonObjects here. The format string picks the
                // response class they are decoded into.
                val widgetEntity = toWidgetEntities(it.format, it.contents)
                it.toEntity(link, widgetEntity)
            } ?: emptyList()

            // The quick button type, buttons and filtered widgets are combined into the single
            // entity returned on success.
            HomeResult.Success(data.toEntity(type, quickButtons, widgets))
        } catch (e: Exception) {

            // The exception is discarded, so callers cannot tell a network failure from a parse
            // failure or an unsupported format.
            HomeResult.Failure
        }
    }

    /**
     * Fetches one widget's contents by the contents path and query parameters and decodes them by
     * format. Unlike home(), an unknown format is a Failure, not a null list.
     */
    override fun widgetList(
        format: String,
        contents: String,
        queryMap: HashMap<String, Any>
    ): HomeResult<List<Any>> {
        return try {
            // Each branch makes the same request and differs only in the response class used for
            // decoding; the result is typed List<Any> because the element type depends on format.
            val data = when (format) {
                "surveys" -> {
                    // A null response or null data throws, which the outer catch turns into
                    // Failure. An empty list decodes to an empty success.
                    val res =
                        ResponseHandler<ApiResponse<List<JsonObject>>>().get(
                            api.widget(
                                contents,
                                queryMap
                            )
                        )?.data?.map {
                            // A new Gson is created for each element here, whereas
                            // toWidgetEntities creates a single instance for the whole list.
                            Gson().fromJson(it, SurveysResponse::class.java)
                        } ?: throw Exception()
                    res.map { it.toEntity() }
                }

                "articles" -> {
                    val res =
                        ResponseHandler<ApiResponse<List<JsonObject>>>().get(
                            api.widget(
                                contents,
                                queryMap
                            )
                        )?.data?.map {
                            Gson().fromJson(it, ArticleResponse::class.java)
                        } ?: throw Exception()
                    res.map { it.toEntity() }
                }

                "images" -> {
                    val res =
                        ResponseHandler<ApiResponse<List<JsonObject>>>().get(
                            api.widget(
                                contents,
                                queryMap
                            )
                        )?.data?.map {
                            Gson().fromJson(it, ImagesResponse::class.java)
                        } ?: throw Exception()
                    res.map { it.toEntity() }
                }

                "profiles" -> {
                    val res =
                        ResponseHandler<ApiResponse<List<JsonObject>>>().get(
                            api.widget(
                                contents,
                                queryMap
                            )
                        )?.data?.map {
                            Gson().fromJson(it, ProfileResponse::class.java)
                        } ?: throw Exception()
                    res.map { it.toEntity() }
                }

                "image_cards-large" -> {
                    // The exact strings "image_cards-large", "-small", "-medium" and "-namecard"
                    // are matched here; any other image_cards variant reaches the else branch.
                    val res =
                        ResponseHandler<ApiResponse<List<JsonObject>>>().get(
                            api.widget(
                                contents,
                                queryMap
                            )
                        )?.data?.map {
                            Gson().fromJson(it, ImageCardLargeResponse::class.java)
                        } ?: throw Exception()
                    res.map { it.toEntity() }
                }

                "image_cards-small" -> {
                    val res =
                        ResponseHandler<ApiResponse<List<JsonObject>>>().get(
                            api.widget(
                                contents,
                                queryMap
                            )
                        )?.data?.map {
                            Gson().fromJson(it, ImageCardSmallResponse::class.java)
                        } ?: throw Exception()
                    res.map { it.toEntity() }
                }

                "banners" -> {
                    val res =
                        ResponseHandler<ApiResponse<List<JsonObject>>>().get(
                            api.widget(
                                contents,
                                queryMap
                            )
                        )?.data?.map {
                            Gson().fromJson(it, BannersResponse::class.java)
                        } ?: throw Exception()
                    res.map { it.toEntity() }
                }

                "image_cards-medium" -> {
                    val res =
                        ResponseHandler<ApiResponse<List<JsonObject>>>().get(
                            api.widget(
                                contents,
                                queryMap
                            )
                        )?.data?.map {
                            Gson().fromJson(it, ImageCardMediumResponse::class.java)
                        } ?: throw Exception()
                    res.map { it.toEntity() }
                }

                "community_posts" -> {
                    val res =
                        ResponseHandler<ApiResponse<List<JsonObject>>>().get(
                            api.widget(
                                contents,
                                queryMap
                            )
                        )?.data?.map {
                            Gson().fromJson(it, CommunityPostResponse::class.java)
                        } ?: throw Exception()
                    res.map { it.toEntity() }
                }

                "image_cards-namecard" -> {
                    val res =
                        ResponseHandler<ApiResponse<List<JsonObject>>>().get(
                            api.widget(
                                contents,
                                queryMap
                            )
                        )?.data?.map {
                            Gson().fromJson(it, ImageCardNameCardResponse::class.java)
                        } ?: throw Exception()
                    res.map { it.toEntity() }
                }

                else -> {
                    // Formats not listed above fail the whole call instead of returning an empty
                    // list.
                    throw Exception()
                }
            }
            // Reached only when one of the named branches decoded and mapped every element without
            // throwing.
            HomeResult.Success(data)
        } catch (e: Exception) {

            HomeResult.Failure
        }
    }

    /**
     * Decides which widgets from the home response are kept. The null check comes first, so the
     * later comparisons and contains call run on a non-null String.
     */
    private fun isSupportedFormat(format: String?): Boolean {
        return when {
            format == null -> false
            format == "articles" -> true
            // This is a substring match, not an exact one: "image_cards-large" and also any other
            // string containing "image_cards" return true.
            format.contains("image_cards") -> true
            format == "profiles" -> true
            format == "images" -> true
            format == "banners" -> true
            format == "community_posts" -> true
            format == "surveys" -> true
            else -> false
        }
    }

    /**
     * Decodes a widget's raw JSON list into domain entities chosen by format. It returns null for
     * a null list or for a format with no matching branch, and an empty list for an empty input.
     */
    private fun toWidgetEntities(format: String?, list: List<JsonObject>?): List<Any>? {
        return when {
            list == null -> null
            else -> {
                // One Gson instance is shared by all elements of the list.
                val gson = Gson()
                when (format) {
                    "surveys" -> {
                        // Each element is decoded and mapped on its own. A malformed element
                        // throws, and home() catches that and returns Failure for the whole
                        // screen.
                        list.map {
                            val data: SurveysResponse = gson.fromJson(it, SurveysResponse::class.java)
                            data.toEntity()
                        }
                    }

                    "articles" -> {
                        list.map {
                            val data: ArticleResponse = gson.fromJson(it, ArticleResponse::class.java)
                            data.toEntity()
                        }
                    }

                    "images" -> {
                        list.map {
                            val data: ImagesResponse = gson.fromJson(it, ImagesResponse::class.java)
                            data.toEntity()
                        }
                    }

                    "profiles" -> {
                        list.map {
                            val data: ProfileResponse = gson.fromJson(it, ProfileResponse::class.java)
                            data.toEntity()
                        }
                    }

                    "image_cards-large" -> {
                        list.map {
                            // The image card size is picked only by an exact format match. For
                            // example, "image_cards-large" decodes with ImageCardLargeResponse,
                            // while "image_cards-Large" falls to the null result.
                            val data: ImageCardLargeResponse = gson.fromJson(it, ImageCardLargeResponse::class.java)
                            data.toEntity()
                        }
                    }

                    "image_cards-small" -> {
                        list.map {
                            val data: ImageCardSmallResponse = gson.fromJson(it, ImageCardSmallResponse::class.java)
                            data.toEntity()
                        }
                    }

                    "banners" -> {
                        list.map {
                            val data: BannersResponse = gson.fromJson(it, BannersResponse::class.java)
                            data.toEntity()
                        }
                    }

                    "image_cards-medium" -> {
                        list.map {
                            val data: ImageCardMediumResponse = gson.fromJson(it, ImageCardMediumResponse::class.java)
                            data.toEntity()
                        }
                    }

                    "community_posts" -> {
                        list.map {
                            val data: CommunityPostResponse = gson.fromJson(it, CommunityPostResponse::class.java)
                            data.toEntity()
                        }
                    }

                    "image_cards-namecard" -> {
                        list.map {
                            // Last named format. Any format that passed isSupportedFormat only
                            // through its "image_cards" substring ends here in the else branch
                            // with null.
                            val data: ImageCardNameCardResponse = gson.fromJson(it, ImageCardNameCardResponse::class.java)
                            data.toEntity()
                        }
                    }

                    else -> null
                }
            }
        }
    }

}

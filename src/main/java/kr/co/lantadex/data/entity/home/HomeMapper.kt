/*
 * Converts Gson response models of the home payload into domain entities, mostly by replacing null
 * strings with empty ones. Leaf items such as articles, cards, banners and posts map on their own.
 * The widget and home-item mappers instead take already-converted children as arguments, so the
 * caller must first map quick buttons, links and widget contents and resolve the QuickButtonType.
 * The functions keep no state, and fields without a fallback are copied as received.
 */
package kr.co.lantadex.data.entity.home

import kr.co.lantadex.domain.entity.home.ArticleEntity
import kr.co.lantadex.domain.entity.home.BannersEntity
import kr.co.lantadex.domain.entity.home.CommunityPostEntity
import kr.co.lantadex.domain.entity.home.HomeItemEntity
import kr.co.lantadex.domain.entity.home.ImageCardLargeEntity
import kr.co.lantadex.domain.entity.home.ImageCardMediumEntity
import kr.co.lantadex.domain.entity.home.ImageCardNameCardEntity
import kr.co.lantadex.domain.entity.home.ImageCardSmallEntity
import kr.co.lantadex.domain.entity.home.ImagesEntity
import kr.co.lantadex.domain.entity.home.LinkEntity
import kr.co.lantadex.domain.entity.home.ProfilesEntity
import kr.co.lantadex.domain.entity.home.QuickButtonEntity
import kr.co.lantadex.domain.entity.home.QuickButtonType
import kr.co.lantadex.domain.entity.home.SurveysEntity
import kr.co.lantadex.domain.entity.home.WidgetInfoEntity

/**
 * The response's raw quickButtonType string and its two lists are ignored, so the result holds
 * exactly the arguments passed in; a null category or feedbackUrl becomes empty.
 */
fun HomeItemResponse.toEntity(
    quickButtonType: QuickButtonType,
    quickButtonEntities: List<QuickButtonEntity>,
    widgetEntities: List<WidgetInfoEntity>
): HomeItemEntity {
    return HomeItemEntity(
        category = category.orEmpty(),
        feedbackUrl = feedbackUrl.orEmpty(),
        quickButtonType = quickButtonType,
        quickButtons = quickButtonEntities,
        widgets = widgetEntities
    )
}

/**
 * Every field has a fallback, so an all-null button maps to five empty strings instead of failing.
 */
fun QuickButtonResponse.toEntity(): QuickButtonEntity {
    return QuickButtonEntity(
        action = action.orEmpty(),
        imageKey = imageKey.orEmpty(),
        imageUrl = imageUrl.orEmpty(),
        label = label.orEmpty(),
        text = text.orEmpty()
    )
}

/**
 * A null action or text becomes an empty string.
 */
fun LinkResponse.toEntity(): LinkEntity {
    return LinkEntity(
        action = action.orEmpty(),
        text = text.orEmpty()
    )
}

/**
 * contents keeps null when list is null, and its items stay untyped. Their meaning depends on
 * format.
 */
fun WidgetResponse.toEntity(link: LinkEntity, list: List<Any>?): WidgetInfoEntity {
    // id is copied without a fallback, and link comes from the argument rather than from the
    // response.
    return WidgetInfoEntity(
        id = id,
        format = format.orEmpty(),
        label = label.orEmpty(),
        link = link,
        sourceUrl = sourceUrl.orEmpty(),
        title = title.orEmpty(),
        contents = list
    )
}

/**
 * The three fields declared non-null in ArticleResponse pass straight through, and the four
 * nullable ones default to empty.
 */
fun ArticleResponse.toEntity(): ArticleEntity {
    return ArticleEntity(
        id = id,
        title = title,
        action = action,
        imageUrl = imageUrl.orEmpty(),
        body = body.orEmpty(),
        description = description.orEmpty(),
        imagePosition = imagePosition.orEmpty()
    )
}

/**
 * Unlike the other card mappers, this one turns a null imageUrl into a single space rather than an
 * empty string, so isEmpty() on the result is false for a missing image.
 */
fun ImageCardSmallResponse.toEntity(): ImageCardSmallEntity {
    return ImageCardSmallEntity(
        id = id,
        imageUrl = imageUrl ?: " ",
        action = action,
        title = title.orEmpty(),
        body = body.orEmpty(),
        description = description.orEmpty()
    )
}

/**
 * Name card, medium and large cards map the same way: id and action are copied, and the four other
 * text fields default to empty.
 */
fun ImageCardNameCardResponse.toEntity(): ImageCardNameCardEntity {
    return ImageCardNameCardEntity(
        id = id,
        imageUrl = imageUrl.orEmpty(),
        action = action,
        title = title.orEmpty(),
        body = body.orEmpty(),
        description = description.orEmpty()
    )
}

fun ImageCardMediumResponse.toEntity(): ImageCardMediumEntity {
    return ImageCardMediumEntity(
        id = id,
        imageUrl = imageUrl.orEmpty(),
        action = action,
        title = title.orEmpty(),
        body = body.orEmpty(),
        description = description.orEmpty()
    )
}

fun ImageCardLargeResponse.toEntity(): ImageCardLargeEntity {
    return ImageCardLargeEntity(
        id = id,
        imageUrl = imageUrl.orEmpty(),
        action = action,
        title = title.orEmpty(),
        body = body.orEmpty(),
        description = description.orEmpty()
    )
}

/**
 * Copies all three fields with no fallback values.
 */
fun ImagesResponse.toEntity(): ImagesEntity {
    return ImagesEntity(
        id = id,
        imageUrl = imageUrl,
        action = action
    )
}

/**
 * id, imageUrl, action and title are copied, the other text fields default to empty, and a missing
 * highlight counts as false.
 */
fun ProfileResponse.toEntity(): ProfilesEntity {
    return ProfilesEntity(
        id = id,
        imageUrl = imageUrl,
        action = action,
        title = title,
        caption = caption.orEmpty(),
        body = body.orEmpty(),
        imagePosition = imagePosition.orEmpty(),
        imageShape = imageShape.orEmpty(),
        highlight = highlight ?: false,
    )
}

/**
 * bannerId is copied as received, while a missing image URL or ad space becomes empty.
 */
fun BannersResponse.toEntity(): BannersEntity {
    return BannersEntity(
        id = id,
        imageUrl = imageUrl.orEmpty(),
        action = action,
        bannerId = bannerId,
        bannerAdSpace = bannerAdSpace.orEmpty(),
    )
}

/**
 * Plain copy: the view and comment counts stay strings, with no parsing.
 */
fun CommunityPostResponse.toEntity(): CommunityPostEntity {
    return CommunityPostEntity(
        id = id,
        communityName = communityName,
        title = title,
        viewCount = viewCount,
        commentCount = commentCount,
        action = action
    )
}

/**
 * Copies every field unchanged, with no fallback values.
 */
fun SurveysResponse.toEntity(): SurveysEntity {
    return SurveysEntity(
        id = id,
        title = title,
        expectedElapsedTime = expectedElapsedTime,
        rewardImageUrl = rewardImageUrl,
        rewardDescription = rewardDescription,
        action = action
    )
}

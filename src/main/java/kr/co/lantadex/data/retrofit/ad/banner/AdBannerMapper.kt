/*
 * Extension functions turn the campaign response tree into domain entities from the top down. A
 * Campaign maps each of its six schedule groups, each Schedule maps its banners, and each Banner
 * maps its data items and its optional action config down to cells and their information. Every
 * list keeps its source order and size, and optional nested parts stay null.
 */
package kr.co.lantadex.data.retrofit.ad.banner

import kr.co.lantadex.domain.entity.ad.ActionType
import kr.co.lantadex.domain.entity.ad.AdBanner
import kr.co.lantadex.domain.entity.ad.AdBannerData
import kr.co.lantadex.domain.entity.ad.AdBannerEffectType
import kr.co.lantadex.domain.entity.ad.Campaign
import kr.co.lantadex.domain.entity.ad.Schedule

fun CampaignData.ActionConfigResponse.toEntity(): AdBanner.ActionConfig =
    AdBanner.ActionConfig(
        cells = cells.map { cellResponse -> cellResponse.toEntity() }
    )

/**
 * The raw type string becomes an ActionType through ActionType.from. A cell without information
 * maps to null.
 */
fun CampaignData.CellResponse.toEntity(): AdBanner.Cell =
    AdBanner.Cell(
        ratio = ratio,
        actionType = ActionType.from(type),
        information = information?.toEntity(),
    )

fun CampaignData.InformationResponse.toEntity(): AdBanner.Information =
    AdBanner.Information(
        videoAdId = videoAdId,
        url = url,
        aspectRatio = aspectRatio,
    )

fun CampaignData.BannerData.toEntity(): AdBannerData =
    AdBannerData(
        category = category,
        tag = tag,
        value = value
    )

/**
 * Only effect is converted, through AdBannerEffectType.from; format, category and action are
 * copied unchanged. A missing actionConfig stays null, and an empty data list gives an empty list.
 */
fun CampaignData.Banner.toEntity(): AdBanner =
    AdBanner(
        id = id,
        order = order,
        format = format,
        category = category,
        text = text,
        imageUrl = imageUrl,
        action = action,
        effect = AdBannerEffectType.from(effect),
        actionConfig = actionConfig?.toEntity(),
        data = data.map { bannerData -> bannerData.toEntity() }
    )

fun CampaignData.Schedule.toEntity(): Schedule =
    Schedule(
        id = id,
        ordering = ordering,
        startedAt = startedAt,
        endedAt = endedAt,
        updatedAt = updatedAt,
        adBanners = banners.map { banner -> banner.toEntity() }
    )

/**
 * Each group response wraps its list in a schedules field, which is unwrapped here so the entity
 * holds plain lists. For example, an empty squareSchedules group gives an empty list.
 */
fun CampaignData.Campaign.toEntity(): Campaign =
    Campaign(
        lineSchedules = lineSchedules.schedules.map { schedule -> schedule.toEntity() },
        screenSchedules = screenSchedules.schedules.map { schedule -> schedule.toEntity() },
        notificationSchedules = notificationSchedules.schedules.map { schedule ->
            schedule.toEntity()
        },
        careerLineSchedules = careerLineSchedules.schedules.map { schedule -> schedule.toEntity() },
        communityContentLineSchedules = communityContentLineSchedules.schedules.map { schedule ->
            schedule.toEntity()
        },
        squareSchedules = squareSchedules.schedules.map { schedule -> schedule.toEntity() },
    )

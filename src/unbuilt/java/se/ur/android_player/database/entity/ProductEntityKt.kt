/*
 * Maps domain programs, seasons and images to their Room entity forms, and image entities back to
 * domain images. Images are mapped field by field in the same size order in both directions.
 * Programs and seasons share one entity shape and differ only in productFormat and the fields that
 * seasons leave empty.
 */
@file:JvmName("ProductEntityKt")

package se.ur.android_player.database.entity

import se.ur.android_player.domain.model.Image
import se.ur.android_player.domain.model.ProductIdentifier.ProductType
import se.ur.android_player.domain.model.Program
import se.ur.android_player.domain.model.Season

/**
 * The arguments are positional, so changing the field order in either class would silently swap
 * image sizes.
 */
internal fun ProductEntity.ImageEntity.toImage() = Image(
    image1280x720,
    image960x540,
    image640x360,
    image480x270,
    image320x180,
    image240x135,
    image160x90,
    image128x72,
    image64x36,
    image360x360,
    image75x75
)

internal fun Image.toImageEntity() = ProductEntity.ImageEntity(
    image1280x720,
    image960x540,
    image640x360,
    image480x270,
    image320x180,
    image240x135,
    image160x90,
    image128x72,
    image64x36,
    image360x360,
    image75x75
)

/**
 * productFormat comes from the program product type, and the platform is stored by its name.
 */
internal fun Program.toProductEntity() = ProductEntity(
    id = id,
    productFormat = ProductType.PROGRAM.type,
    title = title,
    mainItemTitle = mainItemTitle,
    usp = usp,
    duration = duration,
    episodeNumber = episodeNumber,
    programFormat = programFormat.format,
    seriesId = seriesId,
    isSignLanguageInterpreted = isSignLanguageInterpreted,
    isAudioDescribed = isAudioDescribed,
    availability = ProductEntity.AvailabilityEntity(
        startDate = availability.startDate,
        endDate = availability.endDate,
        platform = availability.platform.name
    ),
    image = image?.toImageEntity()
)

/**
 * A season has no duration or episode number, so both are stored as null, and its format is the
 * fixed text series.
 */
internal fun Season.toProductEntity() = ProductEntity(
    id = id,
    productFormat = "series",
    title = title,
    mainItemTitle = mainItemTitle,
    usp = usp,
    duration = null,
    episodeNumber = null,
    programFormat = programFormat.format,
    seriesId = seriesId,
    isSignLanguageInterpreted = isSignLanguageInterpreted,
    isAudioDescribed = isAudioDescribed,
    availability = ProductEntity.AvailabilityEntity(
        startDate = availability.startDate,
        endDate = availability.endDate,
        platform = availability.platform.name
    ),
    image = image?.toImageEntity()
)

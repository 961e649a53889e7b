package se.ur.android_player.api.typeadapter.mapper

import se.ur.android_player.api.model.AccessiblePlatforms
import se.ur.android_player.api.model.Product
import se.ur.android_player.domain.model.Availability
import se.ur.android_player.domain.model.Platform
import se.ur.android_player.domain.model.Program
import se.ur.android_player.domain.model.ProgramFormat
import se.ur.android_player.domain.model.Season
import se.ur.android_player.domain.model.Series
import se.ur.android_player.utils.extensions.isFuture

class ProductDataMapper {

    /**
     * UR Play dates take precedence. UR Access is read only when allowUrAccess is set and there is
     * no prinotix entry. A null platforms object, or a platform missing either date, yields EMPTY.
     */
    fun resolveAvailability(
        platforms: AccessiblePlatforms?,
        allowUrAccess: Boolean,
    ): Availability {
        if (platforms == null) return Availability.EMPTY

        val prinoTixAvailability = platforms.prinotix
            ?.let { platform ->
                val kind = Platform.UR_PLAY
                // For example, a prinotix entry with a startTime but no endTime gives EMPTY here,
                // and that EMPTY is returned even when uraccess carries both dates.
                val startDate = platform.startTime ?: return@let Availability.EMPTY
                val endDate = platform.endTime ?: return@let Availability.EMPTY
                Availability(
                    startDate = startDate,
                    endDate = endDate,
                    platform = kind,
                )
            }

        // A non-null result here means prinotix was present, so uraccess is never consulted for that
        // product.
        if (prinoTixAvailability != null) {
            return prinoTixAvailability
        }

        return if (allowUrAccess) {
            val urAccessAvailability = platforms.uraccess
                ?.let { platform ->
                    val kind = Platform.UR_ACCESS
                    val startDate = platform.startTime ?: return@let Availability.EMPTY
                    val endDate = platform.endTime ?: return@let Availability.EMPTY
                    Availability(
                        startDate = startDate,
                        endDate = endDate,
                        platform = kind,
                    )
                }

            // An absent uraccess entry makes the safe call null, which also ends in EMPTY, so
            // every path returns a non-null Availability.
            urAccessAvailability ?: Availability.EMPTY
        } else {
            Availability.EMPTY
        }
    }

    fun mapRelatedProducts(product: Product): List<se.ur.android_player.domain.model.Product> {
        val relatedItems = product.relations?.products ?: emptyList()
        return relatedItems
            .mapNotNull { entry -> toDomainProduct(entry) }
    }

    /**
     * Programs and trailers are mapped with no series id and no fallback season, so a program with
     * no platform entries gets EMPTY availability and a future premiere gets no image. Series
     * become a Season, and any other type, or a failed mapping, gives null.
     */
    fun toDomainProduct(remoteProduct: Product): se.ur.android_player.domain.model.Product? {
        return when (remoteProduct.type) {
            Product.ProductType.PROGRAM -> mapProgram(
                remoteProduct,
                isTrailer = false,
                seriesId = null,
                allowUrAccess = false,
                fallbackSeason = null,
            )
            Product.ProductType.TRAILER -> mapProgram(
                remoteProduct,
                isTrailer = true,
                seriesId = null,
                allowUrAccess = false,
                fallbackSeason = null,
            )
            Product.ProductType.SERIES -> mapSeriesAsSeason(remoteProduct, allowUrAccess = false)
            else -> null
        }
    }

    /**
     * Returns null only when the remote program lacks an id or a programFormat; every other
     * missing field gets a default or stays nullable.
     */
    fun mapProgram(
        remoteProgram: Product,
        isTrailer: Boolean,
        seriesId: Int?,
        allowUrAccess: Boolean,
        fallbackSeason: Product?,
    ): Program? {
        val id = remoteProgram.id ?: return null
        val programFormat = remoteProgram.programFormat ?: return null

        // The program's own platforms are used if any of the three is set, otherwise the season's.
        // urskola only affects this choice, because resolveAvailability reads prinotix and uraccess
        // alone.
        val platformsForAvailability =
            if (remoteProgram.accessiblePlatforms?.uraccess != null ||
                remoteProgram.accessiblePlatforms?.prinotix != null ||
                remoteProgram.accessiblePlatforms?.urskola != null
            ) {
                remoteProgram.accessiblePlatforms
            } else {
                // With no fallback season this is null, and resolveAvailability then returns
                // EMPTY.
                fallbackSeason?.accessiblePlatforms
            }
        val rawAvailability = resolveAvailability(
            platforms = platformsForAvailability,
            allowUrAccess = allowUrAccess,
        )
        // A premiere still ahead hides the program's usp and replaces its image with the fallback
        // season's image, which is null when no season was passed.
        val premiereInTheFuture = rawAvailability.startDate.isFuture()
        val availability = rawAvailability
        val uspText = if (premiereInTheFuture) null else remoteProgram.usp
        val imageInfo = if (premiereInTheFuture) fallbackSeason?.image else remoteProgram.image
        // The code string becomes a Version tagged with this program's id. A null or unknown code
        // leaves version null, which in turn makes availableVersions empty.
        val programVersion = remoteProgram
            .versionCode
            ?.toVersion(id)

        // Trailers are mapped recursively with the same series id, UR Access flag and fallback
        // season and are marked as trailers; a trailer lacking an id or format is dropped.
        val domainTrailers = remoteProgram
            .trailers
            ?.mapNotNull { trailer ->
                mapProgram(
                    remoteProgram = trailer,
                    isTrailer = true,
                    seriesId = seriesId,
                    allowUrAccess = allowUrAccess,
                    fallbackSeason = fallbackSeason,
                )
            } ?: emptyList()

        // episodeNumber defaults to 0, the sign language and audio description flags to false, and
        // the label lists to empty when the remote fields are missing.
        return Program(
            programId = id,
            title = remoteProgram.title,
            mainItemTitle = remoteProgram.mainItemTitle,
            description = remoteProgram.description,
            isTrailer = isTrailer,
            internationalTitle = remoteProgram.internationalTitle,
            usp = uspText,
            episodeNumber = remoteProgram.episodeNumber ?: 0,
            duration = remoteProgram.duration,
            mainGenre = remoteProgram.mainGenre,
            programFormat = programFormat,
            productionYear = remoteProgram.productionYear,
            participants = remoteProgram.participants,
            availability = availability,
            seriesId = seriesId,
            ageGroups = remoteProgram.ageGroups ?: emptyList(),
            seasonId = remoteProgram.seasonId,
            seasonLabel = remoteProgram.seasonLabel,
            hasInstructionalMaterialPlanned = remoteProgram.hasInstructionalMaterialPlanned,
            isSignLanguageInterpreted = remoteProgram.isSignLanguageInterpreted ?: false,
            isAudioDescribed = remoteProgram.isAudioDescribed ?: false,
            languageLabels = remoteProgram.languageLabels ?: emptyList(),
            subtitleLanguageLabels = remoteProgram.subtitleLanguageLabels ?: emptyList(),
            schoolSubjects = remoteProgram.schoolSubjects,
            image = imageInfo,
            version = programVersion,
            availableVersions = remoteProgram.versions.orEmpty().mapVersions(programVersion),
            actionLabel = remoteProgram.summary?.trim(),
            complementary = mapRelatedProducts(remoteProgram),
            files = remoteProgram.files.orEmpty().mapFiles(),
            chaptersUrl = remoteProgram.chapters?.chapterUrl,
            parentLabel = remoteProgram.productIdentifier,
            trailers = domainTrailers,
        )
    }

    /**
     * Returns null only when the season has no id. Unlike mapProgram, availability here comes from
     * the season's own platforms with no fallback.
     */
    fun mapSeason(
        rawSeason: Product,
        seriesId: Int?,
        allowUrAccess: Boolean,
    ): Season? {
        val rawSeasonId = rawSeason.id ?: return null
        val availability = resolveAvailability(
            platforms = rawSeason.accessiblePlatforms,
            allowUrAccess = allowUrAccess,
        )

        // Each episode gets this season as fallbackSeason, so an episode without platform entries
        // inherits the season's availability, and a future episode shows the season image.
        val episodes = rawSeason.programs
            ?.mapNotNull { mapProgram(
                remoteProgram = it,
                isTrailer = false,
                seriesId = seriesId,
                allowUrAccess = allowUrAccess,
                fallbackSeason = rawSeason,
            ) } ?: emptyList()

        val trailers = rawSeason.trailers
            ?.mapNotNull { trailer ->
                mapProgram(
                    remoteProgram = trailer,
                    isTrailer = true,
                    seriesId = seriesId,
                    allowUrAccess = allowUrAccess,
                    fallbackSeason = rawSeason,
                )
            } ?: emptyList()

        // Subtitle labels come from the first mapped episode only; a season with no episodes, or
        // whose episodes all fail to map, gets an empty list.
        val subtitles = if (episodes.isNotEmpty()) {
            episodes.first().subtitleLanguageLabels
        } else {
            emptyList()
        }

        // The version is tagged with the season id, so availableVersions lists alternatives of the
        // season itself.
        val seasonVersion = rawSeason
            .versionCode
            ?.toVersion(rawSeasonId)

        // mainItemTitle is always null for seasons, and a missing programFormat defaults to VIDEO.
        return Season(
            id = rawSeasonId,
            seriesId = seriesId,
            title = rawSeason.title,
            mainItemTitle = null,
            description = rawSeason.description,
            availability = availability,
            label = rawSeason.label,
            usp = rawSeason.usp,
            image = rawSeason.image,
            programs = episodes,
            mainGenre = rawSeason.mainGenre,
            programFormat = rawSeason.programFormat ?: ProgramFormat.VIDEO,
            isSignLanguageInterpreted = rawSeason.isSignLanguageInterpreted ?: false,
            isAudioDescribed = rawSeason.isAudioDescribed ?: false,
            languageLabels = rawSeason.languageLabels ?: emptyList(),
            subtitleLanguageLabels = subtitles,
            educationalDescription = rawSeason.educationalDescription,
            ageGroups = rawSeason.ageGroups ?: emptyList(),
            schoolSubjects = rawSeason.schoolSubjects,
            version = seasonVersion,
            availableVersions = rawSeason.versions.orEmpty().mapVersions(seasonVersion),
            actionLabel = rawSeason.summary?.trim(),
            complementary = mapRelatedProducts(rawSeason),
            files = rawSeason.files.orEmpty().mapFiles(),
            isCurrentAffairsSeason = rawSeason.isCurrentAffairsSeason ?: false,
            trailers = trailers,
        )
    }

    /**
     * Returns null for any type other than SERIES. Otherwise the series is mapped as one season
     * whose seriesId comes from the product's seriesId field, not its id.
     */
    fun mapSeriesAsSeason(
        remoteSeries: Product,
        allowUrAccess: Boolean,
    ): Season? {
        if (remoteSeries.type != Product.ProductType.SERIES) return null

        return mapSeason(
            rawSeason = remoteSeries,
            seriesId = remoteSeries.seriesId,
            allowUrAccess = allowUrAccess,
        )
    }

    /**
     * Builds a Series for a SUPER_SERIES product from the series in rawSeriesList. Returns null
     * when the type differs, the id is missing, no series maps, or any mapped season lacks a start
     * or end date.
     */
    fun toSuperSeries(
        superSeries: Product,
        rawSeriesList: List<Product>,
        allowUrAccess: Boolean,
    ): Series? {
        if (superSeries.type != Product.ProductType.SUPER_SERIES) return null

        val superSeriesId = superSeries
            .id
            ?: return null

        // Each series becomes a Season whose seriesId is the super series id; a series without its
        // own id is dropped.
        val soloSeriesSeasons = rawSeriesList
            .mapNotNull { rawSeries ->
                mapSeason(
                    rawSeason = rawSeries,
                    seriesId = superSeries.id,
                    allowUrAccess = allowUrAccess,
                )
            }

        // Since minByOrNull is inline, the return inside the selector leaves toSuperSeries itself.
        // For example, seasons running from day 1 to day 5 and from day 3 to day 9 give a series
        // running from day 1 to day 9.
        val firstSeason = soloSeriesSeasons.minByOrNull { it.availability.startDate ?: return null }
            ?: return null

        // Checked again because minByOrNull does not run its selector on a one-element list, and
        // likewise maxByOrNull below.
        val startDate = firstSeason.availability.startDate ?: return null
        val lastSeason = soloSeriesSeasons.maxByOrNull { it.availability.endDate ?: return null }
            ?: return null
        val endDate = lastSeason.availability.endDate ?: return null

        // Only the super series' own image is used. The sign language and audio description flags
        // are true if any season has them, and "last season" below means last in rawSeriesList
        // order, not the latest by end date.
        val imageInfo = superSeries.image

        // Platform, languages and subtitles are taken from the last season
        return Series(
            id = superSeriesId,
            title = superSeries.title,
            availability = Availability(
                startDate = startDate,
                endDate = endDate,
                platform = soloSeriesSeasons.lastOrNull()?.availability?.platform ?: Platform.UR_PLAY,
            ),
            image = imageInfo,
            seasons = soloSeriesSeasons,
            programFormat = superSeries.programFormat ?: ProgramFormat.VIDEO,
            isSignLanguageInterpreted = soloSeriesSeasons.any { it.isSignLanguageInterpreted },
            isAudioDescribed = soloSeriesSeasons.any { it.isAudioDescribed },
            languageLabels = soloSeriesSeasons.lastOrNull()?.languageLabels ?: emptyList(),
            subtitleLanguageLabels = soloSeriesSeasons.lastOrNull()?.subtitleLanguageLabels ?: emptyList(),
            actionLabel = superSeries.summary?.trim(),
            complementary = mapRelatedProducts(superSeries),
        )
    }
}

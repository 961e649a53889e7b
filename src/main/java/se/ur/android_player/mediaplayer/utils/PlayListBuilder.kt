/*
 * Builds the list of programs to play for a product identifier, reading products through
 * ProductRepository. createPlayList takes one of two paths: it looks up a single program or
 * trailer directly, or it finds the program's parent product and takes part of the season that
 * holds it. Season lists are cut at the requested program and filtered to programs inside their
 * availability window. A failed lookup or an empty result surfaces as an IllegalStateException
 * rather than an empty list.
 */
package se.ur.android_player.mediaplayer.utils

import se.ur.android_player.domain.model.Product
import se.ur.android_player.domain.model.ProductIdentifier
import se.ur.android_player.domain.model.Program
import se.ur.android_player.domain.model.Season
import se.ur.android_player.domain.model.Series
import se.ur.android_player.domain.model.containsProgramId
import se.ur.android_player.domain.repository.ProductRepository
import se.ur.android_player.utils.extensions.isFuture
import se.ur.android_player.utils.extensions.isPast
import timber.log.Timber

class PlayListBuilder(val productRepository: ProductRepository) {

    //========
    // PUBLIC
    //========

    suspend fun createPlayList(
        identifier: ProductIdentifier,
        startFromRemainingSeason: Boolean
    ): List<Program> {

        // Trailers always take the single-item path, even when startFromRemainingSeason is set, so
        // they are never expanded into a season.
        val programs =
            if (startFromRemainingSeason &&
                identifier.productType != ProductIdentifier.ProductType.TRAILER
            ) {
                getRemainingProgramsInSeason(identifier)
            } else {
                getSingleProgramAsPlaylist(identifier)
            }

        Timber.d("playlist: ${programs}")

        // The list can be empty when every candidate program is outside its availability window,
        // and callers then get an exception instead of an empty playlist.
        if (programs.isNullOrEmpty()) {
            throw IllegalStateException("Could not create playlist from programId = $identifier")
        }

        return programs
    }

    //=========
    // PRIVATE
    //=========

    private suspend fun getMainProduct(identifier: ProductIdentifier): Product =
        checkNotNull(productRepository.getParentProduct(identifier, false)) {
            "getMainProduct failed for programId = $identifier"
        }

    /**
     * A product that exists but is not a Program also fails here, because the safe cast yields
     * null.
     */
    private suspend fun getProgramOrTrailer(identifier: ProductIdentifier): Program =
        checkNotNull(productRepository.getProduct(identifier) as? Program) {
            "Failed to get program with ID = $identifier"
        }

    private suspend fun getRemainingProgramsInSeason(
        identifier: ProductIdentifier
    ): List<Program> {
        val mainProduct = getMainProduct(identifier)

        // A parent that is itself a Program becomes a one-item list and skips the availability
        // filter.
        return when (mainProduct) {
            is Program -> listOf(mainProduct)

            is Season -> getProgramsFromSeason(
                season = mainProduct,
                programId = identifier.id,
                includePrevious = mainProduct.isCurrentAffairsSeason
            )

            is Series -> {
                // The first season that holds the program is used, and checkNotNull throws if no
                // season holds it.
                val season = checkNotNull(
                    mainProduct.seasons.firstOrNull { season ->
                        season.containsProgramId(identifier.id)
                    }
                ) { "Series did not contain programId = $identifier" }

                getProgramsFromSeason(
                    season = season,
                    programId = identifier.id,
                    includePrevious = season.isCurrentAffairsSeason
                )
            }
        }
    }


    private suspend fun getSingleProgramAsPlaylist(
        identifier: ProductIdentifier
    ): List<Program> =
        listOf(getProgramOrTrailer(identifier))

    // Programs from the given one to the end of the season (or from the start up to it),
    // leaving out those not yet or no longer available.
    private fun getProgramsFromSeason(
        season: Season,
        programId: Int,
        includePrevious: Boolean
    ): ArrayList<Program> {
        val index = season.programs.indexOfFirst { it.programId == programId }

        check(index >= 0) {
            "Season does not contain programId = $programId"
        }

        val programsFromName = season.programs.let { programs ->
            if (includePrevious) {
                // For current-affairs seasons, this keeps the programs from the start through the
                // requested one. For example, index 2 gives programs 0 to 2, while the else branch
                // gives programs from 2 to the end.
                programs.subList(0, index + 1).toList()
            } else {
                programs.subList(index, programs.size)
            }
        }

        // Drops programs whose start date is still ahead or whose end date has passed, and keeps
        // the season order.
        return ArrayList<Program>().apply {
            programsFromName.forEach { program ->
                program.takeIf {
                    !it.availability.run {
                        startDate.isFuture() || endDate.isPast()
                    }
                }?.also(::add)
            }
        }
    }
}

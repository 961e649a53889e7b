/*
 * Chooses what a product page shows: from a series, season or program and an optional focused
 * product, it builds a ProductDetails holding the product, the item to focus and the episode the
 * play button should start. getProductDetails is the entry point and dispatches through
 * createProductDetails to the series and season helpers. Those helpers pick the focus from saved
 * playback progress fetched through UserRepository. Current affairs and news seasons use reversed
 * or last-season ordering, and when no progress applies the code falls back to the first available
 * episode.
 */
package se.ur.android_player.presentation.productdetails

import java.util.Date

import se.ur.android_player.domain.model.Product
import se.ur.android_player.domain.model.Program
import se.ur.android_player.domain.model.ProgramAndSavedItem
import se.ur.android_player.domain.model.Season
import se.ur.android_player.domain.model.Series
import se.ur.android_player.domain.model.containsProgramId
import se.ur.android_player.domain.model.isCompleted
import se.ur.android_player.domain.model.newsSeason
import se.ur.android_player.domain.model.productpage.ProductDetails
import se.ur.android_player.domain.repository.UserRepository
import se.ur.android_player.utils.extensions.isFuture
import se.ur.android_player.utils.extensions.isPast

import timber.log.Timber

/**
 * Passed unchanged as the timeout argument of UserRepository.setWatchedEpisodes when saved
 * progress is fetched.
 */
private const val FETCH_LOCAL_POSITION_TIMEOUT = 10000L

class ProductDetailsBuilder(private val userRepository: UserRepository) {

    /**
     * Returns null when none of the episodes has saved progress. A completed episode is replaced
     * by the next available one after it, which can also be null if none remains.
     */
    suspend fun getEpisodeByProgress(episodes: List<Program>): Program? {
        val lastPlayedEpisode = getLastPlayedEpisode(episodes) ?: return null
        var episode: Program? = lastPlayedEpisode.program
        if (lastPlayedEpisode.isCompleted()) {
            episode = findNextAvailableEpisode(episodes, episode)
        }
        return episode
    }

    /**
     * The returned saved items are matched back to the given episodes by programId, so the result
     * always refers to a Program from the input list.
     */
    private suspend fun getLastPlayedEpisode(episodes: List<Program>): ProgramAndSavedItem? {
        val savedItems =
            userRepository.setWatchedEpisodes(
                episodes.map { it.programId }.toIntArray(),
                FETCH_LOCAL_POSITION_TIMEOUT
            )
        // A saved item without lastPlayTime counts as played at the epoch, so any timestamped item
        // wins over it; an empty result gives null.
        val lastPlayedItem = savedItems.maxByOrNull { it.lastPlayTime ?: Date(0) } ?: return null
        // If the latest saved item matches no episode in this list, no earlier-played item is
        // tried and the method returns null.
        val episode = episodes.firstOrNull { it.programId == lastPlayedItem.productId }
        return if (episode != null) {
            ProgramAndSavedItem(episode, lastPlayedItem)
        } else {
            null
        }
    }

    /**
     * Current affairs seasons are searched newest-first for progress. The fallback scans the
     * season's original order.
     */
    private suspend fun getPlayButtonFocusFor(season: Season): Program? =
        getEpisodeByProgress(
            season.programs.run { if (season.isCurrentAffairsSeason) reversed() else this }
        ) ?: findFirstAvailableEpisode(season.programs)

    /**
     * Each case returns ProductDetails(product, focus, play button episode). A Series focus under
     * a Season parent throws IllegalStateException through error().
     */
    private suspend fun createProductDetails(
        product: Product,
        focusedProduct: Product?
    ): ProductDetails =
        when (product) {
            is Series -> {
                // first() and last() throw NoSuchElementException when the series has no seasons.
                if (product.seasons.first().newsSeason()) {
                    // For news series the last season is treated as holding all programs and is
                    // focused by default.
                    val allPrograms = product.seasons.last()
                    val playButtonFocus = findFirstAvailableEpisode(allPrograms.programs)
                    when (focusedProduct) {
                        is Series -> ProductDetails(product, allPrograms, playButtonFocus)
                        is Season -> ProductDetails(product, focusedProduct, findFirstAvailableEpisode(focusedProduct.programs))
                        is Program -> ProductDetails(product, focusedProduct, focusedProduct)
                        else -> ProductDetails(product, allPrograms, playButtonFocus)
                    }
                } else {
                    this.getSeriesDetails(product, focusedProduct)
                }
            }
            is Season -> {
                if (product.newsSeason()) {
                    val playButtonFocus = findFirstAvailableEpisode(product.programs)
                    when (focusedProduct) {
                        is Series -> error("Series cannot be selected when parent product is a Season")
                        is Season -> ProductDetails(product, focusedProduct, playButtonFocus)
                        is Program -> ProductDetails(product, focusedProduct, focusedProduct)
                        else -> ProductDetails(product, product, playButtonFocus)
                    }
                } else
                    this.getSeasonDetails(product, focusedProduct)
            }
            is Program -> {
                // Only a trailer replaces the program as focus. Any other focused product is
                // ignored and the program focuses itself.
                val programFocus = focusedProduct as? Program
                // A focused trailer is shown together with the program
                if (programFocus != null && programFocus.isTrailer)
                    ProductDetails(
                        product,
                        programFocus,
                        programFocus
                    )
                else
                    ProductDetails(
                        product,
                        product,
                        product
                    )
            }
        }

    /**
     * With clearFocus true the focused product is dropped, so the defaults below are chosen as if
     * nothing had been selected.
     */
    internal suspend fun getProductDetails(
        product: Product,
        focusedProduct: Product?,
        clearFocus: Boolean
    ): ProductDetails {
        val productDetails = if (clearFocus) {
            createProductDetails(product, null)
        } else {
            createProductDetails(product, focusedProduct)
        }

        Timber.d("Created $productDetails")
        return productDetails
    }

    /**
     * The season parameter is the page's product and product is the focused item; a focused season
     * gets its play button from progress.
     */
    private suspend fun getSeasonDetails(season: Season, product: Product?): ProductDetails {
        when (product) {
            is Series -> error("Series cannot be selected when parent product is a Season")
            is Season -> {
                val playButtonFocus = getPlayButtonFocusFor(product)
                return ProductDetails(season, product, playButtonFocus)
            }
            is Program -> return ProductDetails(season, product, product)
            else -> {
                val episode =
                    getEpisodeByProgress(
                        season.programs.run { if (season.isCurrentAffairsSeason) reversed() else this }
                    )
                // Without progress, the season itself is focused and the play button goes to its
                // first program, not the first available one, or to null if the season is empty.
                return ProductDetails(season, episode ?: season, episode ?: season.programs.firstOrNull())
            }
        }
    }

    /**
     * Whether the series counts as current affairs is decided by its first season only.
     */
    private suspend fun getSeriesDetails(series: Series, product: Product?): ProductDetails {
        when (product) {
            is Series -> {
                val season =
                    series.seasons.run { if (first().isCurrentAffairsSeason) last() else first() }
                val playButtonFocus = findFirstAvailableEpisode(season.programs)
                return ProductDetails(series, season, playButtonFocus)
            }
            is Season -> {
                val playButtonFocus = getPlayButtonFocusFor(product)
                return ProductDetails(series, product, playButtonFocus)
            }
            is Program -> return ProductDetails(series, product, product)
            else -> {
                // Example: seasons S1 [a,b] and S2 [c,d] with a current affairs first season give
                // [b,a,d,c]; otherwise [a,b,c,d].
                val episodes =
                    if (series.seasons.first().isCurrentAffairsSeason) {
                        series.seasons.map { it.programs.reversed() }.flatten()
                    } else {
                        series.seasons.flatMap { it.programs }
                    }
                val lastPlayedEpisode = getEpisodeByProgress(episodes)
                // The season that contains the resumed episode wins. Otherwise the default is the
                // last season for current affairs series and the first season for all others.
                val season =
                    (if (lastPlayedEpisode != null) {
                        series.seasons.firstOrNull { it.containsProgramId(lastPlayedEpisode.programId) }
                    } else {
                        null
                    }) ?: series.seasons.run { if (first().isCurrentAffairsSeason) last() else first() }
                // The resumed episode is both focus and play button; otherwise the season is
                // focused.
                val playButtonFocus = lastPlayedEpisode ?: findFirstAvailableEpisode(season.programs)
                return ProductDetails(series, lastPlayedEpisode ?: season, playButtonFocus)
            }
        }
    }

    /**
     * Recursive scan forward from program, skipping episodes whose availability window does not
     * include now. Equality is by equals, so duplicates resolve to the first match.
     */
    fun findNextAvailableEpisode(episodes: List<Program>, program: Program?): Program? {
        if (episodes.isEmpty() || program == episodes.last()) return null
        // A null program starts at index 0. A program not in the list also gives 0, because
        // indexOf returns -1.
        val episodeIndex = if (program == null) 0 else episodes.indexOf(program) + 1
        if (episodeIndex < 0 || episodeIndex >= episodes.size) return null
        val nextIndexEpisode = episodes[episodeIndex]
        // Available means startDate is already past and endDate is still in the future.
        if (nextIndexEpisode.availability.startDate.isPast() &&
            nextIndexEpisode.availability.endDate.isFuture()
        ) return nextIndexEpisode
        // Example: for [A,B,C] and program A, B is checked first. If B is unavailable the call
        // recurses from B to C, and if C is unavailable it recurses from C, which is last, and
        // returns null.
        return findNextAvailableEpisode(episodes, nextIndexEpisode)
    }

    /**
     * Returns null only for an empty list.
     */
    fun findFirstAvailableEpisode(episodes: List<Program>): Program? {
        if (episodes.isEmpty()) return null
        //When there's no available episode to show, show the first episode.
        return findNextAvailableEpisode(episodes, null) ?: episodes.first()
    }
}

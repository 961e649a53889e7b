/*
 * Keeps series, seasons and programs in memory in a normalized form: a series keeps only its
 * season ids and a season only its program ids, and both are rebuilt from the shared maps on every
 * read. A program cached later therefore shows up in each season that lists it. Data enters
 * through cacheProduct or cacheCompleteProgramInfo, and any fetch with refresh set empties all
 * three maps and returns null.
 */
package se.ur.android_player.data.provider.cache

import se.ur.android_player.data.datasource.ProductStorage
import se.ur.android_player.domain.model.Product
import se.ur.android_player.domain.model.ProductIdentifier
import se.ur.android_player.domain.model.Program
import se.ur.android_player.domain.model.ProgramInfo
import se.ur.android_player.domain.model.Season
import se.ur.android_player.domain.model.Series
import se.ur.android_player.domain.model.TrailerInfo
import se.ur.android_player.domain.model.containsProgramId

class ProductCache: ProductStorage {
    private val seriesMap = LinkedHashMap<Int, CachedSeries>()
    private val seasonMap = LinkedHashMap<Int, CachedSeason>()
    private val programMap = LinkedHashMap<Int, Program>()

    override suspend fun fetchProducts(productId: Int, refresh: Boolean): Series? {
        // A refresh drops every cached product, not just this one, and reports a miss.
        return if(refresh) {
            clear()
            null
        } else {
            seriesMap[productId]?.getSeries()
        }
    }

    override suspend fun fetchProductByIdentifier(identifier: ProductIdentifier, refresh: Boolean): Season? {
        return if(refresh) {
            clear()
            null
        } else {
            seasonMap[identifier.id]?.getSeason()
        }
    }

    override suspend fun getProductInfo(id: Int): TrailerInfo? {
        return null
    }

    override suspend fun getProductPrice(id: Int): List<Product> {
        return listOf()
    }

    /**
     * categoryKey is used as a program id here: programMap and containsProgramId both look it up
     * as one.
     */
    override suspend fun fetchProductsForCategory(categoryKey: Int, refresh: Boolean): ProgramInfo? {
        val program = if(refresh) {
            clear()
            null
        } else {
            programMap[categoryKey]
        }

        if(program == null) {
            return null
        }
        // Takes the first cached season, in insertion order, that lists this program; if none
        // does, the product stays null.
        var season: Season? = null
        for(seasonCache in seasonMap.values) {
            val cachedSeason = seasonCache.getSeason()
            if(cachedSeason.containsProgramId(categoryKey)) {
                season = cachedSeason
                break
            }
        }

        // Then takes the first series whose rebuilt seasons include that season, e.g. program 7 in
        // season 3 under series 1 gives series 1 as the product.
        var product: Product? = null
        if(season != null) {
            for(series in seriesMap.entries) {
                val cachedSeries = series.value.getSeries()
                if(cachedSeries.seasons.any { it.id == season.id }) {
                    product = cachedSeries
                    break
                }
            }
            // A season with no cached parent series becomes the product itself.
            if(product == null){
                product = season
            }
        }

        return ProgramInfo(program,product)
    }

    suspend fun cacheCompleteProgramInfo(programInfo: ProgramInfo) {
        cacheProduct(programInfo.product)
        cacheProgram(programInfo.program)
    }

    /**
     * Null and products that are not a Series, Season or Program are skipped; trailers go only
     * into programMap, keyed by their programId.
     */
    suspend fun cacheProduct(product: Product?) {
        if(product is Series) {
            for(season in product.seasons) {
                cacheSeason(season)
            }
            for(trailer in product.trailers) {
                cacheProgram(trailer)
            }

            seriesMap[product.id] = CachedSeries(product)
        } else if (product is Season) {
            cacheSeason(product)
        } else if (product is Program) {
            cacheProgram(product)
        }
    }

    private fun cacheProgram(program: Program) {
        programMap[program.programId] = program
    }

    private fun cacheSeason(season: Season) {
        for(program in season.programs) {
            cacheProgram(program)
        }
        for(program in season.trailers) {
            cacheProgram(program)
        }

        seasonMap[season.id] = CachedSeason(season)
    }

    private fun clear() {
        seriesMap.clear()
        seasonMap.clear()
        programMap.clear()
    }

    private inner class CachedSeries(series: Series) {
        /**
         * Holds the series with its seasons emptied plus their ids, so getSeries reflects current
         * season entries and leaves out ids no longer in seasonMap.
         */
        private val series: Series = series.withSeasons(listOf())
        private val seasonIds: List<Int> = series.seasons.map{ season -> season.id }

        fun getSeries(): Series {
            val programs = ArrayList<Season>()
            for(id in seasonIds) {
                seasonMap[id]?.getSeason()?.let{ programs.add(it) }
            }
            return series.withSeasons(programs)
        }
    }

    private inner class CachedSeason(season: Season) {
        /**
         * Same pattern one level down: programs are restored from programMap by id, in their
         * original order, skipping ids not cached.
         */
        private val season: Season = season.withPrograms(listOf())
        private val programIds: List<Int> = season.programs.map{ program -> program.programId }

        fun getSeason(): Season {
            val programs = ArrayList<Program>()
            for(id in programIds) {
                programMap[id]?.let{ programs.add(it) }
            }
            return season.withPrograms(programs)
        }
    }
}

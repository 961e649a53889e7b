/*
 * Holds the program and series details of a stream for statistics. The series id and name are
 * optional, and so are most program fields.
 */
package se.ur.android_player.statistics.models

import se.ur.android_player.statistics.firebase.ProductType

class StatsStreamInfo(val program: Program, val series: Series) {

    class Program(
        val id: String,
        val name: String?,
        val description: String?,
        val ageGroups: String,
        val episodeCount: Int,
        val productType: ProductType?
    )

    class Series(
        val id: String?,
        val name: String?
    )
}

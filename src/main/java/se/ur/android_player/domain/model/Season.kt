/*
 * Models a season as a Product that holds its list of programs and the labels used for display.
 * Shared Product members come from the season's own fields, and the identifier links the season to
 * its series through seriesId. The withPrograms method returns a copy with a new program list and
 * leaves the original unchanged.
 */
package se.ur.android_player.domain.model

import java.util.Date
import se.ur.android_player.domain.model.ProductIdentifier.ProductType

/**
 * Every parameter has a default, so a season can be built from only the fields that are known. The
 * default availability uses two Date values created when the object is constructed.
 */
data class Season(
    val id: Int = 0,
    val seriesId: Int? = null,
    override val title: String? = null,
    val mainItemTitle: String? = null,
    override val description: String? = null,
    override val availability: Availability = Availability(Date(), Date()),
    val label: String? = null,
    val usp: String? = null,
    override val image: Image? = null,
    val programs: List<Program> = emptyList(),
    val mainGenre: String? = null,
    override val programFormat: ProgramFormat = ProgramFormat.VIDEO,
    val isSignLanguageInterpreted: Boolean = false,
    val isAudioDescribed: Boolean = false,
    override val languageLabels: List<String> = emptyList(),
    override val subtitleLanguageLabels: List<String> = emptyList(),
    val educationalDescription: String? = null,
    val ageGroups: List<String> = emptyList(),
    val schoolSubjects: List<String>? = null,
    override val version: Version? = null,
    override val availableVersions: List<Version> = emptyList(),
    override val actionLabel: String? = null,
    override val complementary: List<Product> = emptyList(),
    override val files: List<File> = emptyList(),
    val isCurrentAffairsSeason: Boolean = false,
    override val trailers: List<Program> = emptyList()
) : Product() {
    /**
     * Computed once at construction from id, the SEASON type and seriesId, which may be null. A
     * copy with a new id gets a new identifier.
     */
    override val productIdentifier = ProductIdentifier(id, ProductType.SEASON, seriesId)

    /**
     * A season is never a trailer.
     */
    override val isTrailer get() = false

    // Remaining Product members are backed by this season's own fields
    override val subtitle: String? get() = mainItemTitle
    /**
     * There is no separate number for a season, so its id is used here.
     */
    override val programNumber: Int get() = id
    /**
     * Stored when the object is created, so it always matches the usp passed to this instance or
     * to a copy.
     */
    override val language: String? = usp

    /**
     * Uses the data class copy, so all other fields are kept and values such as productIdentifier
     * are computed again.
     */
    fun withPrograms(programs: List<Program>): Season = copy(programs = programs)
}

/*
 * Models one program or trailer as a Product, holding its catalogue metadata, availability,
 * versions, files, complementary products and nested trailers. At construction it derives a
 * ProductIdentifier typed by the trailer flag. It also derives whole minutes and milliseconds from
 * a duration given in seconds. A secondary constructor needs only an id, a few texts and flags,
 * and fills every other field with an empty list, false or null. Equality, hashing and toString
 * all walk every primary-constructor field.
 */
package se.ur.android_player.domain.model

import java.util.Date

import kotlin.math.roundToInt

/**
 * Every Product override takes its value straight from a constructor parameter except
 * productIdentifier, programNumber, subtitle and language, which are derived in the class body.
 */
class Program(
    val programId: Int,
    override val title: String?,
    val mainItemTitle: String?,
    override val description: String?,
    override val isTrailer: Boolean,
    val internationalTitle: String?,
    val usp: String?,
    val duration: Int,
    val episodeNumber: Int?,
    val mainGenre: String?,
    override val programFormat: ProgramFormat,
    val productionYear: Int?,
    val participants: List<Participant?>?,
    override val availability: Availability,
    val seriesId: Int?,
    val ageGroups: List<String?>,
    val seasonId: Int?,
    val seasonLabel: String?,
    val hasInstructionalMaterialPlanned: Boolean,
    val isSignLanguageInterpreted: Boolean,
    val isAudioDescribed: Boolean,
    override val languageLabels: List<String>,
    override val subtitleLanguageLabels: List<String>,
    val schoolSubjects: List<String>?,
    override val image: Image?,
    override val version: Version?,
    override val availableVersions: List<Version>,
    override val actionLabel: String?,
    override val complementary: List<Product>,
    override val files: List<File>,
    val chaptersUrl: String?,
    override val trailers: List<Program>,
    val parentLabel: String?
) : Product() {

    /**
     * Built once at construction: the type is TRAILER when isTrailer is true and PROGRAM
     * otherwise, and programId and the possibly null seriesId are passed alongside.
     */
    override val productIdentifier = ProductIdentifier(
        programId,
        if (isTrailer) ProductIdentifier.ProductType.TRAILER
        else ProductIdentifier.ProductType.PROGRAM,
        seriesId
    )

    /**
     * Copy of usp taken at construction; the language override further down returns this value.
     */
    val displayUsp: String? = usp
    /**
     * Converts seconds to whole minutes, rounding to nearest with halves going up: duration 150
     * gives 2.5 and then 3, while duration 89 gives 1.48 and then 1.
     */
    val durationMinutes = (duration.toFloat() / 60f).roundToInt()
    /**
     * Converts seconds to milliseconds in Int arithmetic, so duration 150 gives 150000.
     * ProgramAndSavedItem.isCompleted compares saved positions against this value.
     */
    val durationMs = duration * 1000

    /**
     * The mapping is positional: aTitle becomes title, subTitle becomes mainItemTitle and
     * displayUsp becomes usp. Every list field gets an empty list, the three accessibility flags
     * get false, and the rest get null. The default availability builds two Dates from the current
     * time at each call. Because seriesId is null here, productIdentifier carries no series.
     */
    constructor(
        id: Int = 0,
        aTitle: String? = null,
        subTitle: String? = null,
        description: String? = null,
        isTrailer: Boolean = false,
        displayUsp: String? = null,
        duration: Int = 0,
        episodeNumber: Int? = null,
        mainGenre: String? = null,
        programFormat: ProgramFormat = ProgramFormat.VIDEO,
        availability: Availability = Availability(Date(), Date()),
        parentLabel: String? = null
    ) : this(
        id,
        aTitle,
        subTitle,
        description,
        isTrailer,
        null,
        displayUsp,
        duration,
        episodeNumber,
        mainGenre,
        programFormat,
        null,
        null,
        availability,
        null,
        emptyList(),
        null,
        null,
        false,
        false,
        false,
        emptyList(),
        emptyList(),
        null,
        null,
        null,
        emptyList(),
        null,
        emptyList(),
        emptyList(),
        null,
        emptyList(),
        parentLabel
    )

    /**
     * These getters run on every access instead of storing a value; programNumber reads programId
     * and subtitle reads mainItemTitle.
     */
    override val programNumber get() = programId
    override val subtitle get() = mainItemTitle
    override val language get() = displayUsp

    /**
     * Compares every primary-constructor property and skips the derived ones, which follow from
     * these. Lists compare element by element, so nested trailers and complementary products run
     * their own equals.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Program) return false

        if (programId != other.programId) return false
        if (title != other.title) return false
        if (mainItemTitle != other.mainItemTitle) return false
        if (description != other.description) return false
        if (isTrailer != other.isTrailer) return false
        if (internationalTitle != other.internationalTitle) return false
        if (usp != other.usp) return false
        if (duration != other.duration) return false
        if (episodeNumber != other.episodeNumber) return false
        if (mainGenre != other.mainGenre) return false
        if (programFormat != other.programFormat) return false
        if (productionYear != other.productionYear) return false
        if (participants != other.participants) return false
        if (availability != other.availability) return false
        if (seriesId != other.seriesId) return false
        if (ageGroups != other.ageGroups) return false
        if (seasonId != other.seasonId) return false
        if (seasonLabel != other.seasonLabel) return false
        if (hasInstructionalMaterialPlanned != other.hasInstructionalMaterialPlanned) return false
        if (isSignLanguageInterpreted != other.isSignLanguageInterpreted) return false
        if (isAudioDescribed != other.isAudioDescribed) return false
        if (languageLabels != other.languageLabels) return false
        if (subtitleLanguageLabels != other.subtitleLanguageLabels) return false
        if (schoolSubjects != other.schoolSubjects) return false
        if (image != other.image) return false
        if (version != other.version) return false
        if (availableVersions != other.availableVersions) return false
        if (actionLabel != other.actionLabel) return false
        if (complementary != other.complementary) return false
        if (files != other.files) return false
        if (chaptersUrl != other.chaptersUrl) return false
        if (trailers != other.trailers) return false
        if (parentLabel != other.parentLabel) return false

        return true
    }

    /**
     * Mirrors equals field by field, with a null field adding 0, so equal programs always hash
     * alike.
     */
    override fun hashCode(): Int {
        var result = programId
        result = 31 * result + (title?.hashCode() ?: 0)
        result = 31 * result + (mainItemTitle?.hashCode() ?: 0)
        result = 31 * result + (description?.hashCode() ?: 0)
        result = 31 * result + isTrailer.hashCode()
        result = 31 * result + (internationalTitle?.hashCode() ?: 0)
        result = 31 * result + (usp?.hashCode() ?: 0)
        result = 31 * result + duration
        result = 31 * result + (episodeNumber?.hashCode() ?: 0)
        result = 31 * result + (mainGenre?.hashCode() ?: 0)
        result = 31 * result + programFormat.hashCode()
        result = 31 * result + (productionYear?.hashCode() ?: 0)
        result = 31 * result + (participants?.hashCode() ?: 0)
        result = 31 * result + availability.hashCode()
        result = 31 * result + (seriesId?.hashCode() ?: 0)
        result = 31 * result + ageGroups.hashCode()
        // An Int's hash is its own value, so adding seasonId directly gives the same result as
        // calling hashCode on it.
        result = 31 * result + (seasonId ?: 0)
        result = 31 * result + (seasonLabel?.hashCode() ?: 0)
        result = 31 * result + hasInstructionalMaterialPlanned.hashCode()
        result = 31 * result + isSignLanguageInterpreted.hashCode()
        result = 31 * result + isAudioDescribed.hashCode()
        result = 31 * result + languageLabels.hashCode()
        result = 31 * result + subtitleLanguageLabels.hashCode()
        result = 31 * result + (schoolSubjects?.hashCode() ?: 0)
        result = 31 * result + (image?.hashCode() ?: 0)
        result = 31 * result + (version?.hashCode() ?: 0)
        result = 31 * result + availableVersions.hashCode()
        result = 31 * result + (actionLabel?.hashCode() ?: 0)
        result = 31 * result + complementary.hashCode()
        result = 31 * result + files.hashCode()
        result = 31 * result + (chaptersUrl?.hashCode() ?: 0)
        result = 31 * result + trailers.hashCode()
        result = 31 * result + (parentLabel?.hashCode() ?: 0)
        return result
    }

    /**
     * Lists every primary-constructor field, nested trailers and complementary products included,
     * so the output can grow large.
     */
    override fun toString(): String {
        return "Program(id=$programId, title=$title, mainItemTitle=$mainItemTitle, description=$description, isTrailer=$isTrailer, internationalTitle=$internationalTitle, usp=$usp, duration=$duration, episodeNumber=$episodeNumber, mainGenre=$mainGenre, programFormat=$programFormat, productionYear=$productionYear, participants=$participants, availability=$availability, seriesId=$seriesId, ageGroups=$ageGroups, seasonId=$seasonId, seasonLabel=$seasonLabel, hasInstructionalMaterialPlanned=$hasInstructionalMaterialPlanned, isSignLanguageInterpreted=$isSignLanguageInterpreted, isAudioDescribed=$isAudioDescribed, languageLabels=$languageLabels, subtitleLanguageLabels=$subtitleLanguageLabels, schoolSubjects=$schoolSubjects, image=$image, version=$version, availableVersions=$availableVersions, actionLabel=$actionLabel, complementary=$complementary, files=$files, chaptersUrl=$chaptersUrl, trailers=$trailers, parentLabel=$parentLabel)"
    }
}

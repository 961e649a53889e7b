/*
 * Holds a series as a Product, with its seasons, labels, versions and related products. Most
 * Product members are constructor properties; the rest are derived from id and mainItemTitle. The
 * class is immutable, and withSeasons is the way to get a copy with other seasons. equals,
 * hashCode and toString are written out by hand and cover the same constructor properties.
 */
package se.ur.android_player.domain.model

import java.util.Date

class Series(
	val id: Int = 0,
	override val title: String? = null,
	val mainItemTitle: String? = null,
	override val description: String? = null,
	override val availability: Availability = Availability(Date(), Date()),
	override val image: Image? = null,
	val seasons: List<Season>,
	override val programFormat: ProgramFormat = ProgramFormat.VIDEO,
	val isSignLanguageInterpreted: Boolean = false,
	val isAudioDescribed: Boolean = false,
	override val languageLabels: List<String> = emptyList(),
	override val subtitleLanguageLabels: List<String> = emptyList(),
	override val actionLabel: String? = null,
	override val complementary: List<Product> = emptyList(),
	override val version: Version? = null,
	override val availableVersions: List<Version> = emptyList(),
	override val files: List<File> = emptyList(),
	override val trailers: List<Program> = emptyList(),
) : Product() {

	/**
	 * Built once from id with the SERIES type and no third value, so two series with the same id
	 * get matching identifiers.
	 */
	override val productIdentifier: ProductIdentifier =
		ProductIdentifier(id, ProductIdentifier.ProductType.SERIES, null)

	private val summary: String? = description

	/**
	 * A series is never a trailer, whatever it holds in trailers.
	 */
	override val isTrailer: Boolean
		get() = false

	/**
	 * programNumber is the series id, and subtitle is mainItemTitle; both are read live from the
	 * constructor values.
	 */
	override val programNumber get() = id
	override val subtitle get() = mainItemTitle
	override val language get() = summary

	/**
	 * Passes every property by position in constructor order and swaps in only the given seasons.
	 * A new or reordered constructor parameter must be added here too, or its value falls back to
	 * the default or lands in the wrong slot.
	 */
	fun withSeasons(seasons: List<Season>) =
		Series(id, title, mainItemTitle, description, availability, image, seasons, programFormat, isSignLanguageInterpreted,
			isAudioDescribed, languageLabels, subtitleLanguageLabels, actionLabel, complementary, version, availableVersions,
			files, trailers)

	/**
	 * Only another Series can be equal, and only if every constructor property matches, seasons
	 * included. So two series with id 5 that differ only in their season lists are unequal;
	 * derived members such as productIdentifier are not compared.
	 */
	override fun equals(other: Any?): Boolean {
		if (this === other) return true
		if (other !is Series) return false

		if (id != other.id) return false
		if (title != other.title) return false
		if (mainItemTitle != other.mainItemTitle) return false
		if (description != other.description) return false
		if (availability != other.availability) return false
		if (image != other.image) return false
		if (seasons != other.seasons) return false
		if (programFormat != other.programFormat) return false
		if (isSignLanguageInterpreted != other.isSignLanguageInterpreted) return false
		if (isAudioDescribed != other.isAudioDescribed) return false
		if (languageLabels != other.languageLabels) return false
		if (subtitleLanguageLabels != other.subtitleLanguageLabels) return false
		if (actionLabel != other.actionLabel) return false
		if (complementary != other.complementary) return false
		if (version != other.version) return false
		if (availableVersions != other.availableVersions) return false
		if (files != other.files) return false
		if (trailers != other.trailers) return false

		return true
	}

	/**
	 * Folds the same properties as equals, in the same order, as result = 31 * result + hash, with
	 * a null counted as 0. Equal series therefore get equal hashes, and a change to any property,
	 * seasons included, usually changes the hash.
	 */
	override fun hashCode(): Int {
		var result = id
		result = 31 * result + (title?.hashCode() ?: 0)
		result = 31 * result + (mainItemTitle?.hashCode() ?: 0)
		result = 31 * result + (description?.hashCode() ?: 0)
		result = 31 * result + availability.hashCode()
		result = 31 * result + (image?.hashCode() ?: 0)
		result = 31 * result + seasons.hashCode()
		result = 31 * result + programFormat.hashCode()
		result = 31 * result + isSignLanguageInterpreted.hashCode()
		result = 31 * result + isAudioDescribed.hashCode()
		result = 31 * result + languageLabels.hashCode()
		result = 31 * result + subtitleLanguageLabels.hashCode()
		result = 31 * result + (actionLabel?.hashCode() ?: 0)
		result = 31 * result + complementary.hashCode()
		result = 31 * result + (version?.hashCode() ?: 0)
		result = 31 * result + availableVersions.hashCode()
		result = 31 * result + files.hashCode()
		result = 31 * result + trailers.hashCode()
		return result
	}

	override fun toString(): String {
		return "Series(id=$id, title=$title, mainItemTitle=$mainItemTitle, description=$description, availability=$availability, image=$image, seasons=$seasons, programFormat=$programFormat, isSignLanguageInterpreted=$isSignLanguageInterpreted, isAudioDescribed=$isAudioDescribed, languageLabels=$languageLabels, subtitleLanguageLabels=$subtitleLanguageLabels, actionLabel=$actionLabel, complementary=$complementary, version=$version, availableVersions=$availableVersions, files=$files, trailers=$trailers)"
	}
}

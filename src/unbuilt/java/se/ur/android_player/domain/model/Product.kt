package se.ur.android_player.domain.model

import se.ur.android_player.domain.model.startpage.StartPageProduct

/**
 * Sealed, so the when expressions over Series, Season and Program stay exhaustive; a new subclass
 * must be handled in each.
 */
sealed class Product : StartPageProduct {
    abstract fun getAvailability(): Availability
    abstract fun getTitle(): String
    abstract fun getSubtitle(): String
    abstract fun getLanguage(): String
    abstract fun getGenres(): List<String>
    abstract fun getTags(): List<String>
    abstract fun getDescription(): String
    abstract fun getContributors(): List<Participant>
    abstract fun getProgramFormat(): ProgramFormat
    abstract fun getId(): Int
    abstract fun getVersion(): Version
    abstract fun getAudience(): String
    abstract fun getCountries(): List<String>
    abstract fun getIdentifier(): ProductIdentifier
    abstract fun getImage(): Image
    abstract fun getKeywords(): List<Keyword>
    abstract fun getSubjects(): List<String>
    abstract fun isPlayable(): Boolean
}

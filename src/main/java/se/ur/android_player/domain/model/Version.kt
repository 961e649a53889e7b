/*
 * Pairs a numeric code with the kind of version it denotes.
 */
package se.ur.android_player.domain.model

/**
 * No subtype overrides equals, so same-code instances compare by identity.
 */
sealed class Version(val code: Int) {
	class Original(code: Int): Version(code)
	class SignLanguage(code: Int): Version(code)
	class AudioDescription(code: Int): Version(code)
}

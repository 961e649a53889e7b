/*
 * Builds styled AnnotatedString lines for product cards, along with the duration, episode and icon
 * glyph texts that go into them. annotatedDescription adds an optional bold title line and then
 * delegates to annotatedInfoLine, which joins a receiver glyph, the non-null items and an optional
 * suffix with separators. The composable helpers read typography from UrTheme and strings from
 * resources, so they can only be called during composition.
 */
package se.prinotix.android_player.composables.designsystem.components.utils

import air.se.urplay.android_player.R
import android.os.Build
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle
import se.ur.android_player.domain.model.Product
import se.ur.android_player.domain.model.Program
import se.ur.android_player.domain.model.ProgramFormat
import se.ur.android_player.domain.model.Version
import se.prinotix.android_player.composables.designsystem.theme.UrTheme
import se.prinotix.android_player.composables.designsystem.theme.UrTypes

/**
 * Checking the builder's length keeps a separator from leading the line. It goes only between
 * parts that are already present.
 */
private fun AnnotatedString.Builder.appendSeparator() {
	if (length > 0) {
		withStyle(UrTypes.bodyMediumSpanStyle) {
			append(" \u00B7 ")
		}
	}
}

fun String.annotatedTextWithIcon(hasIcon: Boolean): AnnotatedString {
	return buildAnnotatedString {
		// The receiver is trimmed first, so the glyph sits right after the visible text.
		append(this@annotatedTextWithIcon.trim())
		if (hasIcon) {
			withStyle(UrTypes.iconBoldSpanStyle) {
				append("\uE008")
			}
		}
	}
}

@Composable
fun annotatedTextWithPrefix(text: String, prefix: String?): AnnotatedString {
	val style = UrTheme.currentTypography.captionMediumSpan

	return buildAnnotatedString {
		if (prefix != null) {
			withStyle(style) {
				// Both the prefix and the text use caption style, and the prefix also keeps the
				// icon style from annotatedInfoLine. The two spaces then set the text apart from
				// it.
				append(prefix.annotatedInfoLine())
				append("  ")
			}
		}
		withStyle(style) {
			append(text)
		}
	}
}

@Composable
fun String?.annotatedDescription(
	prefix: String? = null,
	items: List<String?> = emptyList(),
	suffix: String? = null
): AnnotatedString {
	return buildAnnotatedString {
		if (this@annotatedDescription != null) {
			withStyle(UrTheme.currentTypography.bodyBoldSpan) {
				append(this@annotatedDescription)
				append('\n')
			}
		}
		// The info line is built even when the receiver is null, so the result can be only the
		// info line.
		append(prefix.annotatedInfoLine(items, suffix))
	}
}

@Composable
fun String?.annotatedInfoLine(
	items: List<String?> = emptyList(),
	suffix: String? = null
): AnnotatedString {
	val bodyMediumStyle = UrTheme.currentTypography.bodyMediumSpan
	val bodyLightStyle = UrTheme.currentTypography.bodyLightSpan

	return buildAnnotatedString {
		if (this@annotatedInfoLine != null) {
			withStyle(UrTheme.currentTypography.iconSpan) {
				append(this@annotatedInfoLine)
			}
		}

		// Null items are skipped, so they add no separator. With a null receiver, items ["A",
		// null, "B"] and suffix "C", the result is A, separator, B, separator, C. A non-null
		// receiver glyph also gets a separator before the first item.
		items.filterNotNull().forEach { item ->
			appendSeparator()
			withStyle(bodyMediumStyle) {
				append(item)
			}
		}
		if (suffix != null) {
			appendSeparator()
			withStyle(bodyLightStyle) {
				append(suffix)
			}
		}
	}
}

@Composable
fun Product.durationText(): String? {
	return when (this) {
		is Program -> when (duration) {
			0 -> null
			in 1 until 60 -> stringResource(R.string.duration_seconds, duration)
			in 60 until 3600 -> stringResource(R.string.duration_minutes, durationMinutes)
			else -> {
				// For example, 5430 gives 90 minutes, which becomes 1 hour and 30 minutes.
				val minutes = duration / 60
				val hours = minutes / 60
				val hoursMinutes = minutes % 60
				stringResource(R.string.duration_hours_and_minutes, hours, hoursMinutes)
			}
		}

		else -> null
	}
}

@Composable
fun Product.episodeText(): String? {
	return when (this) {
		is Program -> when (val value = episodeNumber?.toInt()) {
			null -> null
			in 1..Int.MAX_VALUE -> stringResource(R.string.episode, value)
			else -> null
		}

		else -> null
	}
}

fun Product.productIconGlyph(): String? {
	// The audio format is checked first, so it takes precedence over audio-description and
	// sign-language versions. Each case picks one glyph above API level P and another at P or
	// below.
	return when {
		programFormat == ProgramFormat.AUDIO -> when {
			Build.VERSION.SDK_INT > Build.VERSION_CODES.P -> "\uE003"
			else -> "\uE006"
		}

		version is Version.AudioDescription -> when {
			Build.VERSION.SDK_INT > Build.VERSION_CODES.P -> "\uE002"
			else -> "\uE005"
		}

		version is Version.SignLanguage -> when {
			Build.VERSION.SDK_INT > Build.VERSION_CODES.P -> "\uE001"
			else -> "\uE004"
		}

		else -> null
	}
}

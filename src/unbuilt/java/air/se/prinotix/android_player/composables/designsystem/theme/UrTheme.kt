/*
 * Defines three Material 3 color schemes, and for each one a composable wrapper that applies it
 * through MaterialTheme and then swaps in a ripple colored by that scheme's tertiary color.
 * mediaPlayerScheme reads fields of defaultScheme, and object properties initialize top to bottom,
 * so defaultScheme must stay declared above it.
 */
package air.se.prinotix.android_player.composables.designsystem.theme

import androidx.compose.material.ripple.LocalRippleTheme
import androidx.compose.material.ripple.RippleAlpha
import androidx.compose.material.ripple.RippleTheme
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.ColorSchemeKt
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.graphics.Color

object UrTheme {
    /**
     * Arguments to ColorSchemeKt.d are positional, so each color's role depends only on its place
     * among the twelve; swapping two entries swaps their roles.
     */
    val defaultScheme = ColorSchemeKt.d(
        BrightRed,
        DeepBlue,
        PaleAmber,
        SkyBlue,
        Color.c,
        LightOrange,
        DeepBlue,
        Color.c,
        DeepBlue,
        Color.c,
        SteelBlue,
        Color.c
    )

    /**
     * Differs from defaultScheme only at the first, third and sixth arguments; the other nine
     * positions get the same colors.
     */
    val childWorldScheme = ColorSchemeKt.d(
        WarmCoral,
        DeepBlue,
        RoseRed,
        SkyBlue,
        Color.c,
        SoftPeach,
        DeepBlue,
        Color.c,
        DeepBlue,
        Color.c,
        SteelBlue,
        Color.c
    )

    // The default scheme with its background and surface replaced
    val mediaPlayerScheme = ColorScheme(
        primary = defaultScheme.primary,
        onPrimary = defaultScheme.onPrimary,
        primaryContainer = defaultScheme.primaryContainer,
        onPrimaryContainer = defaultScheme.onPrimaryContainer,
        inversePrimary = defaultScheme.inversePrimary,
        secondary = defaultScheme.secondary,
        onSecondary = defaultScheme.onSecondary,
        secondaryContainer = defaultScheme.secondaryContainer,
        onSecondaryContainer = defaultScheme.onSecondaryContainer,
        tertiary = defaultScheme.tertiary,
        onTertiary = defaultScheme.onTertiary,
        tertiaryContainer = defaultScheme.tertiaryContainer,
        onTertiaryContainer = defaultScheme.onTertiaryContainer,
        background = Color.b,
        onBackground = defaultScheme.onBackground,
        surface = Color.b,
        onSurface = defaultScheme.onSurface,
        surfaceVariant = defaultScheme.surfaceVariant,
        onSurfaceVariant = defaultScheme.onSurfaceVariant,
        surfaceTint = defaultScheme.surfaceTint,
        inverseSurface = defaultScheme.inverseSurface,
        inverseOnSurface = defaultScheme.inverseOnSurface,
        error = defaultScheme.error,
        onError = defaultScheme.onError,
        errorContainer = defaultScheme.errorContainer,
        onErrorContainer = defaultScheme.onErrorContainer,
        outline = defaultScheme.outline,
        outlineVariant = defaultScheme.outlineVariant,
        scrim = defaultScheme.scrim,
        surfaceBright = defaultScheme.surfaceBright,
        surfaceDim = defaultScheme.surfaceDim,
        surfaceContainer = defaultScheme.surfaceContainer,
        surfaceContainerHigh = defaultScheme.surfaceContainerHigh,
        surfaceContainerHighest = defaultScheme.surfaceContainerHighest,
        surfaceContainerLow = defaultScheme.surfaceContainerLow,
        surfaceContainerLowest = defaultScheme.surfaceContainerLowest
    )

    /**
     * The provider sits inside MaterialTheme, so for content it is the innermost LocalRippleTheme
     * value and overrides any ripple theme provided further out.
     */
    @Composable
    fun defaultTheme(content: @Composable () -> Unit) =
        MaterialTheme(colorScheme = defaultScheme) {
            CompositionLocalProvider(LocalRippleTheme provides SecondaryRippleTheme(defaultScheme.tertiary)) {
                content()
            }
        }

    @Composable
    fun childWorld(content: @Composable () -> Unit) =
        MaterialTheme(colorScheme = childWorldScheme) {
            CompositionLocalProvider(LocalRippleTheme provides SecondaryRippleTheme(childWorldScheme.tertiary)) {
                content()
            }
        }

    /**
     * mediaPlayerScheme copies tertiary from defaultScheme, so ripples here match defaultTheme;
     * only background and surface differ.
     */
    @Composable
    fun mediaPlayerTheme(content: @Composable () -> Unit) =
        MaterialTheme(colorScheme = mediaPlayerScheme) {
            CompositionLocalProvider(LocalRippleTheme provides SecondaryRippleTheme(mediaPlayerScheme.tertiary)) {
                content()
            }
        }

    /**
     * Uses the fixed color it is given instead of the content color at the point where the ripple
     * is drawn.
     */
    class SecondaryRippleTheme(val color: Color) : RippleTheme {

        /**
         * With true as the light-theme flag, defaultRippleColor returns the given color unchanged
         * regardless of its luminance.
         */
        @Composable
        override fun defaultColor(): Color = RippleTheme.defaultRippleColor(color, true)

        /**
         * Dragged, focused, hovered and pressed alphas are all 1, so every interaction state draws
         * the ripple at the color's full alpha instead of a reduced state-layer alpha.
         */
        @Composable
        override fun rippleAlpha(): RippleAlpha =
            RippleAlpha(1f, 1f, 1f, 1f)

    }
}

/*
 * Builds three Material 3 themes that share one typography but differ in color scheme and
 * animation set. Each theme function wraps its content in MaterialTheme with a fixed scheme. It
 * then provides UrTypography, a ripple color and UrAnimations through composition locals, so
 * composables read theme values from LocalUrTypography, LocalUrAnimations and
 * MaterialTheme.colorScheme. All schemes and animation sets are built once, when the object is
 * first used, and never change after that.
 */
package se.prinotix.android_player.composables.designsystem.theme

import air.se.urplay.android_player.R
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.LocalRippleConfiguration
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.RippleConfiguration
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.graphics.Color

/**
 * The `UrTheme` object is a central point for managing the visual appearance of the application,
 * including typography, color schemes and animations, ensuring a consistent look and feel across
 * different contexts and screen modes.
 */
@OptIn(ExperimentalMaterial3Api::class)
object UrTheme {
    /**
     * Built once from UrTypes and provided unchanged by all three theme functions, so changing a
     * style in UrTypes affects every theme.
     */
    val typography = UrTypography(
        display = UrTypes.displayStyle,
        headLarge = UrTypes.headlineLargeStyle,
        headMedium = UrTypes.headlineMediumStyle,
        title = UrTypes.titleStyle,
        subtitle = UrTypes.subtitleStyle,
        bodyBold = UrTypes.bodyBoldStyle,
        bodyBoldSpan = UrTypes.bodyBoldSpanStyle,
        captionBold = UrTypes.captionBoldStyle,
        bodyMedium = UrTypes.bodyMediumStyle,
        bodyMediumSpan = UrTypes.bodyMediumSpanStyle,
        captionMedium = UrTypes.captionMediumStyle,
        captionMediumSpan = UrTypes.captionMediumSpanStyle,
        smallLabel = UrTypes.smallLabelStyle,
        bodyLight = UrTypes.bodyLightStyle,
        bodyLightSmall = UrTypes.bodyLightSmallStyle,
        bodyLightSpan = UrTypes.bodyLightSpanStyle,
        captionLight = UrTypes.captionLightStyle,
        tinyLabel = UrTypes.tinyLabelStyle,
        iconSpan = UrTypes.iconSpanStyle,
        iconBold = UrTypes.iconBoldStyle,
        iconBoldSpan = UrTypes.iconBoldSpanStyle,
    )

    /**
     * Light scheme keyed on the red primary. Tertiary and tertiaryContainer are white, and the
     * media player scheme is copied from this one.
     */
    private val defaultColorScheme = lightColorScheme(
        primary = colorRed,
        onPrimary = colorPrimaryBlue,

        primaryContainer = colorOrange,
        onPrimaryContainer = colorOrange,

        secondary = colorTealGreen,
        onSecondary = Color.White,

        secondaryContainer = colorRedLight,
        onSecondaryContainer = colorPrimaryBlue,

        tertiary = Color.White,
        onTertiary = colorPrimaryBlue,

        tertiaryContainer = Color.White,
        onTertiaryContainer = colorSteelBlue,

        error = colorPrimaryBlue,
        onError = colorTealGreen,

        background = Color.White,
        onBackground = Color.White,
    )

    /**
     * Same roles as defaultColorScheme except primary, the primaryContainer pair and
     * secondaryContainer, which switch to colorPeach, colorPinkLight and colorAmberLight.
     */
    private val childColorScheme = lightColorScheme(
        primary = colorPeach,
        onPrimary = colorPrimaryBlue,

        primaryContainer = colorPinkLight,
        onPrimaryContainer = colorPinkLight,

        secondary = colorTealGreen,
        onSecondary = Color.White,

        secondaryContainer = colorAmberLight,
        onSecondaryContainer = colorPrimaryBlue,

        tertiary = Color.White,
        onTertiary = colorPrimaryBlue,

        tertiaryContainer = Color.White,
        onTertiaryContainer = colorSteelBlue,

        error = colorPrimaryBlue,
        onError = colorTealGreen,

        background = Color.White,
        onBackground = Color.White,
    )

    /**
     * The copy keeps every default role, including the white tertiary used for the ripple, and
     * replaces only background and surface with black.
     */
    private val mediaPlayerColorScheme = defaultColorScheme.copy(
        background = Color.Black,
        surface = Color.Black
    )

    /**
     * Drawable resource IDs read through LocalUrAnimations; childWorld gets the tiger set, defaultTheme
     * and mediaPlayerTheme the raspberry set.
     */
    private val defaultAnimations = UrAnimations(
        checkBoxAnimation = R.drawable.checkbox_anim_raspberry,
        saveAnimation = R.drawable.ic_save_anim_raspberry
    )

    /**
     * Tiger variants of the same two drawables, provided only by childWorld.
     */
    private val childAnimations = UrAnimations(
        checkBoxAnimation = R.drawable.checkbox_anim_tiger,
        saveAnimation = R.drawable.ic_save_anim_tiger
    )

    /**
     * Reads whatever typography the nearest theme function provided. It has to be read during
     * composition, which is why the getter is composable.
     */
    val currentTypography: UrTypography
        @Composable
        get() = LocalUrTypography.current

    /**
     * Child-oriented theme: childColorScheme with the tiger animations.
     */
    @Composable
    fun childWorld(content: @Composable () -> Unit) {
        // The locals are provided inside MaterialTheme's content, so they reach every composable
        // nested under this call. The ripple uses the scheme's white tertiary.
        MaterialTheme(
            colorScheme = childColorScheme,
            content = {
                CompositionLocalProvider(
                    LocalUrTypography provides typography,
                    LocalRippleConfiguration provides RippleConfiguration(color = childColorScheme.tertiary),
                    LocalUrAnimations provides childAnimations,
                    content = content
                )
            }
        )
    }

    /**
     * Standard theme: defaultColorScheme with the raspberry animations. Its ripple color is read
     * from childColorScheme, whose tertiary is the same white as defaultColorScheme's.
     */
    @Composable
    fun defaultTheme(content: @Composable () -> Unit) {
        MaterialTheme(
            colorScheme = defaultColorScheme,
            content = {
                CompositionLocalProvider(
                    LocalUrTypography provides typography,
                    LocalRippleConfiguration provides RippleConfiguration(color = childColorScheme.tertiary),
                    LocalUrAnimations provides defaultAnimations,
                    content = content
                )
            }
        )
    }

    /**
     * Same typography and animations as defaultTheme; only the color scheme changes to the black
     * variant.
     */
    @Composable
    fun mediaPlayerTheme(content: @Composable () -> Unit) {
        // The ripple again resolves to white, because mediaPlayerColorScheme inherits tertiary
        // from the default scheme.
        MaterialTheme(
            colorScheme = mediaPlayerColorScheme,
            content = {
                CompositionLocalProvider(
                    LocalUrTypography provides typography,
                    LocalRippleConfiguration provides RippleConfiguration(color = mediaPlayerColorScheme.tertiary),
                    LocalUrAnimations provides defaultAnimations,
                    content = content
                )
            }
        )
    }
}

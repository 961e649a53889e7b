/*
 * Private preview composables for URClickableChipButton, each given an empty onClick. They cover a
 * text-only chip, a chip with an icon passed as a string, and a selected chip with explicit
 * colors.
 */
package se.prinotix.android_player.composables.designsystem.components.buttons

import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable

@ComposablePreview
@Composable
private fun ChipSampleOneToFive() =
    URClickableChipButton(
        text = "1 - 5 år",
        onClick = { },
    )

@ComposablePreview
@Composable
private fun ChipSampleOneToFiveAlt() =
    URClickableChipButton(
        text = "1 - 5 år",
        onClick = { },
    )

/**
 * icon takes a String, here a single escaped character, not a drawable resource id.
 */
@ComposablePreview
@Composable
private fun ChipSampleOneToFiveWithIcon() =
    URClickableChipButton(
        text = "1 - 5 år",
        icon = "\ue006",
        onClick = { },
    )

/**
 * MaterialTheme.colorScheme is read at composition, so these colors come from whatever theme
 * encloses the preview.
 */
@ComposablePreview
@Composable
private fun ChipSampleMenu() =
    URClickableChipButton(
        text = "Menyknapp",
        colors = ButtonDefaults.a(
            MaterialTheme.colorScheme.h,
            MaterialTheme.colorScheme.i,
        ),
        selected = true,
        onClick = { },
    )

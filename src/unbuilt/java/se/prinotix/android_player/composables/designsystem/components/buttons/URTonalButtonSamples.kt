/*
 * Previews of URTonalButton called directly, without a Surface, each with an empty onClick: one
 * with text only, one that also passes iconRes.
 */
package se.prinotix.android_player.composables.designsystem.components.buttons

import androidx.compose.runtime.Composable

@Composable
@ComposablePreview
internal fun TonalButtonSample() = URTonalButton(
    text = "Jag är knapp",
    onClick = { /* Do nothing */ },
)

/**
 * iconRes takes a String here, a single escaped character rather than a drawable id.
 */
@Composable
@ComposablePreview
internal fun TonalButtonSampleWithIcon() = URTonalButton(
    text = "Jag är knapp med händer",
    iconRes = "\ue006",
    onClick = { /* Do nothing */ },
)

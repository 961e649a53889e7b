/*
 * Each private composable lambda here wraps one URBadge in a Material3 Surface with fixed sample
 * text. They differ only in the cardType or BadgeType they pass, so the badge variants can be
 * rendered side by side.
 */
package se.prinotix.android_player.composables.designsystem.components

import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import se.ur.android_player.domain.model.BadgeType

private val SmallBadgeSurface: @Composable () -> Unit = {
    Surface {
        URBadge(
            text = "Small badge",
            cardType = CardType.HORIZONTAL
        )
    }
}

private val LargeBadgeSurface: @Composable () -> Unit = {
    Surface {
        URBadge(
            text = "Large badge",
            cardType = CardType.VERTICAL
        )
    }
}

/**
 * Passes neither cardType nor type, so the badge takes whatever defaults URBadge declares for
 * both.
 */
private val ChildBadgeSurface: @Composable () -> Unit = {
    Surface {
        URBadge(
            text = "Child badge"
        )
    }
}

private val ContinuePlayingBadgeSurface: @Composable () -> Unit = {
    Surface {
        URBadge(
            text = "Continue playing",
            type = BadgeType.CONTINUE_PLAYING_NEXT
        )
    }
}

private val Badge: @Composable () -> Unit = {
    Surface {
        URBadge(text = "Badge")
    }
}

/*
 * Composable because stringResource needs composition; the sealed when needs a branch per
 * FilterOption subclass.
 */
package se.ur.android_player.domain.model

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

@Composable
fun FilterOption.toDisplayText(): String {
    return when (this) {
        is FilterOption.StringOption -> text
        is FilterOption.StringResourceOption -> stringResource(resId)
    }
}

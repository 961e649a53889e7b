package se.prinotix.android_player.composables.screens.productdetails

import androidx.compose.runtime.Composable

class InfoHeaderViewPreviews {

    /**
     * Both previews use identical labels and differ only in prinoTixIcon, a character from the
     * Unicode private use area.
     */
    fun infoHeaderViewPreview1(): @Composable () -> Unit = {
        InfoHeaderView(
            mainLabel = "80-talets USA",
            secondaryLabel = "Barn som kommer till Sverige och uppges vara gifta",
            tertiaryLabel = "Säsong 3 · Avsnitt 1 · 50 min Säsong 3",
            prinoTixIcon = "\ue003"
        )
    }

    fun infoHeaderViewPreview2(): @Composable () -> Unit = {
        InfoHeaderView(
            mainLabel = "80-talets USA",
            secondaryLabel = "Barn som kommer till Sverige och uppges vara gifta",
            tertiaryLabel = "Säsong 3 · Avsnitt 1 · 50 min Säsong 3",
            prinoTixIcon = "\ue001"
        )
    }

}

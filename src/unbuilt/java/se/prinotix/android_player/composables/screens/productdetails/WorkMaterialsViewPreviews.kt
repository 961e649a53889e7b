/*
 * Supplies three WorkMaterialsView samples. The first holds seven files that mix URL and PDF types
 * across teacher guide, worksheet, quiz and script content; the other two have empty file lists.
 * Only the first is a lambda factory; the other two are plain composable functions, so Surface
 * callers must wrap those two in braces themselves.
 */
package se.prinotix.android_player.composables.screens.productdetails

import androidx.compose.runtime.Composable
import se.ur.android_player.domain.model.File
import se.ur.android_player.domain.model.FileContentType
import se.ur.android_player.domain.model.FileType

class WorkMaterialsViewPreviews {
    /**
     * Two entries leave out name, so they use File's default for it. One worksheet name is very
     * long, and the status FIND_MATERIALS_ON_EPISODES goes together with isSerie false.
     */
    fun manyMockToShowSeveralType() : @Composable () -> Unit = {
        WorkMaterialsView(files = listOf(
            File(name = "Best Friends for a day", description = "prinotix", type = FileType.URL, contentType = FileContentType.TEACHER_GUIDE),
            File(description = "prinotix", type = FileType.URL, contentType = FileContentType.TEACHER_GUIDE),
            File(description = "prinotix", type = FileType.PDF, contentType = FileContentType.TEACHER_GUIDE),
            File(name = "Motorbike", description = "prinotix", type = FileType.PDF, contentType = FileContentType.WORK_SHEET),
            File(name = "Best Friends for a day: and many many many many many many more days to come", description = "prinotix", type = FileType.PDF, contentType = FileContentType.WORK_SHEET),
            File(name = "Best Friends for a day: Quiz", description = "prinotix", type = FileType.URL, contentType = FileContentType.QUIZ),
            File(name = "Best Friends for a day: Manus", description = "prinotix", type = FileType.PDF, contentType = FileContentType.SCRIPT),
        ), workMaterialStatus = WorkMaterialsStatus.FIND_MATERIALS_ON_EPISODES, isSerie = false)
    }

    @Composable
    fun workMaterialWhenTheyNeedPopulatingForSerie() {
        // An empty list for a series, with WORK_MATERIALS_MISSING.
        WorkMaterialsView(files = emptyList(), workMaterialStatus = WorkMaterialsStatus.WORK_MATERIALS_MISSING, isSerie = true)
    }

    @Composable
    fun workMaterialWhenTheyAreLoading() {
        // An empty list again, but not a series and with FIND_MATERIALS_ON_EPISODES, the same
        // status the seven-file sample uses.
        WorkMaterialsView(files = emptyList(), workMaterialStatus = WorkMaterialsStatus.FIND_MATERIALS_ON_EPISODES, isSerie = false)
    }

}

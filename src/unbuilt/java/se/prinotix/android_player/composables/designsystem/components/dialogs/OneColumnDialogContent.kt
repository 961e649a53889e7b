/*
 * Fills a lazy column for a one-column dialog. It adds a header and a row for the main section,
 * then a label and a row for each of that section's sub-sections, and, when a subSection is given,
 * a final label and row for it. Every row receives the same enabled flag, colours and click
 * callback.
 */
package se.prinotix.android_player.composables.designsystem.components.dialogs

import androidx.compose.foundation.lazy.LazyListScope

class OneColumnDialogContent(
    private val backgroundColor: Long,
    private val textColor: Long,
    private val onClick: (Section) -> kotlin.Unit,
    private val configuration: DialogScreenConfiguration,
    private val section: Section,
    private val subSection: Section?,
    private val enabled: Boolean
) : (LazyListScope) -> kotlin.Unit {
    override fun invoke(LazyColumn: LazyListScope) {
        LazyColumn.item {
            OneColumnDialogHeader(section = section, configuration = configuration)
        }

        // Rows get integer keys so the list can follow them across updates, while the header and
        // labels use default keys.
        LazyColumn.item(key = 0) {
            OneColumnSectionRow(
                enabled = enabled,
                configuration = configuration,
                subSection = subSection,
                section = section,
                backgroundColor = backgroundColor,
                textColor = textColor,
                onClick = onClick
            )
        }
        if (section.subSections.isNotEmpty()) {
            section.subSections.forEachIndexed { index, childSection ->
                LazyColumn.item {
                    OneColumnSectionLabel(
                        configuration = configuration,
                        section = childSection
                    )
                }

                // Child rows follow the main row's key 0, so three sub-sections are keyed 1, 2 and
                // 3.
                LazyColumn.item(key = index + 1) {
                    OneColumnSectionRow(
                        enabled = enabled,
                        configuration = configuration,
                        subSection = subSection,
                        section = childSection,
                        backgroundColor = backgroundColor,
                        textColor = textColor,
                        onClick = onClick
                    )
                }
            }
        }
        if (subSection != null) {
            LazyColumn.item {
                OneColumnSubSectionLabel(
                    configuration = configuration,
                    section = subSection
                )
            }

            // This row's key comes right after the child rows: with three sub-sections it is 4, so
            // it cannot clash with keys 0 to 3.
            LazyColumn.item(key = section.subSections.size + 1) {
                OneColumnSubSectionRow(
                    enabled = enabled,
                    configuration = configuration,
                    subSection = subSection,
                    backgroundColor = backgroundColor,
                    textColor = textColor,
                    onClick = onClick
                )
            }
        }
    }
}

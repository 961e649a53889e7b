/*
 * Fills one column of a two-column dialog with a header and a single row for the given section.
 * The column number decides whether the left or the right pair of header and row is used. The
 * colours, the selected flag and the click callback are passed unchanged to the row.
 */
package se.prinotix.android_player.composables.designsystem.components.dialogs

import androidx.compose.foundation.lazy.LazyListScope

class TwoColumnsDialogContent(
    private val configuration: DialogScreenConfiguration,
    private val section: Section,
    private val backgroundColor: Long,
    private val selected: Boolean,
    private val textColor: Long,
    private val onClick: (Option) -> kotlin.Unit,
    private val column: Int
) : (LazyListScope) -> kotlin.Unit {
    override fun invoke(LazyColumn: LazyListScope) {
        // Column 0 picks the left pair; any other value, negative numbers included, picks the
        // right pair.
        when (column) {
            0 -> {
                LazyColumn.item {
                    TwoColumnsLeftHeader(configuration = configuration, section = section)
                }
                // The left row is keyed 0 and the right row 1, so the rows of the two columns have
                // different keys.
                LazyColumn.item(key = 0) {
                    TwoColumnsLeftRow(
                        section = section,
                        backgroundColor = backgroundColor,
                        selected = selected,
                        textColor = textColor,
                        onClick = onClick,
                        configuration = configuration
                    )
                }
            }

            else -> {
                LazyColumn.item {
                    TwoColumnsRightHeader(configuration = configuration, section = section)
                }
                LazyColumn.item(key = 1) {
                    TwoColumnsRightRow(
                        section = section,
                        backgroundColor = backgroundColor,
                        selected = selected,
                        textColor = textColor,
                        onClick = onClick,
                        configuration = configuration
                    )
                }
            }
        }
    }
}

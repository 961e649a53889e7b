/*
 * Defines the screens reported as screen views, each pairing a display title with a ScreenType.
 * Fixed screens are singleton objects with constant titles. List and category screens build their
 * title as "<name> - UR Play". Detail, player and age-group screens take both title and type from
 * the caller. The companion's productLabel turns a Product into a one-line label that callers can
 * pass in as such a title.
 */
package se.ur.android_player.statistics.models

import se.ur.android_player.domain.model.Product
import se.ur.android_player.domain.model.getProgramIdString
import se.ur.android_player.domain.model.getProgramTitle
import se.ur.android_player.domain.model.getProductName
import se.ur.android_player.domain.model.getSeasonOrProgramNumber
import se.ur.android_player.statistics.firebase.ScreenType
import se.ur.android_player.utils.truncate

sealed class ScreenView(
    val title: String,
    val type: ScreenType
) {

    data object StartView : ScreenView(
        "UR Play",
        ScreenType.START_PAGE
    )

    data object MyPageView : ScreenView(
        "Min sida",
        ScreenType.MY_PAGE
    )

    data object ExploreView : ScreenView(
        "Utforska",
        ScreenType.EXPLORE_PAGE
    )

    data object SettingsView : ScreenView(
        "Inställningar",
        ScreenType.SETTINGS_PAGE
    )

    data object ProfileSelectionView : ScreenView(
        "Profilval",
        ScreenType.PROFILE_SELECTION_PAGE
    )

    /**
     * The title gets a suffix, so a viewTitle of "X" is reported as "X - UR Play".
     */
    class AllProgramsView(
        viewTitle: String
    ) : ScreenView(
        "$viewTitle - UR Play",
        ScreenType.ALL_PROGRAMS_PAGE
    )

    /**
     * Both the title and the type are used exactly as passed, so the caller picks the age-group
     * page type.
     */
    class ChildAgeGroupView(
        viewTitle: String,
        type: ScreenType
    ) : ScreenView(
        title = viewTitle,
        type = type
    )

    class CategoryView(
        categoryTitle: String
    ) : ScreenView(
        "$categoryTitle - UR Play",
        ScreenType.CATEGORY_PAGE
    )

    class ProductInfoView(
        viewTitle: String,
        type: ScreenType
    ) : ScreenView(
        title = viewTitle,
        type = type
    )

    class ProgramView(
        viewTitle: String,
        type: ScreenType
    ) : ScreenView(
        title = viewTitle,
        type = type
    )

    class SeasonView(
        viewTitle: String,
        type: ScreenType
    ) : ScreenView(
        title = viewTitle,
        type = type
    )

    class PlayerView(
        viewTitle: String,
        type: ScreenType
    ) : ScreenView(
        title = viewTitle,
        type = type
    )

    companion object {
        // Builds "[trailer: ]<season or program number> : <program id> - <name part>" and then
        // passes the result through truncate.
        fun productLabel(product: Product) : String {
            val byTrailer = if(product.isTrailer) "trailer: " else ""
            // A null number or id is replaced by "000000", so the label keeps the same shape.
            val seasonOrProgramNumber = product.getSeasonOrProgramNumber() ?: "000000"
            val programId = product.getProgramIdString() ?: "000000"
            val productName = product.getProductName()
            val programTitle = product.getProgramTitle()
            // For example, a trailer with number "12", id "34", product name "A" and program title
            // "B" gives "trailer: 12 : 34 - A : B" before truncation.
            return (
                "$byTrailer$seasonOrProgramNumber : $programId - " + (if (productName != null && programTitle != null) {
                    "$productName : $programTitle"
                } else {
                    // When only one of the two names is present, that name stands alone without
                    // the " : " separator.
                    productName ?: programTitle
                })).truncate()
        }
    }
}

package se.ur.android_player.statistics.managers

import se.ur.android_player.domain.model.Product
import se.ur.android_player.domain.model.Program
import se.ur.android_player.domain.model.Season
import se.ur.android_player.domain.model.Series
import se.ur.android_player.domain.model.getProductName
import se.ur.android_player.domain.model.getProgramIdString
import se.ur.android_player.domain.model.getProgramTitle
import se.ur.android_player.domain.model.getSeasonOrProgramNumber
import se.ur.android_player.statistics.events.interaction.AppActionEvent
import se.ur.android_player.statistics.firebase.ScreenType
import se.ur.android_player.statistics.interfaces.ScreenViewAnalyticsTracker
import se.ur.android_player.statistics.interfaces.UsageAnalyticsTracker
import se.ur.android_player.statistics.models.ScreenView
import se.ur.android_player.utils.truncate

/**
 * A tracking manager that tracks product details views and related actions.
 */
class ProductDetailsTrackingManager(
    val  usageTracker: UsageAnalyticsTracker,
    val  screenViewTracker: ScreenViewAnalyticsTracker
) {


    companion object {

        /**
         * Only Program and Season give a screen view. A Series throws IllegalStateException.
         */
        fun createScreenView(product: Product): ScreenView {

            return when (product) {
                is Program -> ScreenView.ProgramView(ScreenView.productLabel(product), ScreenType.PROGRAM_PAGE)
                is Season -> ScreenView.SeasonView(ScreenView.productLabel(product), ScreenType.SERIES_PAGE)
                is Series -> throw IllegalStateException("Invalid screen view")
            }
        }

        /**
         * Unlike createScreenView, a Series or any other product gives an empty string instead of
         * throwing.
         */
        fun getScreenTypeName(product: Product): String {

            return when (product) {
                is Program -> "program_page"
                is Season -> "series_page"
                else -> ""
            }
        }

        fun buildProductLabel(product: Product): String {

            val isAggregate = product.isTrailer
            val programNumber = product.getSeasonOrProgramNumber()
            val programId = product.getProgramIdString()
            val productName = product.getProductName()
            val programTitle = product.getProgramTitle()

            val label = buildString {
                // The "trailer: " prefix is added when product.isTrailer is true.
                if (isAggregate) append("trailer: ")
                // A missing number or id is written as "000000". For example, number 123456, id
                // 42, name A and title B give "123456 : 42 - A : B".
                append(programNumber ?: "000000")
                append(" : ")
                append(programId ?: "000000")
                append(" - ")


                // Both name and title are joined with " : ", and if only one exists just that one
                // is written. If neither exists, StringBuilder appends the text "null".
                when {
                    productName != null && programTitle != null -> append("$productName : $programTitle")
                    else -> append(productName ?: programTitle)
                }
            }

            // The length limit is applied by truncate.
            return label.truncate()
        }
    }

    fun trackOpenProduct(product: Product) =
        with(product) {
            // productName gets the full built label, not the bare product name, and the screen is
            // named by the product's page type.
            usageTracker.trackOpenProduct(
                AppActionEvent.OpenProductEvent(
                    screenName = getScreenTypeName(product),
                    itemId = programNumber.toString(),
                    productName = buildProductLabel(product)
                )
            )
        }

    /**
     * Starts tracking a product the page shows: its opening is tracked. The page hands over the
     * callback that closes its more-info sheet; opening the product is all this tracks.
     */
    fun init(product: Product, dismissCallback: () -> Unit) = trackOpenProduct(product)

    /**
     * A query made from the page, such as a keyword ("tag") or a play click, with its text.
     */
    fun trackQuery(type: String, product: Product, query: String) =
        usageTracker.trackNavigation(
            AppActionEvent.NavigationEvent(buildProductLabel(product), getScreenTypeName(product), type, query)
        )
}

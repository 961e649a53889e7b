/*
 * Converts product-page values into what the bottom sheet shows, with one conversion per
 * caseIndex. caseIndex is fixed at construction, and each invoke call casts its argument to the
 * type that case expects, so a wrong type throws ClassCastException. Cases 0 and 1 wrap view-model
 * flows in LiveData that runs on the view model's scope context. The other cases return a
 * Description, a label, the product to focus on, a flag or a peek height in pixels, or null when
 * there is nothing to show. All text comes from viewModel.resources and viewModel.stringBuilder.
 */
package se.ur.android_player.presentation.productdetails.viewmodel

import air.se.urplay.android_player.R
import android.util.TypedValue
import androidx.lifecycle.asLiveData
import androidx.lifecycle.liveData
import java.text.SimpleDateFormat
import kotlin.math.roundToInt
import se.ur.android_player.domain.model.Product
import se.ur.android_player.domain.model.Program
import se.ur.android_player.domain.model.Season
import se.ur.android_player.domain.model.Series
import se.ur.android_player.domain.model.productpage.ProductDetails
import se.ur.android_player.domain.model.seasonHasProgramId
import se.ur.android_player.utils.StringBuilderUtil

/**
 * caseIndex picks the branch in invoke, and any value above 11 falls to the final subtitle-line
 * case.
 */
class BottomSheetMapper(
    val viewModel: BottomSheetViewModel,
    val caseIndex: Int
) : Function1<Any?, Any?> {
    override fun invoke(value: Any?): Any? {
        when (caseIndex) {
            0 -> {
                val it = value as Product
                // The liveData builder runs on the coroutine context of the scope held in
                // scopeProperty, and emitSource keeps forwarding each value the subjects flow
                // emits.
                return liveData(viewModel.scopeProperty.get().coroutineContext) {
                    emitSource(viewModel.schoolSubjectsBlock(it).asLiveData())
                }
            }

            1 -> {
                val it = value as Product
                return liveData(viewModel.scopeProperty.get().coroutineContext) {
                    emitSource(viewModel.ageGroupsBlock(it).asLiveData())
                }
            }

            2 -> {
                val it = value as Product
                // A product with no description gives null, and so does one that is neither a
                // Season nor a Program, because resource then stays null.
                return it.description?.let { description ->
                    val resource = when {
                        it is Season -> R.string.about_the_series
                        it is Program -> {
                            // A Program without an episode number gets the program heading, and
                            // one with a number gets the episode heading.
                            if (it.episodeNumber == null) R.string.about_the_program else R.string.about_the_episode
                        }

                        else -> null
                    }
                    resource?.let { resource ->
                        BottomSheetViewModel.Description(
                            title = viewModel.resources.getString(resource),
                            description = description
                        )
                    }
                }
            }

            3 -> {
                val it = value as ProductDetails
                var currentProduct = it.viewFocusedProduct
                // Only an available Program is swapped for its parent, or the season holding it;
                // any other focused product is returned unchanged.
                if (currentProduct.isAvailable && currentProduct is Program) {
                    val program = currentProduct as Program
                    var product: Product? = it.parentProduct
                    if (product is Series) {
                        // The first season that holds the program is used; if no season holds it,
                        // product becomes null and the focused Program is kept.
                        product = product.seasons.firstOrNull { season ->
                            season.seasonHasProgramId(program.programId)
                        }
                    }
                    if (product != null) {
                        currentProduct = product
                    }
                }
                return currentProduct
            }

            4 -> {
                val it = value as Product
                // Only Program has a production year, so any other product, or a Program with a
                // null year, gives null.
                val productionYear = (it as? Program)?.productionYear
                return productionYear?.let { value ->
                    viewModel.stringBuilder.labelWithValue(
                        labelRes = R.string.product_details_production_year,
                        value = value.toString()
                    )
                }
            }

            5 -> {
                val it = value as Product
                return if (it is Program) {
                    val endDate = it.availability.endDate
                    // The pattern gives the day number, the full month name and a four-digit year
                    // in the formatter's locale, and a new SimpleDateFormat is built on each call.
                    val formattedDate = SimpleDateFormat(
                        "d MMMM yyyy",
                        viewModel.stringBuilder.dateFormatter.locale
                    ).format(endDate)
                    viewModel.stringBuilder.labelWithValue(
                        labelRes = R.string.product_details_available_until,
                        value = formattedDate
                    )
                } else {
                    null
                }
            }

            6 -> {
                val it = value as Product
                // Unlike the year and title cases, this label is returned for every product type,
                // with the languages joined by the list separator.
                return viewModel.stringBuilder.labelWithValue(
                    labelRes = R.string.product_details_languages,
                    value = StringBuilderUtil.joinNonBlank(viewModel.stringBuilder.listSeparator, it.languageLabels)
                )
            }

            7 -> {
                val it = value as Product
                return viewModel.stringBuilder.labelWithValue(
                    labelRes = R.string.product_details_subtitles,
                    value = StringBuilderUtil.joinNonBlank(viewModel.stringBuilder.listSeparator, it.subtitleLabels)
                )
            }

            8 -> {
                val it = value as Product
                val internationalTitle = (it as? Program)?.internationalTitle
                return internationalTitle?.let {
                    viewModel.stringBuilder.labelWithValue(
                        labelRes = R.string.product_details_international_title,
                        value = internationalTitle
                    )
                }
            }

            9 -> {
                val it = value as Product
                // Each participant becomes first name, a space, then last name, and orEmpty turns
                // a null join result into an empty string.
                val participants = (it as? Program)?.participants
                return participants?.let {
                    viewModel.stringBuilder.labelWithValue(
                        labelRes = R.string.product_details_participants,
                        value = StringBuilderUtil.joinNonBlank(
                            viewModel.stringBuilder.listSeparator,
                            participants.map { participant ->
                                "${participant.firstname} ${participant.lastname}"
                            }
                        ).orEmpty()
                    )
                }
            }

            10 -> {
                val it = value as Product
                return (it as? Program)?.let {
                    // Gives true only for a Program whose ratingText currently holds an empty
                    // string; a null rating text or any other product type gives false.
                    viewModel.ratingText.value?.isEmpty() == true
                } ?: false
            }

            11 -> {
                val it = value as Int?
                return it?.let { height ->
                    val outValue = TypedValue()
                    // getValue reads the raw dimension entry so that its float can be used as a
                    // fraction of the given height.
                    viewModel.resources.getValue(
                        R.dimen.bottom_sheet_peek_height_percent,
                        outValue,
                        true
                    )
                    // For example, a height of 1000 with a fraction of 0.6 gives 600 pixels; a
                    // null height skips this and uses the fallback dimension in pixels.
                    val percent = outValue.float
                    (height * percent).roundToInt()
                } ?: viewModel.resources.getDimensionPixelSize(R.dimen.bottom_sheet_fallback_peek_height)
            }

            else -> {
                val it = value as Product
                return when (it) {
                    is Program -> {
                        // The Program's title is added only when mainItemTitle is set, and then it
                        // goes to joinNonBlankVarargs together with the episode label and the dot
                        // separator.
                        val title = if (it.mainItemTitle != null) it.title else null
                        StringBuilderUtil.joinNonBlankVarargs(
                            viewModel.stringBuilder.dotSeparator,
                            viewModel.stringBuilder.episodeLabel(it.episodeNumber),
                            title
                        )
                    }

                    is Season -> {
                        // A Season shows its own label, and every other non-Program product gives
                        // no line.
                        it.label
                    }

                    else -> {
                        null
                    }
                }
            }
        }
    }
}

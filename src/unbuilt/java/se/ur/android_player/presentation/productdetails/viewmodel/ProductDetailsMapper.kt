/*
 * Holds small conversions, each chosen by caseIndex, from product-page values to what the details
 * screen binds to. Each case casts its argument to the type it expects and returns a field, a
 * flag, an availability status, a work-materials status or the parent's season list. Cases 0 to 4
 * read a nullable Description, cases 5 to 8 derive and test an AvailabilityStatus, and the rest
 * read ProductDetails, Product, Season or SavedItem. The class keeps no state, so every call
 * computes its result from the argument alone.
 */
package se.ur.android_player.presentation.productdetails.viewmodel

import android.text.Spannable
import se.ur.android_player.domain.model.AvailabilityStatus
import se.ur.android_player.domain.model.FileContentType
import se.ur.android_player.domain.model.FileType
import se.ur.android_player.domain.model.Product
import se.ur.android_player.domain.model.Program
import se.ur.android_player.domain.model.SavedItem
import se.ur.android_player.domain.model.Season
import se.ur.android_player.domain.model.getSeasonList
import se.ur.android_player.domain.model.productpage.ProductDetails
import se.ur.android_player.domain.model.toAvailabilityStatus
import se.prinotix.android_player.composables.designsystem.components.utils.productIconGlyph
import se.prinotix.android_player.composables.screens.productdetails.WorkMaterialsStatus

class ProductDetailsMapper(
    val caseIndex: Int
) : Function1<Any?, Any?> {
    override fun invoke(value: Any?): Any? {
        when (caseIndex) {
            0 -> {
                val it = value as BottomSheetViewModel.Description?
                return it?.title
            }

            1 -> {
                val it = value as BottomSheetViewModel.Description?
                return it?.description
            }

            2 -> {
                // A null Description gives false and any non-null one gives true.
                return (value as BottomSheetViewModel.Description?) != null
            }

            3 -> {
                val it = value as BottomSheetViewModel.Description?
                return it?.title
            }

            4 -> {
                val it = value as BottomSheetViewModel.Description?
                return it?.description
            }

            5 -> {
                val it = value as ProductDetails
                // The status is taken from the focused product, not from its parent.
                return it.viewFocusedProduct.availability.toAvailabilityStatus()
            }

            6 -> {
                val it = value as AvailabilityStatus
                return it is AvailabilityStatus.Available
            }

            7 -> {
                val it = value as AvailabilityStatus
                return it is AvailabilityStatus.FutureStart
            }

            8 -> {
                val it = value as AvailabilityStatus
                // AvailableForUrAccess and Expired both give true.
                return it is AvailabilityStatus.AvailableForUrAccess || it is AvailabilityStatus.Expired
            }

            9 -> {
                val it = value as Int?
                return it == 3 || it == 4
            }

            10 -> {
                val it = value as Spannable?
                return !(it == null || it.isEmpty())
            }

            11 -> {
                val it = value as Int?
                return it == null || it != 5
            }

            12 -> {
                val it = value as Season?
                return it?.educationalDescription
            }

            13 -> {
                val it = value as Product
                val contributors = it.contributors
                // A teacher guide counts only when it is a URL file with TEACHER_GUIDE content and
                // a version of 2 or higher.
                val hasTeacherGuide = contributors.any { contributor ->
                    contributor.fileType == FileType.URL &&
                        contributor.contentType == FileContentType.TEACHER_GUIDE &&
                        contributor.version >= 2
                }
                // Order matters here. A Season with no contributors gets
                // FIND_MATERIALS_ON_EPISODES rather than WORK_MATERIALS_MISSING, because the
                // Season test runs first. A Program with no contributors gets PLANNED only when
                // hasInstructionalMaterialPlanned is true, and MISSING otherwise.
                val status = when {
                    contributors.isEmpty() && (it as? Program)?.hasInstructionalMaterialPlanned == true ->
                        WorkMaterialsStatus.WORK_MATERIALS_PLANNED

                    it is Season && !hasTeacherGuide -> WorkMaterialsStatus.FIND_MATERIALS_ON_EPISODES
                    contributors.isEmpty() -> WorkMaterialsStatus.WORK_MATERIALS_MISSING
                    else -> WorkMaterialsStatus.HAS_WORK_MATERIALS
                }
                return status
            }

            14 -> {
                val it = value as Product
                return it.contributors
            }

            15 -> {
                val it = value as Product
                return it.subtitle ?: it.copyright
            }

            16 -> {
                val it = value as ProductDetails
                val item = it.viewFocusedProduct
                return item is Program || item is Season
            }

            17 -> {
                // A saved item counts only when it has a bookmark time.
                val it = value as SavedItem?
                return it != null && it.lastBookmarkTime != null
            }

            // With no saved item the position is 0.
            18 -> {
                val it = value as SavedItem?
                return it?.currentPositionMs ?: 0L
            }

            19 -> {
                val it = value as ProductDetails
                val item = it.viewFocusedProduct
                // Any non-Program product, or a Program with a null duration, gives 0.
                return (item as? Program)?.durationMs ?: 0
            }

            20 -> {
                val it = value as Long
                return it > 0L
            }

            21 -> {
                val it = value as ProductDetails
                val item = it.viewFocusedProduct
                return if (item.subtitle != item.copyright) {
                    item.subtitle
                } else {
                    null
                }
            }

            22 -> {
                val it = value as ProductDetails
                return it.viewFocusedProduct.copyright
            }

            23 -> {
                val it = value as ProductDetails
                return it.viewFocusedProduct.language
            }

            24 -> {
                val it = value as ProductDetails
                val item = it.viewFocusedProduct
                return item.productIconGlyph()
            }

            else -> {
                val it = value as ProductDetails
                // The season list comes from the parent product through getSeasonList, and every
                // caseIndex above 24 lands here.
                return it.parentProduct.getSeasonList()
            }
        }
    }
}

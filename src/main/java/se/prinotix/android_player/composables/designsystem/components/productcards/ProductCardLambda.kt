/*
 * Runs one of several one-argument callbacks, chosen by the id given to the constructor. Each
 * branch first casts the argument to the type that id expects. It then does one of four things:
 * returns Unit, returns a program number, builds a fade transform for animated content, or marks a
 * semantics receiver as a heading. Because every branch casts before doing anything, an argument
 * of the wrong type throws a cast exception rather than being ignored.
 */
package se.prinotix.android_player.composables.designsystem.components.productcards

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.togetherWith
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import se.ur.android_player.domain.model.Category
import se.ur.android_player.domain.model.FilterOption
import se.ur.android_player.domain.model.Product
import se.ur.android_player.domain.model.ProductListItem
import se.ur.android_player.domain.model.Profile
import se.ur.android_player.domain.model.Season
import se.prinotix.android_player.composables.screens.agegroup.AgeGroupFilterState
import se.prinotix.android_player.composables.screens.productdetails.UiAction

/**
 * The id is fixed at construction, so an instance always runs the same branch. Callers must pair
 * each id with the argument type its branch casts to.
 */
class ProductCardLambda(val id: Int) : Function1<Any?, Any?> {
  override fun invoke(p1: Any?): Any? {
    when (id) {
      0 -> {
        p1 as SemanticsPropertyReceiver
        return Unit
      }
      1 -> {
        // New content fades in over 220 ms after a 90 ms delay, while old content fades out within
        // the first 90 ms. The two fades therefore run one after the other and never overlap.
        p1 as AnimatedContentTransitionScope<*>
        // we don't use the target state
        return fadeIn(
            animationSpec = tween(220, delayMillis = 90)) togetherWith
            fadeOut(animationSpec = tween(90))
      }
      2 -> {
        // Uses the same delayed entry fade as branch 1, but the outgoing content disappears at
        // once with no exit animation.
        p1 as AnimatedContentTransitionScope<*>
        // we don't use the target state
        return fadeIn(
            animationSpec = tween(220, delayMillis = 90)) togetherWith ExitTransition.None
      }
      3 -> {
        p1 as Product
        return Unit
      }
      4 -> {
        p1 as AgeGroupFilterState
        return Unit
      }
      // Only branches 1, 2, 5, 14, 23 and 24 return something other than Unit.
      5 -> {
        p1 as Product
        return p1.programNumber
      }
      6 -> {
        (p1 as String)
        return Unit
      }
      7 -> {
        p1 as FilterOption
        return Unit
      }
      8 -> {
        p1 as Category
        return Unit
      }
      9 -> {
        p1 as Category
        return Unit
      }
      10 -> {
        p1 as Category
        return Unit
      }
      11 -> {
        p1 as Product
        return Unit
      }
      12 -> {
        p1 as Product
        return Unit
      }
      13 -> {
        p1 as Product
        return Unit
      }
      // Reads the number through the list item's nested product, so it yields the same value
      // branch 5 gives for that product.
      14 -> {
        p1 as ProductListItem
        return p1.product.programNumber
      }
      15 -> {
        p1 as Season
        return Unit
      }
      16 -> {
        p1 as Season
        return Unit
      }
      17 -> {
        p1 as UiAction
        return Unit
      }
      18 -> {
        p1 as SemanticsPropertyReceiver
        // Sets the heading property so accessibility services can treat the node as a heading.
        // Branches 20 and 21 do the same, while 0, 19 and 27 leave the receiver untouched.
        p1.set(SemanticsProperties.Heading, Unit)
        return Unit
      }
      19 -> {
        p1 as SemanticsPropertyReceiver
        return Unit
      }
      20 -> {
        p1 as SemanticsPropertyReceiver
        p1.set(SemanticsProperties.Heading, Unit)
        return Unit
      }
      21 -> {
        p1 as SemanticsPropertyReceiver
        p1.set(SemanticsProperties.Heading, Unit)
        return Unit
      }
      22 -> {
        p1 as Product
        return Unit
      }
      23 -> {
        p1 as ProductListItem
        return p1.product.programNumber
      }
      24 -> {
        p1 as ProductListItem
        return p1.product.programNumber
      }
      25 -> {
        p1 as Profile
        return Unit
      }
      26 -> {
        p1 as Profile
        return Unit
      }
      27 -> {
        p1 as SemanticsPropertyReceiver
        return Unit
      }
      28 -> {
        p1 as String
        return Unit
      }
      else -> {
        // Every id not matched above, including negative ids and ids above 28, lands here and
        // expects a Profile.
        p1 as Profile
        return Unit
      }
    }
  }
}

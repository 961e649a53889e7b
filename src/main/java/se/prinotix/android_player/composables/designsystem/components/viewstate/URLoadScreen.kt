/*
 * Shows a circular loader that fades in from fully transparent to fully opaque. It is centered
 * across the width and placed vertically by the same ScreenConfiguration bias as the error view.
 * With fullScreen, the default 300 ms tween starts after a 400 ms delay, so the loader is fully
 * visible at 700 ms. Otherwise the fade starts at once.
 */
package se.prinotix.android_player.composables.designsystem.components.viewstate

import androidx.compose.animation.core.MutableTransitionState
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.rememberTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.windowsizeclass.WindowSizeClass
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.BiasAlignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

@Composable
fun LoadScreen(windowSizeClass: WindowSizeClass, fullScreen: Boolean) {
	val config = remember(windowSizeClass) { ScreenConfiguration.create(windowSizeClass.widthSizeClass, windowSizeClass.heightSizeClass) }

	// The state is remembered so its initial false value survives recomposition. This gives one 0
	// to 1 fade each time the screen enters composition.
	val transitionState = remember {
		MutableTransitionState(false)
	}
	// This runs on every recomposition, but assigning the same target again does not restart the
	// animation.
	transitionState.targetState = true
	val transition = rememberTransition(transitionState)
	// In full screen mode the fade-in starts after a delay
	val alpha by transition.animateFloat(transitionSpec = { tween(delayMillis = if (fullScreen) 400 else 0) }) { state ->
		if (!state) {
			0f
		} else {
			1f
		}
	}

	// The alpha applies to the whole box, so the loader and anything else drawn inside it fade
	// together.
	Box(
		modifier = Modifier.fillMaxSize().alpha(alpha), contentAlignment = BiasAlignment(0f, config.verticalBias)
	) {
		URCircularLoader()
	}
}

/*
 * Hosts a classic Android error View in Compose, filling all available space; the caller's factory
 * builds that View once, from the hosting Context.
 */
package se.ur.android_player.presentation.startpage.views

import android.content.Context
import android.view.View
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView

@Composable
fun LegacyErrorView(createErrorView: (Context) -> View) = AndroidView(factory = { context -> createErrorView(context) }, modifier = Modifier.fillMaxSize())

@file:JvmName("FontScalableKt")

package androidx.compose.ui.unit

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

/**
 * Tracks whether fonts are scalable.
 */
@kotlin.jvm.JvmField
public val isFontScalable: MutableState<Boolean> = mutableStateOf(false)

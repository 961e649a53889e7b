package androidx.compose.ui.graphics

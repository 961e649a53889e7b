/*
 * Inline value class holding one private untyped value, declaring no members.
 */
package androidx.compose.ui.graphics

@kotlin.jvm.JvmInline
public value class MutableColorList(private val value: Any)

/*
 * Returns a fresh list of five language names on every call.
 */
package se.ur.android_player.domain.model

fun defaultLanguages() = listOf("meankieli", "samiska", "jiddisch", "finska", "romani")

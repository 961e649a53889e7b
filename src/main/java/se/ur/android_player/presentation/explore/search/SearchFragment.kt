/*
 * Declares an interface with no members, so implementing it requires nothing.
 */
package se.ur.android_player.presentation.explore.search

interface SearchFragment

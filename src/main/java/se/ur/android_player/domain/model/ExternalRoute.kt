/*
 * Marker interface with no members; implementations share only the type.
 */
package se.ur.android_player.domain.model

interface ExternalRoute

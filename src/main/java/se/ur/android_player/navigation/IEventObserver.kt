/*
 * Marker interface with no members, extended by EventObserver.
 */
package se.ur.android_player.navigation

interface IEventObserver<T>

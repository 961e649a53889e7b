/*
 * Declares an empty marker interface that ProductListingTrackingManager implements.
 */
package se.ur.android_player.statistics.managers

interface SortTrackingManager

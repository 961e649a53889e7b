/*
 * A marker interface with no members, implemented by MediaSessionNotificationHandler.
 */
package se.ur.android_player.mediaplayer.notifications

interface NotificationHandler {}

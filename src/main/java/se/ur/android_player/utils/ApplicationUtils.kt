/*
 * Declares an empty singleton object with no members.
 */
package se.ur.android_player.utils

object ApplicationUtils

/*
 * Title and message text that an Error can carry in errorMessage.
 */
package se.ur.android_player.domain.model

class ErrorMessage(val title: String, val message: String)

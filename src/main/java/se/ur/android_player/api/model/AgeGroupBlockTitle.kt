/*
 * Declares an empty class with no fields, parameters or behaviour.
 */
package se.ur.android_player.api.model

class AgeGroupBlockTitle

/*
 * Declares an empty parser class with no members.
 */
package se.ur.android_player.api.typeadapter.parser

class AgeGroupItemsJsonParser

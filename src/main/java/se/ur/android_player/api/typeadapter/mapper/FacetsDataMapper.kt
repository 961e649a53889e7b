/*
 * Declares an empty class with no state, constructor arguments or methods.
 */
package se.ur.android_player.api.typeadapter.mapper

class FacetsDataMapper

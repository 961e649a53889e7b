/*
 * Declares an empty class with no properties, constructor arguments or behaviour.
 */
package se.ur.android_player.mediaplayer.chromecast

class CustomMediaMetadata

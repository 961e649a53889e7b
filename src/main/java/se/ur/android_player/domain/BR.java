/*
 * Declares an empty public class with no fields or methods.
 */
package se.ur.android_player.domain;

public class BR {
}

/*
 * Declares an empty class with no fields or methods for this package.
 */
package se.prinotix.android_player.designsystem;

public class BR {
}

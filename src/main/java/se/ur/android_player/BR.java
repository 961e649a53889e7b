/*
 * Holds this package's data binding variable ids; the class declares none.
 */
package se.ur.android_player;

public class BR {
}

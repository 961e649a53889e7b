/*
 * Holds the api package's data binding variable ids; no members are declared.
 */
package se.ur.android_player.api;

public class BR {
}

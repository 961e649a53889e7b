/*
 * Declares an empty public class with no ids or other members.
 */
package se.ur.android_player.database;

public class BR {
}

/*
 * Empty public class with no fields, methods or constructors declared.
 */
package se.ur.android_player.utils;

public class BR {}

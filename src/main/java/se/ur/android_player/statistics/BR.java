/*
 * Empty public class with no fields, methods or constructors declared.
 */
package se.ur.android_player.statistics;

public class BR {}

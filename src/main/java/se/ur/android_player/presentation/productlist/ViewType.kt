/*
 * The class is file-private, so neither it nor its empty companion is usable outside this file.
 */
package se.ur.android_player.presentation.productlist

private class ViewType {

    companion object
}

/*
 * Abstract base requiring subclasses to report whether edit mode is currently active.
 */
package se.ur.android_player.presentation.mypage.collection

abstract class EditModeViewModel {
    abstract fun isEditMode(): Boolean
}

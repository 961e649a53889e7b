/*
 * Helpers to hide or show the soft keyboard through the InputMethodManager. A fragment first hands
 * the request to its activity if that activity is a KeyboardOwner.
 */
package se.ur.android_player.util.keyboard

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager

import androidx.fragment.app.Fragment

import timber.log.Timber

fun Fragment.dismissKeyboardFor(view: View, reason: Reason) {
    val keyboardOwner = activity as? KeyboardOwner

    // The Elvis branch runs only when there is no KeyboardOwner, that is, when the activity is
    // null or does not implement the interface.
    keyboardOwner?.dismissKeyboard(view, reason) ?: view.hideKeyboard()
}

fun View.hideKeyboard() {
    (context?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?)?.let {
        // The window token identifies the view's window, and flag 0 requests no extra hide
        // options.
        it.hideSoftInputFromWindow(windowToken, 0)
    } ?: Timber.w("No INPUT_METHOD_SERVICE")
}

fun View.showKeyboard() {
    (context?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?)?.let {
        it.showSoftInput(this, 0)
    } ?: Timber.w("No INPUT_METHOD_SERVICE")
}

/*
 * Splits a manager's state into load-state and error LiveData that skip repeated values; each
 * property read builds a new mapped chain.
 */
@file:JvmName("ViewStateKt")

package se.ur.android_player.presentation.viewstate

import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.map

val ViewStateManager.loadStateLiveData
    get() = state.map { it.loadState }.distinctUntilChanged()

val ViewStateManager.errorLiveData
    get() = state.map { it.error }.distinctUntilChanged()

package se.ur.android_player.presentation.productdetails.viewmodel

import se.ur.android_player.domain.model.Error

/**
 * The error the product page failed to load with; null once it loaded.
 */
class ErrorState(val error: Error?)

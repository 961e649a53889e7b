package se.ur.android_player.domain.model

/**
 * Only Success carries data; the other states use the default getter and report null, so a null
 * data is also what callers see while loading or after a failure.
 */
sealed interface ViewState<out T> {
    /**
     * Returns the underlying data if this is a [Success] state, null otherwise.
     */
    val data: T?
        get() = (this as? Success)?.data

    /**
     * Indicates whether this state represents a failure condition.
     *
     * @return true for [Failure], false for all other states
     */
    val isFailure: Boolean

    /**
     * Initial state before any data loading operation begins.
     */
    data object Initial : ViewState<Nothing> {
        override val isFailure: Boolean = false
    }

    /**
     * Loading state indicating that a data operation is in progress.
     */
    data object Loading : ViewState<Nothing> {
        override val isFailure: Boolean = false
    }

    /**
     * Success state containing the successfully loaded data.
     *
     * @param T The type of data that was successfully loaded
     * @property data The actual data payload from the successful operation
     */
    class Success<T>(override val data: T) : ViewState<T> {
        override val isFailure: Boolean = false
    }

    /**
     * Failure state carrying the error that occurred.
     *
     * @property error The specific error
     */
    class Failure(val error: Error) : ViewState<Nothing> {
        /**
         * This is the only state reporting true, so isFailure alone tells a Failure apart from the
         * other states.
         */
        override val isFailure: Boolean = true
    }
}

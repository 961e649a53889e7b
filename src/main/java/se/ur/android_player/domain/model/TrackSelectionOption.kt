package se.ur.android_player.domain.model

/**
 * An option in the selection of media tracks.
 *
 * MediaTrackGroup: Represents one track of a given MediaTrackType, with label as its
 * text and isSelected telling whether it is the selected one.
 *
 * NoTrackSelected: special case, representing that no track is selected.
 */
sealed class TrackSelectionOption {
	/**
	 * Data class equality covers isSelected. The same track selected and unselected gives two
	 * unequal options.
	 */
	data class MediaTrackGroup(
		val id: String,
		val type: MediaTrackType,
		val label: String,
		val isSelected: Boolean,
	) : TrackSelectionOption()

	/**
	 * A single shared instance, matched with is or ===.
	 */
	object NoTrackSelected : TrackSelectionOption()
}

/*
 * Defines the player's statistics events as classes that carry only vals, plus one non-event entry
 * type with a mutable flag. Most events repeat a core of streamInfo, player, resolution, position
 * and screenName, but each constructor orders them its own way, so positional calls must follow
 * that class's order; named arguments avoid mix-ups. Because the class is sealed, a when
 * expression over PlayerEvent that covers every subclass needs no else branch.
 */
package se.ur.android_player.statistics.events.player

import se.ur.android_player.domain.model.StreamingResolution
import se.ur.android_player.statistics.models.StatsStreamInfo

/**
 * What happened in the player, one subclass per event. Positions and durations of the player are
 * in milliseconds; player is the player's name and screenName the screen it is shown on.
 */
sealed class PlayerEvent {

    /**
     * Unlike StartEvent, this also carries the position playback begins at, the duration and the
     * media API uuid and timestamp. NielsenTrackerImpl.sendStreamInfo takes a flag of the same
     * name as isNewSession and, when it is true, counts a new session and resets its position to
     * 0.
     */
    class PlayEvent(
        val streamInfo: StatsStreamInfo,
        val player: String,
        val autoplay: Boolean,
        val position: Long,
        val duration: Int,
        val resolution: StreamingResolution?,
        val mediaApiUuid: String,
        val mediaApiTimestamp: String,
        val screenName: String,
        val isNewSession: Boolean,
    ) : PlayerEvent()

    /**
     * Carries no position, no duration and no media API fields.
     */
    class StartEvent(
        val streamInfo: StatsStreamInfo,
        val player: String,
        val autoplay: Boolean,
        val resolution: StreamingResolution?,
        val screenName: String,
        val isNewSession: Boolean,
    ) : PlayerEvent()

    /**
     * Sent once the position passes a share of the program's duration.
     */
    sealed class PlayProgressEvent(
        val streamInfo: StatsStreamInfo,
        val player: String,
        val resolution: StreamingResolution?,
        val screenName: String,
    ) : PlayerEvent() {
        /**
         * There are nine subclasses, from 5 to 100 percent, each matching one PercentEvent entry
         * by name. They add no fields, so only the class tells which share was passed. For a
         * 1_200_000 ms program, the 25 percent share falls at position 300_000.
         */
        class Played5PercentEvent(streamInfo: StatsStreamInfo, player: String, resolution: StreamingResolution?, screenName: String) :
            PlayProgressEvent(streamInfo, player, resolution, screenName)
        class Played10PercentEvent(streamInfo: StatsStreamInfo, player: String, resolution: StreamingResolution?, screenName: String) :
            PlayProgressEvent(streamInfo, player, resolution, screenName)
        class Played25PercentEvent(streamInfo: StatsStreamInfo, player: String, resolution: StreamingResolution?, screenName: String) :
            PlayProgressEvent(streamInfo, player, resolution, screenName)
        class Played50PercentEvent(streamInfo: StatsStreamInfo, player: String, resolution: StreamingResolution?, screenName: String) :
            PlayProgressEvent(streamInfo, player, resolution, screenName)
        class Played75PercentEvent(streamInfo: StatsStreamInfo, player: String, resolution: StreamingResolution?, screenName: String) :
            PlayProgressEvent(streamInfo, player, resolution, screenName)
        class Played85PercentEvent(streamInfo: StatsStreamInfo, player: String, resolution: StreamingResolution?, screenName: String) :
            PlayProgressEvent(streamInfo, player, resolution, screenName)
        class Played90PercentEvent(streamInfo: StatsStreamInfo, player: String, resolution: StreamingResolution?, screenName: String) :
            PlayProgressEvent(streamInfo, player, resolution, screenName)
        class Played95PercentEvent(streamInfo: StatsStreamInfo, player: String, resolution: StreamingResolution?, screenName: String) :
            PlayProgressEvent(streamInfo, player, resolution, screenName)
        class Played100PercentEvent(streamInfo: StatsStreamInfo, player: String, resolution: StreamingResolution?, screenName: String) :
            PlayProgressEvent(streamInfo, player, resolution, screenName)
    }

    /**
     * Holds the position at the pause but, unlike ResumeEvent, no duration.
     */
    class PauseEvent(
        val streamInfo: StatsStreamInfo,
        val player: String,
        val position: Long,
        val resolution: StreamingResolution?,
        val screenName: String,
    ) : PlayerEvent()

    /**
     * Carries the same duration and media API fields as PlayEvent, but has no autoplay or
     * isNewSession.
     */
    class ResumeEvent(
        val streamInfo: StatsStreamInfo,
        val player: String,
        val position: Long,
        val duration: Int,
        val resolution: StreamingResolution?,
        val mediaApiUuid: String,
        val mediaApiTimestamp: String,
        val screenName: String,
    ) : PlayerEvent()

    /**
     * Here position comes first, before player, and the subtitle pair takes the place of a single
     * value.
     */
    class ChangeSubtitleEvent(
        val position: Long,
        val player: String,
        val subtitlesFrom: String,
        val subtitlesTo: String,
        val resolution: StreamingResolution?,
        val streamInfo: StatsStreamInfo,
        val screenName: String,
    ) : PlayerEvent()

    /**
     * Uses the same order as ChangeSubtitleEvent, with audioFrom and audioTo in place of the
     * subtitle pair.
     */
    class ChangeAudioEvent(
        val position: Long,
        val player: String,
        val audioFrom: String,
        val audioTo: String,
        val resolution: StreamingResolution?,
        val streamInfo: StatsStreamInfo,
        val screenName: String,
    ) : PlayerEvent()

    /**
     * Has playerFrom and playerTo instead of a single player, and has no resolution.
     */
    class ChangePlayerEvent(
        val streamInfo: StatsStreamInfo,
        val playerFrom: String,
        val playerTo: String,
        val position: Long,
        val screenName: String,
    ) : PlayerEvent()

    /**
     * A seek carries both ends instead of one position; a backward seek has positionTo below
     * positionFrom, for example 120_000 to 60_000.
     */
    class SeekEvent(
        val streamInfo: StatsStreamInfo,
        val player: String,
        val resolution: StreamingResolution?,
        val positionFrom: Long,
        val positionTo: Long,
        val screenName: String,
    ) : PlayerEvent()

    /**
     * BufferEndEvent has no start position of its own, only the end position and the buffering
     * duration.
     */
    class BufferStartEvent(
        val position: Long,
        val player: String,
        val resolution: StreamingResolution?,
        val streamInfo: StatsStreamInfo,
        val screenName: String,
    ) : PlayerEvent()

    /**
     * bufferingDuration is null when no buffering start was timed.
     */
    class BufferEndEvent(
        val streamInfo: StatsStreamInfo,
        val player: String,
        val resolution: StreamingResolution?,
        val position: Long,
        val bufferingDuration: Long?,
        val screenName: String,
    ) : PlayerEvent()

    /**
     * CloseEvent and BackPressEvent have identical fields in identical order, so only the class
     * tells them apart.
     */
    class CloseEvent(
        val position: Long,
        val player: String,
        val resolution: StreamingResolution?,
        val streamInfo: StatsStreamInfo,
        val screenName: String,
    ) : PlayerEvent()

    class BackPressEvent(
        val position: Long,
        val player: String,
        val resolution: StreamingResolution?,
        val streamInfo: StatsStreamInfo,
        val screenName: String,
    ) : PlayerEvent()

    class PlayerErrorEvent(
        val position: Long,
        val player: String,
        val errorType: String,
        val errorMessage: String?,
        val resolution: StreamingResolution?,
        val streamInfo: StatsStreamInfo,
        val screenName: String,
    ) : PlayerEvent()

    /**
     * chapterTime is where the chapter starts; position is the chapter's index.
     */
    class ChapterSelectEvent(
        val chapterTitle: String,
        val chapterTime: Int,
        val position: Int,
    ) : PlayerEvent()

    /**
     * The Displayed, Action and Ignored events share the prompt's fields. Only Action adds
     * selectedOption, and its constructor puts streamInfo first, while the other two put position
     * first.
     */
    class AutoPlayContinueStreamingDisplayedEvent(
        val position: Long,
        val player: String,
        val resolution: StreamingResolution?,
        val streamInfo: StatsStreamInfo,
        val screenName: String,
    ) : PlayerEvent()

    class AutoPlayContinueStreamingActionEvent(
        val streamInfo: StatsStreamInfo,
        val player: String,
        val resolution: StreamingResolution?,
        val position: Long,
        val selectedOption: String,
        val screenName: String,
    ) : PlayerEvent()

    class AutoPlayContinueStreamingIgnoredEvent(
        val position: Long,
        val player: String,
        val resolution: StreamingResolution?,
        val streamInfo: StatsStreamInfo,
        val screenName: String,
    ) : PlayerEvent()

    /**
     * nextStreamInfo is null when the current program is the last one.
     */
    class AutoPlayPlayNextEvent(
        val currentStreamInfo: StatsStreamInfo,
        val nextStreamInfo: StatsStreamInfo?,
        val player: String,
        val resolution: StreamingResolution?,
        val countdownSecondsLeft: Long?,
        val screenName: String,
    ) : PlayerEvent()

    /**
     * Mirrors AutoPlayPlayNextEvent but names the current program previousStreamInfo;
     * nextStreamInfo and countdownSecondsLeft may be null here too.
     */
    class AutoPlayAbortEvent(
        val previousStreamInfo: StatsStreamInfo,
        val nextStreamInfo: StatsStreamInfo?,
        val player: String,
        val resolution: StreamingResolution?,
        val countdownSecondsLeft: Long?,
        val screenName: String,
    ) : PlayerEvent()

    /**
     * Carries only a position, with no stream info, player or screen, so it cannot be tied to a
     * program by itself.
     */
    class PositionUpdateEvent(
        val position: Long,
    ) : PlayerEvent()

    /**
     * It has no fields and is not an object, so two instances are never equal by ==; match it with
     * is.
     */
    class PlayerEndEvent : PlayerEvent()

    /**
     * One share of the duration at which a PlayProgressEvent is sent; triggered once it was sent
     * for the current program. Not an event itself.
     */
    class PlayProgressEventEntry(val event: PercentEvent) {
        // Starts false, and nothing in this class sets it back, so another program needs new
        // entries or the flag reset to false.
        var triggered: Boolean = false

        // Declared in ascending order, so ordinal 0 is 5 percent and ordinal 8 is 100 percent, and
        // ordinal order is the order in which the shares are passed.
        enum class PercentEvent {
            PLAYER_5_PERCENT,
            PLAYER_10_PERCENT,
            PLAYER_25_PERCENT,
            PLAYER_50_PERCENT,
            PLAYER_75_PERCENT,
            PLAYER_85_PERCENT,
            PLAYER_90_PERCENT,
            PLAYER_95_PERCENT,
            PLAYER_100_PERCENT,
        }
    }
}

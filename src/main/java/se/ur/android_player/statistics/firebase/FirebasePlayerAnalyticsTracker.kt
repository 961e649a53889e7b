/*
 * Turns each player event into one named analytics event and passes it, with a parameter map, to
 * FirebaseLogger.trackEvent. Each method first puts the keys specific to its event into a map,
 * then usually adds program, series and shared fields through the private extension helpers in the
 * companion object. toQualityLabel turns the nullable streaming resolution into a lowercase label.
 * The logger is the only field, so calls are independent and can come in any order.
 */
package se.ur.android_player.statistics.firebase

import se.ur.android_player.domain.model.StreamingResolution
import se.ur.android_player.statistics.events.player.PlayerEvent
import se.ur.android_player.statistics.interfaces.PlayerAnalyticsTracker
import se.ur.android_player.statistics.models.StatsStreamInfo

/**
 * Every override makes exactly one trackEvent call and does no filtering or deduplication, so an
 * event passed in twice is logged twice.
 */
internal class FirebasePlayerAnalyticsTracker(private val logger: FirebaseLogger) :
    PlayerAnalyticsTracker {
    /**
     * autoplay is wrapped in a string template, so a Boolean true is sent as the text "true"
     * rather than as a Boolean. quality stays null when the resolution is null or unmapped,
     * because this map is built directly rather than through putCommonParams.
     */
    override fun trackPlay(event: PlayerEvent.PlayEvent): Unit =
        logger.trackEvent(
            Event.PLAYER_PLAY,
            mutableMapOf<String, Any?>(
                "player" to event.player,
                "autoplay" to "${event.autoplay}",
                "position" to event.position,
                "quality" to event.resolution.toQualityLabel(),
                "screen_name" to event.screenName,
            ).apply {
                // The keys added by putProgramParams (program_id, series_name, media_format and so
                // on) never match the literal keys above, so this step adds fields without
                // overwriting any.
                putProgramParams(event.streamInfo)
            },

        )

    /**
     * This has the same shape as trackPlay but has no autoplay key.
     */
    override fun trackPause(event: PlayerEvent.PauseEvent) {
        logger.trackEvent(
            Event.PLAYER_PAUSE,
            mutableMapOf<String, Any?>(
                "player" to event.player,
                "position" to event.position,
                "quality" to event.resolution.toQualityLabel(),
                "screen_name" to event.screenName,
            ).apply {
                putProgramParams(event.streamInfo)
            },

        )
    }

    /**
     * The expression body takes its return type from logger.trackEvent, whereas trackPlay declares
     * Unit and the other overrides use block bodies.
     */
    override fun trackResume(event: PlayerEvent.ResumeEvent) =
        logger.trackEvent(
            Event.PLAYER_RESUME,
            mutableMapOf<String, Any?>(
                "player" to event.player,
                "position" to event.position,
                "quality" to event.resolution.toQualityLabel(),
                "screen_name" to event.screenName,
            ).apply {
                putProgramParams(event.streamInfo)
            },

        )

    /**
     * Both the old and the new subtitle choice are sent, so a change can be rebuilt from a single
     * event.
     */
    override fun trackChangeSubtitle(event: PlayerEvent.ChangeSubtitleEvent) {
        logger.trackEvent(
            Event.PLAYER_CHANGE_SUBTITLES,
            mutableMapOf<String, Any?>(
                "subtitles_to" to event.subtitlesTo,
                "subtitles_from" to event.subtitlesFrom,
                "player" to event.player,
                "quality" to event.resolution.toQualityLabel(),
                "position" to event.position,
                "screen_name" to event.screenName,
            ).apply {
                putProgramParams(event.streamInfo)
            },

        )
    }

    /**
     * The single player key is replaced here by player_from and player_to, and there is no quality
     * key at all.
     */
    override fun trackChangePlayer(event: PlayerEvent.ChangePlayerEvent) {
        logger.trackEvent(
            Event.PLAYER_CHANGE_PLAYER,
            mutableMapOf<String, Any?>(
                "player_from" to event.playerFrom,
                "player_to" to event.playerTo,
                "position" to event.position,
                "screen_name" to event.screenName,
            ).apply {
                putProgramParams(event.streamInfo)
            },

        )
    }

    override fun trackChangeAudio(event: PlayerEvent.ChangeAudioEvent) {
        logger.trackEvent(
            Event.PLAYER_CHANGE_AUDIO,
            mutableMapOf<String, Any?>(
                "audio_to" to event.audioTo,
                "audio_from" to event.audioFrom,
                "player" to event.player,
                "quality" to event.resolution.toQualityLabel(),
                "position" to event.position,
                "screen_name" to event.screenName,
            ).apply {
                putProgramParams(event.streamInfo)
            },

        )
    }

    /**
     * position_from and position_to take the place of the single position key that the other
     * events use.
     */
    override fun trackSeek(event: PlayerEvent.SeekEvent) {
        logger.trackEvent(
            Event.PLAYER_SEEK,
            mutableMapOf<String, Any?>(
                "player" to event.player,
                "quality" to event.resolution.toQualityLabel(),
                "position_from" to event.positionFrom,
                "position_to" to event.positionTo,
                "screen_name" to event.screenName,
            ).apply {
                putProgramParams(event.streamInfo)
            },

            )
    }

    override fun trackBufferStart(event: PlayerEvent.BufferStartEvent) {
        logger.trackEvent(
            Event.PLAYER_BUFFERING_START,
            mutableMapOf<String, Any?>(
                "player" to event.player,
                "quality" to event.resolution.toQualityLabel(),
                "position" to event.position,
                "screen_name" to event.screenName,
            ).apply {
                putProgramParams(event.streamInfo)
            },
        )
    }

    /**
     * buffering_duration is passed as it comes; no duration is worked out here from a matching
     * trackBufferStart call.
     */
    override fun trackBufferEnd(event: PlayerEvent.BufferEndEvent) {
        logger.trackEvent(
            Event.PLAYER_BUFFERING_END,
            mutableMapOf<String, Any?>(
                "player" to event.player,
                "quality" to event.resolution.toQualityLabel(),
                "position" to event.position,
                "buffering_duration" to event.bufferingDuration,
                "screen_name" to event.screenName,
            ).apply {
                putProgramParams(event.streamInfo)
            },

        )
    }

    override fun trackClose(event: PlayerEvent.CloseEvent) {
        logger.trackEvent(
            Event.PLAYER_CLOSE,
            mutableMapOf<String, Any?>(
                "player" to event.player,
                "quality" to event.resolution.toQualityLabel(),
                "position" to event.position,
                "screen_name" to event.screenName,
            ).apply {
                putProgramParams(event.streamInfo)
            },

        )
    }

    /**
     * error_type and error_message are copied from the event unchanged, next to the usual playback
     * context.
     */
    override fun trackPlayerError(event: PlayerEvent.PlayerErrorEvent) {
        logger.trackEvent(
            Event.PLAYER_ERROR,
            mutableMapOf<String, Any?>(
                "player" to event.player,
                "quality" to event.resolution.toQualityLabel(),
                "position" to event.position,
                "error_type" to event.errorType,
                "error_message" to event.errorMessage,
                "screen_name" to event.screenName,
            ).apply {
                putProgramParams(event.streamInfo)
            },

        )
    }

    /**
     * Unlike trackPlay, there is no position key; autoplay is again sent as a string.
     */
    override fun trackStart(event: PlayerEvent.StartEvent) {
        logger.trackEvent(
            Event.PLAYER_START,
            mutableMapOf<String, Any?>(
                "player" to event.player,
                "autoplay" to "${event.autoplay}",
                "quality" to event.resolution.toQualityLabel(),
                "screen_name" to event.screenName,
            ).apply {
                putProgramParams(event.streamInfo)
            },
        )
    }

    /**
     * The when chooses the event name by subtype. For example, Played50PercentEvent maps to
     * PLAYER_PASSED_50_PERCENT. Any subtype not listed, including one added later, falls into else
     * and is reported as 100 percent.
     */
    override fun trackPlayProgress(event: PlayerEvent.PlayProgressEvent) {
        logger.trackEvent(
            when (event) {
                is PlayerEvent.PlayProgressEvent.Played5PercentEvent -> Event.PLAYER_PASSED_5_PERCENT
                is PlayerEvent.PlayProgressEvent.Played10PercentEvent -> Event.PLAYER_PASSED_10_PERCENT
                is PlayerEvent.PlayProgressEvent.Played25PercentEvent -> Event.PLAYER_PASSED_25_PERCENT
                is PlayerEvent.PlayProgressEvent.Played50PercentEvent -> Event.PLAYER_PASSED_50_PERCENT
                is PlayerEvent.PlayProgressEvent.Played75PercentEvent -> Event.PLAYER_PASSED_75_PERCENT
                is PlayerEvent.PlayProgressEvent.Played85PercentEvent -> Event.PLAYER_PASSED_85_PERCENT
                is PlayerEvent.PlayProgressEvent.Played90PercentEvent -> Event.PLAYER_PASSED_90_PERCENT
                is PlayerEvent.PlayProgressEvent.Played95PercentEvent -> Event.PLAYER_PASSED_95_PERCENT
                else -> Event.PLAYER_PASSED_100_PERCENT
            },
            mutableMapOf<String, Any?>().apply {
                // Program fields go in first and the common fields after them. The two sets share
                // no keys, so the order does not change the result.
                putProgramParams(event.streamInfo)
                // putCommonParams stores a missing quality as "" rather than null. A null
                // resolution therefore gives quality "" here but null in the literal-map methods
                // such as trackPause.
                putCommonParams(
                    player = event.player,
                    quality = event.resolution.toQualityLabel(),
                    screenName = event.screenName,
                )
            },
        )
    }

    /**
     * A read-only mapOf is used here with no program, series, player, quality or screen fields, so
     * this event carries only chapter data and position.
     */
    override fun trackChapterSelect(event: PlayerEvent.ChapterSelectEvent) {
        logger.trackEvent(
            Event.CHAPTER_SELECT,
            mapOf(
                "chapter_title" to event.chapterTitle,
                "chapter_time" to event.chapterTime,
                "position" to event.position,
            ),
        )
    }

    /**
     * The parameter set is the same as trackClose; only the event name differs.
     */
    override fun trackBackPress(event: PlayerEvent.BackPressEvent) {
        logger.trackEvent(
            Event.PLAYER_BACK_PRESSED,
            mutableMapOf<String, Any?>(
                "player" to event.player,
                "quality" to event.resolution.toQualityLabel(),
                "position" to event.position,
                "screen_name" to event.screenName,
            ).apply {
                putProgramParams(event.streamInfo)
            },

        )
    }

    /**
     * position is the only literal key. player, quality and screen_name come from putCommonParams,
     * so a null resolution is sent as quality "".
     */
    override fun trackAutoPlayContinueStreamingDisplayed(event: PlayerEvent.AutoPlayContinueStreamingDisplayedEvent) {
        logger.trackEvent(
            Event.PLAYER_AUTOPLAY_CONTINUE_STREAM_DISPLAYED,
            mutableMapOf<String, Any?>(
                "position" to event.position,
            ).apply {
                putProgramParams(event.streamInfo)
                putCommonParams(
                    quality = event.resolution.toQualityLabel(),
                    player = event.player,
                    screenName = event.screenName,
                )
            },

        )
    }

    /**
     * selected_option is passed through unchanged, next to the same fields as the displayed event.
     */
    override fun trackAutoPlayContinueStreamingAction(event: PlayerEvent.AutoPlayContinueStreamingActionEvent) {
        logger.trackEvent(
            Event.PLAYER_AUTOPLAY_CONTINUE_STREAM_ACTION,
            mutableMapOf<String, Any?>(
                "position" to event.position,
                "selected_option" to event.selectedOption,
            ).apply {
                putProgramParams(event.streamInfo)
                putCommonParams(
                    quality = event.resolution.toQualityLabel(),
                    player = event.player,
                    screenName = event.screenName,
                )
            },

        )
    }

    /**
     * This builds quality in the literal map, so a null resolution stays null here, while the
     * displayed and action events send "".
     */
    override fun trackAutoPlayContinueStreamingIgnored(event: PlayerEvent.AutoPlayContinueStreamingIgnoredEvent) {
        logger.trackEvent(
            Event.PLAYER_AUTOPLAY_CONTINUE_IGNORED,
            mutableMapOf<String, Any?>(
                "position" to event.position,
                "player" to event.player,
                "quality" to event.resolution.toQualityLabel(),
                "screen_name" to event.screenName,
            ).apply {
                putProgramParams(event.streamInfo)
            },

        )
    }

    /**
     * nextStreamInfo may be null. The safe calls then put null under program_id_next and
     * program_name_next instead of leaving those keys out.
     */
    override fun trackAutoPlayPlayNext(event: PlayerEvent.AutoPlayPlayNextEvent) {
        logger.trackEvent(
            Event.PLAYER_AUTOPLAY_PLAY_NEXT,
            mutableMapOf<String, Any?>(
                "program_id_previous" to event.currentStreamInfo.program.id,
                "program_name_previous" to event.currentStreamInfo.program.name,
                "program_id_next" to event.nextStreamInfo?.program?.id,
                "program_name_next" to event.nextStreamInfo?.program?.name,
                "countdown_seconds_left" to event.countdownSecondsLeft,
            ).apply {
                // putSeriesParams is used rather than putProgramParams, so there is no plain
                // program_id or program_name key. series fields and media_format describe the
                // current program, not the next one.
                putSeriesParams(event.currentStreamInfo)
                // The common fields are added after the program keys and share no keys with them.
                putCommonParams(
                    quality = event.resolution.toQualityLabel(),
                    player = event.player,
                    screenName = event.screenName,
                )
            },

        )
    }

    /**
     * This mirrors trackAutoPlayPlayNext, but previousStreamInfo supplies the _previous keys and
     * the series fields.
     */
    override fun trackAutoPlayAbort(event: PlayerEvent.AutoPlayAbortEvent) {
        logger.trackEvent(
            Event.PLAYER_AUTOPLAY_ABORT,
            mutableMapOf<String, Any?>(
                "program_id_previous" to event.previousStreamInfo.program.id,
                "program_name_previous" to event.previousStreamInfo.program.name,
                "program_id_next" to event.nextStreamInfo?.program?.id,
                "program_name_next" to event.nextStreamInfo?.program?.name,
                "countdown_seconds_left" to event.countdownSecondsLeft,
            ).apply {
                // Series and media_format come from the previous stream, so they describe the
                // program that was playing when the countdown was aborted.
                putSeriesParams(event.previousStreamInfo)
                putCommonParams(
                    quality = event.resolution.toQualityLabel(),
                    player = event.player,
                    screenName = event.screenName,
                )
            },

        )
    }

    /**
     * These helpers are private extensions on the mutable parameter map, usable only inside this
     * tracker. Each one writes into the map it is called on and returns nothing.
     */
    private companion object {
        /**
         * id, ageGroups and productType are put as they are and may be null, but a null program
         * name becomes "". The series fields are then added by delegation.
         */
        fun MutableMap<String, Any?>.putProgramParams(data: StatsStreamInfo) {
            put("program_id", data.program.id)
            put("program_name", data.program.name.orEmpty())
            put("typical_age_range", data.program.ageGroups)
            put("product_type", data.program.productType)
            putSeriesParams(data)
        }

        /**
         * series_id is left out of the map entirely when the id is null, while series_name is
         * always present. This is the rule trackAutoPlayPlayNext and trackAutoPlayAbort depend on
         * when they call this helper directly.
         */
        fun MutableMap<String, Any?>.putSeriesParams(data: StatsStreamInfo) {
            data.series.id?.let {
                put("series_id", it)
            }
            put("series_name", data.series.name.orEmpty()) // Optional.
            // media_format is read from the program's description, not from the series, even
            // though it is written inside the series helper.
            put("media_format", data.program.description)
        }

        /**
         * quality defaults to null, and any null is stored as "". player and screenName are
         * non-null, so all three keys are always present with non-null values.
         */
        fun MutableMap<String, Any?>.putCommonParams(
            player: String,
            quality: String? = null,
            screenName: String,
        ) {
            put("player", player)
            put("quality", quality.orEmpty())
            put("screen_name", screenName)
        }

        /**
         * The receiver is nullable. A null resolution, or any value not listed, gives null. For
         * example, HD gives "hd", and a null resolution gives null, which the callers then store
         * either as null or as "".
         */
        fun StreamingResolution?.toQualityLabel(): String? = when (this) {
            StreamingResolution.SD -> "sd"
            StreamingResolution.HD -> "hd"
            StreamingResolution.AUTO -> "auto"
            else -> null
        }
    }
}

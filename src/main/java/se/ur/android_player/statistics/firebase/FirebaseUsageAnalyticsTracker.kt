/*
 * Turns the app's usage-analytics callbacks into Firebase Analytics events and one user property.
 * Most tracking methods read fields from an event object, put them under fixed parameter keys in a
 * fresh map, and pass that map with an Event constant to FirebaseLogger.trackEvent. flushEvents
 * and setUsageTrackingEnabled instead send raw event names through logEvent, and
 * setMediaTrackingConsent writes a user property directly on the logger's firebaseAnalytics. The
 * class keeps no state of its own besides the logger, and no method here depends on another having
 * run first. Search events turn SearchType into a label through toSearchTypeValue, which relies on
 * the enum's declaration order.
 */
package se.ur.android_player.statistics.firebase

import se.ur.android_player.statistics.events.interaction.AppActionEvent.BookmarkEvent
import se.ur.android_player.statistics.events.interaction.AppActionEvent.CategoryBackPressEvent
import se.ur.android_player.statistics.events.interaction.AppActionEvent.CategoryShowMoreClickEvent
import se.ur.android_player.statistics.events.interaction.AppActionEvent.ChangeSettingEvent
import se.ur.android_player.statistics.events.interaction.AppActionEvent.FilterShowResultEvent
import se.ur.android_player.statistics.events.interaction.AppActionEvent.NavigationEvent
import se.ur.android_player.statistics.events.interaction.AppActionEvent.OpenCategoryEvent
import se.ur.android_player.statistics.events.interaction.AppActionEvent.OpenProductEvent
import se.ur.android_player.statistics.events.interaction.AppActionEvent.PedagogicalMaterialOpenedEvent
import se.ur.android_player.statistics.events.interaction.AppActionEvent.SchoolSubjectClickEvent
import se.ur.android_player.statistics.events.interaction.AppActionEvent.SearchViewUsageEvent
import se.ur.android_player.statistics.events.interaction.AppActionEvent.StartPageBlockTitleClickEvent
import se.ur.android_player.statistics.events.interaction.AppActionEvent.StartPageCollectionBlockClickEvent
import se.ur.android_player.statistics.events.interaction.AppActionEvent.StartPageSingleBlockClickEvent
import se.ur.android_player.statistics.events.interaction.AppActionEvent.ViewEvent
import se.ur.android_player.statistics.interfaces.UsageAnalyticsTracker

/**
 * Each UsageAnalyticsTracker callback builds its own parameter map per call, so nothing carries
 * over between events except whatever the shared logger itself keeps.
 */
class FirebaseUsageAnalyticsTracker constructor(
    private val logger: FirebaseLogger
) : UsageAnalyticsTracker {
    /**
     * Logs a parameterless "app_open" event with withAddedParameters = false, so only the time
     * parameters are added, not "profile_selected".
     */
    override fun flushEvents() {
        logger.logEvent("app_open", emptyMap(), withAddedParameters = false)
    }

    /**
     * This logs a start-page profile event. enabled = true picks the child-profile label and false
     * picks the all-profiles label. It is sent with withAddedParameters = true, unlike flushEvents.
     */
    override fun setUsageTrackingEnabled(enabled: Boolean) {
        val eventLabel =
            if (enabled) "startpage_child_profile_open" else "startpage_all_profile_open"
        logger.logEvent(eventName = eventLabel, parameters = emptyMap(), withAddedParameters = true)
    }

    /**
     * Sets a user property rather than logging an event, so it skips trackEvent and logEvent and
     * no extra parameters are attached. The labels match trackChildWorldChange: true gives "Visa
     * bara barnprogram" and false gives "Alla program".
     */
    override fun setMediaTrackingConsent(hasConsent: Boolean) {
        val profileValue = if (hasConsent) "Visa bara barnprogram" else "Alla program"
        logger.firebaseAnalytics.setUserProperty("user_profile", profileValue)
    }

    override fun trackMediaTrackingConsentChange(consent: ChangeSettingEvent.MediaTrackingConsent) {
        // The Boolean is flattened to "on" or "off", the same convention as trackAutoPlayChange,
        // so consentGiven = false sends status "off".
        val status = if (consent.consentGiven) "on" else "off"

        // linkedMapOf keeps insertion order, so status comes before screen_name whenever the map
        // is iterated.
        val eventParams = linkedMapOf<String, Any?>(
            "status" to status,
            "screen_name" to consent.screenName
        )

        logger.trackEvent(
            event = Event.SETTINGS_MEDIA_TRACKING_CONSENT,
            eventParams = eventParams
        )
    }

    override fun trackChildWorldChange(world: ChangeSettingEvent.ChildWorld) {
        // status uses the profile labels rather than on/off, the same strings as the user property
        // in setMediaTrackingConsent; enabled = true sends "Visa bara barnprogram".
        val status = if (world.enabled) "Visa bara barnprogram" else "Alla program"

        val eventParams = linkedMapOf<String, Any?>(
            "status" to status,
            "screen_name" to world.screenName
        )

        logger.trackEvent(
            event = Event.SETTINGS_CHANGE_PROFILE,
            eventParams = eventParams
        )
    }

    override fun trackAutoPlayChange(play: ChangeSettingEvent.AutoPlay) {
        val status = if (play.enabled) "on" else "off"

        val eventParams = linkedMapOf<String, Any?>(
            "status" to status,
            "screen_name" to play.screenName
        )

        logger.trackEvent(
            event = Event.SETTINGS_AUTOPLAY,
            eventParams = eventParams
        )
    }

    /**
     * The screen is described twice, once by its title and once by the string value of its type, a
     * pattern most events below repeat.
     */
    override fun trackOpenSearch(openSearch: SearchViewUsageEvent.OpenSearch) {
        val eventParams = linkedMapOf<String, Any?>(
            "screen_name" to openSearch.screenView.title,
            "screen_type" to openSearch.screenView.type.value,
            "search_type" to openSearch.searchType.toSearchTypeValue()
        )

        logger.trackEvent(
            event = Event.SEARCH_OPEN,
            eventParams = eventParams
        )
    }

    override fun trackSearchResultClick(clicked: SearchViewUsageEvent.SearchResultClicked) {
        val eventParams = linkedMapOf<String, Any?>()
        eventParams["screen_name"] = clicked.screenView.title
        eventParams["screen_type"] = clicked.screenView.type.value
        eventParams["search_field_value"] = clicked.query
        // item_type is the same literal "item" for every result click; the clicked result's id,
        // title and position go into the item_ fields.
        eventParams["item_type"] = "item"
        eventParams["item_id"] = clicked.productId
        eventParams["item_title"] = clicked.resultTitle
        // position is passed through exactly as the caller gives it; nothing here shifts or checks
        // it.
        eventParams["item_index"] = clicked.position
        eventParams["search_type"] = clicked.searchType.toSearchTypeValue()

        logger.trackEvent(
            event = Event.SEARCH_RESULT_CLICKED,
            eventParams = eventParams
        )
    }

    override fun trackSearchCompleted(completed: SearchViewUsageEvent.SearchCompleted) {
        val eventParams = linkedMapOf<String, Any?>()
        eventParams["screen_name"] = completed.screenView.title
        eventParams["screen_type"] = completed.screenView.type.value
        eventParams["search_type"] = completed.searchType.toSearchTypeValue()
        eventParams["search_field_value"] = completed.query

        // The two outcomes differ in keys, not only values. With results the map gets item_type
        // "button" and item_name "submit". Without results item_type is "background" and item_name
        // is not put in the map at all, rather than being set to null.
        if (completed.hasResults) {
            eventParams["item_type"] = "button"
            eventParams["item_name"] = "submit"
        } else {
            eventParams["item_type"] = "background"
        }

        logger.trackEvent(
            event = Event.SEARCH_COMPLETED,
            eventParams = eventParams
        )
    }

    /**
     * Sends the same four keys that trackSearchCompleted starts with, and no item fields.
     */
    override fun trackSearchNoResult(result: SearchViewUsageEvent.SearchNoResult) {
        val eventParams = linkedMapOf<String, Any?>()
        eventParams["screen_name"] = result.screenView.title
        eventParams["screen_type"] = result.screenView.type.value
        eventParams["search_type"] = result.searchType.toSearchTypeValue()
        eventParams["search_field_value"] = result.query

        logger.trackEvent(
            event = Event.SEARCH_NO_RESULT,
            eventParams = eventParams
        )
    }

    /**
     * Unlike the other search events, no search_type key is added, so the map holds only the
     * screen fields, item_type "button" and the query.
     */
    override fun trackSearchShowAll(all: SearchViewUsageEvent.SearchShowAll) {
        val eventParams = linkedMapOf<String, Any?>()
        eventParams["screen_name"] = all.screenView.title
        eventParams["screen_type"] = all.screenView.type.value
        eventParams["item_type"] = "button"
        eventParams["search_field_value"] = all.query

        logger.trackEvent(
            event = Event.SEARCH_SHOW_ALL,
            eventParams = eventParams
        )
    }

    override fun trackSearchReset(reset: SearchViewUsageEvent.SearchReset) {
        // item_name depends on hasResults: true gives "clear" and false gives "reset". Both cases
        // go out under the same SEARCH_RESET event.
        val eventParams = linkedMapOf<String, Any?>(
            "screen_name" to reset.screenView.title,
            "screen_type" to reset.screenView.type.value,
            "item_type" to "button",
            "item_name" to if (reset.hasResults) "clear" else "reset",
            "search_type" to reset.searchType.toSearchTypeValue(),
            "search_field_value" to reset.query,
        )

        logger.trackEvent(
            event = Event.SEARCH_RESET,
            eventParams = eventParams
        )
    }

    /**
     * block_type is "list_block" here and in trackStartPageCollectionBlockClick, while
     * trackStartPageSingleBlockClick sends "program_block". This method is sent as
     * BLOCK_SHOW_MORE, and the other two share BLOCK_ITEM_CLICK.
     */
    override fun trackStartPageBlockTitleClick(event: StartPageBlockTitleClickEvent) {
        val eventParams = linkedMapOf<String, Any?>(
            "block_title" to event.blockId,
            "block_index" to event.blockPosition,
            "block_type" to "list_block",
            "screen_name" to event.screenName,
            "screen_type" to event.screenView.type.value
        )

        logger.trackEvent(
            event = Event.BLOCK_SHOW_MORE,
            eventParams = eventParams
        )
    }

    /**
     * One tap is located by two indexes: block_index gives the block's place on the page and
     * item_index gives the item's place inside that block.
     */
    override fun trackStartPageCollectionBlockClick(event: StartPageCollectionBlockClickEvent) {
        val eventParams = linkedMapOf<String, Any?>(
            "block_id" to event.collectionId,
            "block_title" to event.collectionName,
            "item_id" to event.columnIndex,
            "item_title" to event.blockTitle,
            "screen_name" to event.screenName,
            "screen_type" to event.screenView.type.value,
            "block_index" to event.blockPosition,
            "item_index" to event.itemPosition,
            "block_type" to "list_block"
        )

        logger.trackEvent(
            event = Event.BLOCK_ITEM_CLICK,
            eventParams = eventParams
        )
    }

    /**
     * Shares BLOCK_ITEM_CLICK with the collection click. The block_type "program_block" is what
     * tells the two apart, and this map carries no item_ fields.
     */
    override fun trackStartPageSingleBlockClick(event: StartPageSingleBlockClickEvent) {
        val eventParams = linkedMapOf<String, Any?>(
            "block_type" to "program_block",
            "block_id" to event.collectionId,
            "block_title" to event.collectionName,
            "block_index" to event.blockPosition,
            "screen_name" to event.screenName,
            "screen_type" to event.screenView.type.value
        )

        logger.trackEvent(
            event = Event.BLOCK_ITEM_CLICK,
            eventParams = eventParams
        )
    }

    /**
     * Only three parameters are sent, with no screen_type, unlike most screen-related events in
     * this class.
     */
    override fun trackOpenProduct(event: OpenProductEvent) {
        val eventParams = linkedMapOf<String, Any?>(
            "screen_name" to event.screenName,
            "item_id" to event.itemId,
            "item_title" to event.productName
        )

        logger.trackEvent(
            event = Event.PRODUCT_OPEN,
            eventParams = eventParams
        )
    }

    override fun trackOpenCategory(event: OpenCategoryEvent) {
        val eventParams = linkedMapOf<String, Any?>(
            "category_name" to event.categoryName,
            "screen_name" to event.screenName
        )

        logger.trackEvent(
            event = Event.CATEGORY_OPEN,
            eventParams = eventParams
        )
    }

    /**
     * The back press and the show-more click each send only screen_name, so the event constant is
     * the one difference between them.
     */
    override fun trackCategoryBackPress(event: CategoryBackPressEvent) {
        val eventParams = linkedMapOf<String, Any?>(
            "screen_name" to event.screenName
        )

        logger.trackEvent(
            event = Event.CATEGORY_CLICK_BACK,
            eventParams = eventParams
        )
    }

    override fun trackCategoryShowMoreClick(event: CategoryShowMoreClickEvent) {
        val eventParams = linkedMapOf<String, Any?>(
            "screen_name" to event.screenName
        )

        logger.trackEvent(
            event = Event.CATEGORY_SHOW_MORE_CLICK,
            eventParams = eventParams
        )
    }

    override fun trackFilterShowResult(event: FilterShowResultEvent) {
        // In Kotlin, mapOf with several pairs also keeps insertion order, so using it here instead
        // of linkedMapOf does not change the order of the keys.
        val eventParams = mapOf<String, Any?>(
            "is_audio_described" to event.isAudioDescribed,
            "is_sign_language_interpreted" to event.isSignLanguageInterpreted,
            "language" to event.filterValue,
            "sort" to event.sorting,
            "format" to event.format,
            "screen_name" to event.screenName,
            "screen_type" to event.screenView.type.value
        )

        logger.trackEvent(
            event = Event.FILTER_SHOW_RESULT,
            eventParams = eventParams
        )
    }

    override fun trackSchoolSubjectClick(event: SchoolSubjectClickEvent) {
        // The order of the branches matters. A subject that is both visible and enabled gives
        // SCHOOL_SUBJECT_CLICK_SUB. Any disabled subject gives SCHOOL_SUBJECT_OPEN, whatever its
        // visibility. The only remaining case, enabled but not visible, gives
        // SCHOOL_SUBJECT_CLICK_MAIN: for example, isVisible = false with isEnabled = true fails
        // both tests and falls through to CLICK_MAIN.
        val eventName = when {
            event.isVisible && event.isEnabled -> Event.SCHOOL_SUBJECT_CLICK_SUB

            !event.isEnabled -> Event.SCHOOL_SUBJECT_OPEN

            else -> Event.SCHOOL_SUBJECT_CLICK_MAIN
        }

        val eventParams = linkedMapOf<String, Any?>(
            "school_subject_name" to event.subjectName,
            "screen_name" to event.screenName
        )

        logger.trackEvent(
            event = eventName,
            eventParams = eventParams
        )
    }

    override fun trackStartPageView(event: ViewEvent) {
        // Sent as OPEN_VIEW with page_type fixed to "category_page"; the event's collectionId
        // travels under the name key.
        val eventParams = linkedMapOf<String, Any?>(
            "page_type" to "category_page",
            "id" to -1,
            "name" to event.collectionId,
            "screen_name" to event.screenName
        )

        logger.trackEvent(
            event = Event.OPEN_VIEW,
            eventParams = eventParams
        )
    }

    /**
     * Builds the same six keys from the same fields as trackBookmarkAdd. Only the event constant,
     * BOOKMARK_REMOVE versus ADD_BOOKMARK, tells a removal from an addition, so a change to one
     * mapping has to be repeated in the other.
     */
    override fun trackBookmarkRemove(event: BookmarkEvent) {
        val eventParams = linkedMapOf<String, Any?>(
            "program_id" to event.bookmarkId,
            "program_name" to event.bookmarkCategory,
            "series_id" to event.bookmarkName,
            "series_name" to event.bookmarkSource,
            "screen_name" to event.screenView.title,
            "screen_type" to event.screenView.type.value
        )

        logger.trackEvent(
            event = Event.BOOKMARK_REMOVE,
            eventParams = eventParams
        )
    }

    override fun trackBookmarkAdd(event: BookmarkEvent) {
        val eventParams = linkedMapOf<String, Any?>(
            "program_id" to event.bookmarkId,
            "program_name" to event.bookmarkCategory,
            "series_id" to event.bookmarkName,
            "series_name" to event.bookmarkSource,
            "screen_name" to event.screenView.title,
            "screen_type" to event.screenView.type.value
        )

        logger.trackEvent(
            event = Event.ADD_BOOKMARK,
            eventParams = eventParams
        )
    }

    override fun trackPedagogicalMaterialOpened(event: PedagogicalMaterialOpenedEvent) {
        // item_type is the literal "link" for every opened material; clickText and materialTitle
        // are passed on as the event carries them.
        val eventParams = mapOf<String, Any?>(
            "screen_name" to event.screenView.title,
            "screen_type" to event.screenView.type.value,
            "item_type" to "link",
            "click_text" to event.clickText,
            "typical_age_range" to event.materialTitle
        )

        logger.trackEvent(
            event = Event.PEDAGOGICAL_MATERIAL_OPEN,
            eventParams = eventParams
        )
    }

    /**
     * This is the fullest of the four NavigationEvent handlers: all nine fields are copied, each
     * under its own key. The other three handlers copy subsets of this same field-to-key mapping,
     * and each one sends a different Event constant.
     */
    override fun trackNavigationOpen(event: NavigationEvent) {
        val eventParams = linkedMapOf<String, Any?>()
        eventParams["screen_name"] = event.screenName
        eventParams["screen_type"] = event.category
        eventParams["page_section"] = event.detailName
        eventParams["section_source"] = event.elementName
        eventParams["item_type"] = event.pageTitle
        eventParams["click_text"] = event.sectionName
        eventParams["status"] = event.subsectionName
        eventParams["item_id"] = event.tabName
        eventParams["item_title"] = event.itemName

        logger.trackEvent(
            event = Event.NAVIGATION,
            eventParams = eventParams
        )
    }

    /**
     * Copies five of the nine fields, using the same key for each field as trackNavigationOpen,
     * and sends SORT_SORTING_CLICK.
     */
    override fun trackNavigationSelected(event: NavigationEvent) {
        val eventParams = linkedMapOf<String, Any?>()
        eventParams["screen_name"] = event.screenName
        eventParams["screen_type"] = event.category
        eventParams["item_type"] = event.pageTitle
        eventParams["status"] = event.subsectionName
        eventParams["click_text"] = event.sectionName

        logger.trackEvent(
            event = Event.SORT_SORTING_CLICK,
            eventParams = eventParams
        )
    }

    /**
     * Copies only screen_name, screen_type and item_type, the smallest subset of the
     * NavigationEvent mapping, and sends PRODUCT_SHARE_CLICK.
     */
    override fun trackNavigationBack(event: NavigationEvent) {
        val eventParams = linkedMapOf<String, Any?>()
        eventParams["screen_name"] = event.screenName
        eventParams["screen_type"] = event.category
        eventParams["item_type"] = event.pageTitle

        logger.trackEvent(
            event = Event.PRODUCT_SHARE_CLICK,
            eventParams = eventParams
        )
    }

    /**
     * Sends the same three keys as trackNavigationBack plus status from subsectionName, under
     * BOOKMARK_CLICK.
     */
    override fun trackNavigation(event: NavigationEvent) {
        val eventParams = linkedMapOf<String, Any?>()
        eventParams["screen_name"] = event.screenName
        eventParams["screen_type"] = event.category
        eventParams["item_type"] = event.pageTitle
        eventParams["status"] = event.subsectionName

        logger.trackEvent(
            event = Event.BOOKMARK_CLICK,
            eventParams = eventParams
        )
    }
}

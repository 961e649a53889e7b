/*
 * Declares the sink for in-app action analytics: two switches for usage tracking and
 * media-tracking consent, one method per kind of action, and a flush. Several methods share a
 * parameter type; trackNavigation, trackNavigationOpen, trackNavigationBack and
 * trackNavigationSelected all take NavigationEvent. So the method chosen, not the event type,
 * tells which action happened. Setting changes use nested ChangeSettingEvent subtypes and search
 * actions use nested SearchViewUsageEvent subtypes.
 */
package se.ur.android_player.statistics.interfaces

import se.ur.android_player.statistics.events.interaction.AppActionEvent

/**
 * Allows to track various app action events like clicks, etc
 */
interface UsageAnalyticsTracker {
    fun setUsageTrackingEnabled(enabled: Boolean)

    /**
     * Sets the consent state itself, while trackMediaTrackingConsentChange records the act of
     * changing it as an event, so a settings screen may call both.
     */
    fun setMediaTrackingConsent(enabled: Boolean)

    fun trackNavigation(event: AppActionEvent.NavigationEvent)

    fun trackStartPageView(event: AppActionEvent.ViewEvent)

    fun trackMediaTrackingConsentChange(event: AppActionEvent.ChangeSettingEvent.MediaTrackingConsent)

    fun trackAutoPlayChange(event: AppActionEvent.ChangeSettingEvent.AutoPlay)

    fun trackChildWorldChange(event: AppActionEvent.ChangeSettingEvent.ChildWorld)

    fun trackOpenSearch(event: AppActionEvent.SearchViewUsageEvent.OpenSearch)

    fun trackSearchCompleted(event: AppActionEvent.SearchViewUsageEvent.SearchCompleted)

    fun trackSearchShowAll(event: AppActionEvent.SearchViewUsageEvent.SearchShowAll)

    fun trackSearchNoResult(event: AppActionEvent.SearchViewUsageEvent.SearchNoResult)

    fun trackSearchReset(event: AppActionEvent.SearchViewUsageEvent.SearchReset)

    fun trackSearchResultClick(event: AppActionEvent.SearchViewUsageEvent.SearchResultClicked)

    fun trackSchoolSubjectClick(event: AppActionEvent.SchoolSubjectClickEvent)

    fun trackCategoryBackPress(event: AppActionEvent.CategoryBackPressEvent)

    fun trackCategoryShowMoreClick(event: AppActionEvent.CategoryShowMoreClickEvent)

    fun trackOpenProduct(event: AppActionEvent.OpenProductEvent)

    fun trackNavigationOpen(event: AppActionEvent.NavigationEvent)

    fun trackNavigationBack(event: AppActionEvent.NavigationEvent)

    fun trackNavigationSelected(event: AppActionEvent.NavigationEvent)

    fun trackPedagogicalMaterialOpened(event: AppActionEvent.PedagogicalMaterialOpenedEvent)

    fun trackOpenCategory(event: AppActionEvent.OpenCategoryEvent)

    fun trackStartPageCollectionBlockClick(event: AppActionEvent.StartPageCollectionBlockClickEvent)

    fun trackStartPageBlockTitleClick(event: AppActionEvent.StartPageBlockTitleClickEvent)

    fun trackStartPageSingleBlockClick(event: AppActionEvent.StartPageSingleBlockClickEvent)

    fun trackFilterShowResult(event: AppActionEvent.FilterShowResultEvent)

    fun trackBookmarkAdd(event: AppActionEvent.BookmarkEvent)

    /**
     * Takes the same BookmarkEvent type as trackBookmarkAdd.
     */
    fun trackBookmarkRemove(event: AppActionEvent.BookmarkEvent)

    /**
     * Sends on any events an implementation holds back; what is held is left to the
     * implementation.
     */
    fun flushEvents()

    /**
     * Empty, but present so companion extension functions can be declared on the interface.
     */
    companion object
}

/*
 * A sealed hierarchy of user-interaction events. Every event hands a screen name to the base
 * class. Most take it from ScreenView.title, a few use a fixed string, and the sort events pass
 * null. The nested sealed groups let a when expression over search, settings, sort or sort-result
 * events be checked for exhaustiveness.
 */
package se.ur.android_player.statistics.events.interaction

import se.ur.android_player.domain.model.SearchType
import se.ur.android_player.statistics.models.ScreenView

/**
 * screenName is nullable only because OpenSortEvent and SortShowResultEvent pass null.
 */
sealed class AppActionEvent(val screenName: String?) {

  /**
   * Its subclasses hold no state; the page is identified only by which subclass is used.
   */
  sealed class OpenSortEvent : AppActionEvent(null) { // Tracker: Explore - Open 'Sortera'
    class SearchPage : OpenSortEvent()
    class ProductListingPage : OpenSortEvent()
  }

  sealed class SortShowResultEvent : AppActionEvent(null) { // Tracker: Explore - Show 'Sortera' Result
    class SearchPage : SortShowResultEvent()
    class ProductListingPage : SortShowResultEvent()
  }

  /**
   * This is the only open, non-sealed event. Each level below pageTitle defaults to null, so
   * callers fill in only the levels they have.
   */
  open class NavigationEvent(screenName: String, val category: String?, val pageTitle: String?,
                             val sectionName: String? = null,
                             val subsectionName: String? = null,
                             val tabName: String? = null,
                             val itemName: String? = null,
                             val detailName: String? = null,
                             val elementName: String? = null) :
    AppActionEvent(screenName)

  /**
   * The screen name is fixed to "subject_page" and does not come from a ScreenView.
   */
  class SchoolSubjectClickEvent(
    val subjectName: String,
    val isEnabled: Boolean,
    val isVisible: Boolean,
  ) : AppActionEvent("subject_page")

  /**
   * The screen name is read from screenView.title once, at construction. blockPosition may be
   * null, while collectionId is a Long.
   */
  class StartPageSingleBlockClickEvent(
    val collectionId: Long,
    val collectionName: String,
    val blockPosition: Int?,
    val screenView: ScreenView
  ) : AppActionEvent(screenView.title)

  /**
   * columnIndex and blockTitle are required, while blockPosition and itemPosition may be null.
   */
  class StartPageCollectionBlockClickEvent(
      val collectionId: Long,
      val collectionName: String,
      val blockPosition: Int?,
      val itemPosition: Int?,
      val columnIndex: Int,
      val blockTitle: String,
      val screenView: ScreenView
  ) : AppActionEvent(screenView.title)

  class StartPageBlockTitleClickEvent(
    val blockId: String,
    val blockPosition: Int?,
    val screenView: ScreenView
  ) : AppActionEvent(screenView.title)

  /**
   * Callers pass the screen name as a raw string rather than a ScreenView.
   */
  class OpenProductEvent(
    screenName: String,
    val itemId: String,
    val productName: String?
  ) : AppActionEvent(screenName)

  class PedagogicalMaterialOpenedEvent(
    val screenView: ScreenView,
    val clickText: String,
    val materialTitle: String?,
  ) : AppActionEvent(screenView.title)

  class OpenCategoryEvent(
    val categoryName: String,
    val screenView: ScreenView
  ) : AppActionEvent(screenView.title)

  /**
   * The screen name is fixed to "product_collection_page", and collectionId is a String here,
   * unlike the Long used by the start-page block events.
   */
  class ViewEvent(
    val collectionId: String
  ) : AppActionEvent("product_collection_page")

  /**
   * sorting and format are required strings, and filterValue may be null.
   */
  class FilterShowResultEvent(
    val isAudioDescribed: Boolean,
    val isSignLanguageInterpreted: Boolean,
    val filterValue: String?,
    val sorting: String,
    val format: String,
    val screenView: ScreenView
  ) : AppActionEvent(screenView.title)

  class CategoryShowMoreClickEvent(
    screenName: String,
  ) : AppActionEvent(screenName)

  class CategoryBackPressEvent(
    screenName: String,
  ) : AppActionEvent(screenName)

  // ========== Search Events ==========
  sealed class SearchViewUsageEvent(
    val screenView: ScreenView = ScreenView.ExploreView
  ) : AppActionEvent(screenView.title) {

    // Sökfält öppnas
    class OpenSearch(
      val searchType: SearchType,
    ) : SearchViewUsageEvent()

    // Sökfält stängs
    class SearchReset(
      val hasResults: Boolean,
      val searchType: SearchType,
      val query: String,
    ) : SearchViewUsageEvent()

    // Sökresultat visas
    class SearchCompleted(
      val hasResults: Boolean,
      val searchType: SearchType,
      val query: String,
    ) : SearchViewUsageEvent()

    // Visa alla sökresultat-knapp klickas
    class SearchShowAll(
      val query: String,
    ) : SearchViewUsageEvent()

    // Inga sökresultat visas
    class SearchNoResult(
      val searchType: SearchType,
      val query: String,
    ) : SearchViewUsageEvent()

    // Sökresultat klickas
    class SearchResultClicked(
      val query: String,
      val productId: Int,
      val resultTitle: String,
      val position: Int,
    ) : SearchViewUsageEvent() {
      /**
       * searchType is not a constructor parameter, so every SearchResultClicked reports
       * FULL_SEARCH.
       */
      val searchType: SearchType = SearchType.FULL_SEARCH
    }
  }

  // ========== Settings Events ==========
  sealed class ChangeSettingEvent(
        screenName: String?
  ) : AppActionEvent(screenName) {
    /**
     * AutoPlay and MediaTrackingConsent accept only ScreenView.SettingsView, so they can be built
     * only from the settings screen.
     */
    class AutoPlay(
      val enabled: Boolean,
      screenView: ScreenView.SettingsView) : ChangeSettingEvent(screenView.title)

    class MediaTrackingConsent(
      val consentGiven: Boolean, // Om samtycke har ändrats
      screenView: ScreenView.SettingsView) : ChangeSettingEvent(screenView.title)

      /**
       * ChildWorld accepts any ScreenView, so this setting can be reported from screens other than
       * settings.
       */
      class ChildWorld(
        val enabled: Boolean,
        screenView: ScreenView) : ChangeSettingEvent(screenView.title)
  }

  // === Bookmark event ===
  class BookmarkEvent(
    val bookmarkId: String?,
    val bookmarkName: String?,
    val bookmarkCategory: String?,
    val bookmarkSource: String?,
    val screenView: ScreenView
  ) : AppActionEvent(screenView.title)


}

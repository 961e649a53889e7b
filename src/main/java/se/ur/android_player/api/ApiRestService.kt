/*
 * Declares each content endpoint as a Retrofit suspend function. A path such as "v2/series/{id}"
 * is resolved against the client's base URL. The declared return type decides which Gson adapter
 * builds the result. A status outside 2xx makes the call throw HttpException instead of returning,
 * and a network failure throws IOException, so callers catch both.
 */
package se.ur.android_player.api

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Url
import se.ur.android_player.api.model.ContinuePlayingRequestItem
import se.ur.android_player.api.model.RecommendationsResult
import se.ur.android_player.api.model.RelatedPrograms
import se.ur.android_player.domain.model.Announcement
import se.ur.android_player.domain.model.Category
import se.ur.android_player.domain.model.ContinuePlayingList
import se.ur.android_player.domain.model.ProgramInfo
import se.ur.android_player.domain.model.SearchResponse
import se.ur.android_player.domain.model.Season
import se.ur.android_player.domain.model.Series
import se.ur.android_player.domain.model.SubjectTree
import se.ur.android_player.domain.model.TrailerInfo
import se.ur.android_player.domain.model.TranslationSet
import se.ur.android_player.domain.model.startpage.StartPage

/**
 * The app's content API, relative to the base URL setting. The type adapters registered on its
 * Gson turn each reply into the domain model.
 */
interface ApiRestService {

    @GET("v2/announcements")
    suspend fun fetchAnnouncements(): List<Announcement>

    @GET("v2/categories")
    suspend fun fetchCategories(): List<Category>

    @GET("v2/category/{slug}")
    suspend fun fetchCategory(@Path("slug") id: String): Category

    /**
     * The only POST: Gson serializes the list as the JSON body, and an empty list is still sent as
     * [].
     */
    @POST("v2/continueplaying")
    suspend fun fetchContinuePlaying(@Body items: List<ContinuePlayingRequestItem>): ContinuePlayingList

    /** The child world's age-group page. */
    @GET("v2/startpage/agegroups")
    suspend fun fetchStartPage(): StartPage

    /**
     * Returns the same StartPage type as fetchStartPage and fetchChildStartPages, so the one
     * registered adapter must read all three replies.
     */
    @GET("v2/startpage")
    suspend fun fetchStartPages(): StartPage

    @GET("v2/startpage/children")
    suspend fun fetchChildStartPages(): StartPage

    /**
     * Unlike the other id paths, this one takes a String id.
     */
    @GET("v2/recommendations/{id}")
    suspend fun fetchRecommendations(@Path("id") id: String): RecommendationsResult

    @GET("v2/series/{id}")
    suspend fun fetchSeries(@Path("id") id: Int): Series

    @GET("v2/season/{id}")
    suspend fun fetchSeason(@Path("id") id: Int): Season

    @GET("v2/program/{id}")
    suspend fun fetchProgramInfo(@Path("id") id: Int): ProgramInfo

    @GET("v2/trailer/{id}")
    suspend fun fetchTrailerInfo(@Path("id") id: Int): TrailerInfo

    @GET("v2/related/{id}")
    suspend fun fetchRelatedPrograms(@Path("id") id: Int): RelatedPrograms

    /** url is a search query from SearchUrlBuilder. */
    @GET
    suspend fun fetchSearchResults(@Url url: String): SearchResponse

    @GET
    suspend fun search(@Url url: String): SearchResponse

    @GET("v2/subjecttree")
    suspend fun fetchSubjectTree(): SubjectTree

    /**
     * This endpoint and the children's one below return the same type, so one adapter reads both
     * age-range lists.
     */
    @GET("v2/translations/agerange")
    suspend fun fetchAgeRanges(): TranslationSet.AgeRangesTranslationSet

    @GET("v2/translations/agerange/children")
    suspend fun fetchChildAgeRanges(): TranslationSet.AgeRangesTranslationSet

    @GET("v2/translations/languages")
    suspend fun fetchLanguages(): TranslationSet.LanguagesTranslationSet
}

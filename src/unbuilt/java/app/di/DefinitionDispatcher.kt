/*
 * Bundles many two-argument function bodies into one Function2 type, and the constructor's
 * dispatchIndex fixes which body every invoke runs. Indices 4 to 19 treat p1 as a Koin Scope and
 * build tracker or tracking-manager objects by resolving their dependencies from that scope, while
 * 0 and 20 build utility objects without reading either argument. Indices 1 to 3 apply Insets to a
 * View's margins or padding, 21, 22 and 24 work as fold steps over CoroutineContext elements, 23
 * compares its two arguments, and the rest check their argument types and return Unit. Each body
 * casts p1 and p2 to the types it expects, so callers must pass matching arguments for the chosen
 * index.
 */
package app.di

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.core.graphics.Insets
import androidx.core.view.updateLayoutParams
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CopyableThreadContextElement
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import se.ur.android_player.data.datasource.RemoteConfigDataSource
import se.ur.android_player.domain.model.FilterOption
import se.ur.android_player.domain.repository.ChildWorldRepository
import se.ur.android_player.domain.repository.UserDeviceRepository
import se.ur.android_player.mediaplayer.di.mediaPlayerModule
import se.ur.android_player.mediaplayer.utils.PlayNextCountdown
import se.ur.android_player.statistics.NielsenTrackerImpl
import se.ur.android_player.statistics.PeachRecommendationsTracker
import se.ur.android_player.statistics.PlayerTrackerImpl
import se.ur.android_player.statistics.di.statisticsModule
import se.ur.android_player.statistics.firebase.FirebaseErrorAnalyticsTracker
import se.ur.android_player.statistics.firebase.FirebaseLogger
import se.ur.android_player.statistics.firebase.FirebasePlayerAnalyticsTracker
import se.ur.android_player.statistics.firebase.FirebaseScreenViewAnalyticsTracker
import se.ur.android_player.statistics.firebase.FirebaseUsageAnalyticsTracker
import se.ur.android_player.statistics.interfaces.NielsenTracker
import se.ur.android_player.statistics.interfaces.PlayerAnalyticsTracker
import se.ur.android_player.statistics.interfaces.RecommendationsTracker
import se.ur.android_player.statistics.interfaces.ScreenViewAnalyticsTracker
import se.ur.android_player.statistics.interfaces.UsageAnalyticsTracker
import se.ur.android_player.statistics.managers.AgeGroupTrackingManager
import se.ur.android_player.statistics.managers.CategoryStartPageTrackingManager
import se.ur.android_player.statistics.managers.MyPageTrackingManager
import se.ur.android_player.statistics.managers.ProductDetailsTrackingManager
import se.ur.android_player.statistics.managers.ProductListingTrackingManager
import se.ur.android_player.statistics.managers.SearchTrackingManager
import se.ur.android_player.statistics.managers.SettingsTrackingManager
import se.ur.android_player.statistics.managers.StartPageTrackingManager
import se.ur.android_player.utils.di.utilsModule
import se.ur.android_player.utils.playservices.PlayServicesUtil

// Several two-argument lambda bodies in one class, selected by dispatchIndex.
class DefinitionDispatcher(val dispatchIndex: Int) : Function2<Any?, Any?, Any?> {

    /**
     * A wrong argument type makes an as cast throw ClassCastException, and a null argument fails
     * any non-null cast applied to it. Any index outside 0 to 28 falls to the else branch, which
     * still casts p1 to Int and p2 to Boolean before returning Unit.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        // This single Unit value is returned by the inset and callback branches, so each of those
        // branches yields a value of the declared Any? type instead of the result of the View
        // call.
        val unit = Unit
        // Worked fold results: with index 24 and a start of 0, folding a context of three elements
        // returns 3. With index 21 and a start of false, the result turns true at the first
        // CopyableThreadContextElement and stays true. Index 22 rebuilds the context with plus,
        // putting each copyable element's copyForChild() result in place of the element itself.
        // For index 1, insets with top 24 set the view's topMargin to 24.
        return when (dispatchIndex) {
            // mediaPlayerModule
            (0) -> mediaPlayerModule.run { PlayNextCountdown() }

            // MainActivity: system bar insets as top margin
            (1) -> p1.let { p1 as View }.let { view ->
                p2.let { p2 as Insets }.let { insets ->
                    view.updateLayoutParams<ViewGroup.MarginLayoutParams> { topMargin = insets.top }
                }
            }.run { unit }

            // MainActivity: system bar insets as start, end and bottom margins
            (2) -> p1.let { p1 as View }.let { view ->
                p2.let { p2 as Insets }.let { insets ->
                    view.updateLayoutParams<ViewGroup.MarginLayoutParams> { marginStart = insets.left; marginEnd = insets.right; bottomMargin = insets.bottom; }
                }
            }.run { unit }

            // MainActivity: clears the bottom padding
            (3) -> p1.let { p1 as View }.let { view ->
                p2.let { p2 as Insets }.let { _ ->
                    view.setPadding(view.paddingLeft, view.paddingTop, view.paddingRight, 0)
                }
            }.run { unit }

            // statisticsModule
            (4) -> statisticsModule.let { p1 as Scope }.run {
                // The three trackers come from scope.get, and Koin throws if no definition matches
                // a requested type. They are combined into one PlayerTrackerImpl that receives the
                // Nielsen, player analytics and recommendations trackers.
                PlayerTrackerImpl(
                    nielsen = get<NielsenTracker>(),
                    playerAnalytics = get<PlayerAnalyticsTracker>(),
                    peachRecommendations = get<RecommendationsTracker>()
                )
            }

            // statisticsModule
            (5) -> statisticsModule.let { p1 as Scope }.run {
                // The usage tracker wraps the scope's FirebaseLogger, which is the type index 8
                // constructs.
                FirebaseUsageAnalyticsTracker(firebase = get<FirebaseLogger>())
            }

            // statisticsModule
            (6) -> statisticsModule.let { p1 as Scope }.run {
                // This has the same dependency shape as index 5, but the FirebaseLogger goes into
                // the error analytics tracker.
                FirebaseErrorAnalyticsTracker(firebase = get<FirebaseLogger>())
            }

            // statisticsModule
            (7) -> statisticsModule.let { p1 as Scope }.run {
                // The recommendations tracker needs both the remote config data source and the
                // user device repository to be resolvable in the scope.
                PeachRecommendationsTracker(
                    remoteConfig = get<RemoteConfigDataSource>(),
                    userRepository = get<UserDeviceRepository>()
                )
            }

            // statisticsModule
            (8) -> statisticsModule.let { p1 as Scope }.run {
                // get<Context>() succeeds only when a Context definition is reachable from this
                // scope. The child world repository must also be registered.
                FirebaseLogger(context = get<Context>(),
                    childWorldRepository = get<ChildWorldRepository>()
                )
            }

            // statisticsModule
            (9) -> statisticsModule.let { p1 as Scope }.run {
                // Product listing tracking takes both the usage and the screen-view tracker, like
                // most of the tracking managers here.
                ProductListingTrackingManager(
                    usageAnalytics = get<UsageAnalyticsTracker>(),
                    screenViewAnalytics = get<ScreenViewAnalyticsTracker>()
                )
            }

            // statisticsModule
            (10) -> statisticsModule.let { p1 as Scope }.run {
                // This has the same two dependencies as index 9, but it builds the product details
                // manager.
                ProductDetailsTrackingManager(
                    usageAnalytics = get<UsageAnalyticsTracker>(),
                    screenViewAnalytics = get<ScreenViewAnalyticsTracker>()
                )
            }

            // statisticsModule
            (11) -> statisticsModule.let { p1 as Scope }.run {
                // The Nielsen tracker is built from remote config and the usage tracker. Index 4
                // asks the scope for a NielsenTracker when it builds PlayerTrackerImpl.
                NielsenTrackerImpl(
                    remoteConfig = get<RemoteConfigDataSource>(),
                    usageAnalytics = get<UsageAnalyticsTracker>())
            }

            // statisticsModule
            (12) -> statisticsModule.let { p1 as Scope }.run {
                // This is the only scope branch that reads p2. It casts p2 to ParametersHolder and
                // takes its first value as a String, so resolving this manager requires passing
                // parameters. For example, a holder whose first value is "MyPage" gives pageName
                // "MyPage".
                MyPageTrackingManager(pageName = (p2 as ParametersHolder).component1<String>(),
                    usageAnalytics = get<UsageAnalyticsTracker>(),
                    screenViewAnalytics = get<ScreenViewAnalyticsTracker>()
                )
            }

            // statisticsModule
            (13) -> statisticsModule.let { p1 as Scope }.run {
                // Search tracking receives only the usage tracker and no screen-view tracker.
                SearchTrackingManager(usageAnalytics = get<UsageAnalyticsTracker>())
            }

            // statisticsModule
            (14) -> statisticsModule.let { p1 as Scope }.run {
                // Settings tracking uses the same two trackers as index 9.
                SettingsTrackingManager(
                    usageAnalytics = get<UsageAnalyticsTracker>(),
                    screenViewAnalytics = get<ScreenViewAnalyticsTracker>())
            }

            // statisticsModule
            (15) -> statisticsModule.let { p1 as Scope }.run {
                // Start page tracking also resolves both trackers.
                StartPageTrackingManager(
                    usageAnalytics = get<UsageAnalyticsTracker>(),
                    screenViewAnalytics = get<ScreenViewAnalyticsTracker>()
                )
            }

            // statisticsModule
            (16) -> statisticsModule.let { p1 as Scope }.run {
                // Category start page tracking receives the usage and screen-view trackers, passed
                // in that order by name.
                CategoryStartPageTrackingManager(usageAnalytics = get<UsageAnalyticsTracker>(), screenViewAnalytics = get<ScreenViewAnalyticsTracker>())
            }

            // statisticsModule
            (17) -> statisticsModule.let { p1 as Scope }.run {
                // Age group tracking gets the same pair of trackers as index 16.
                AgeGroupTrackingManager(usageAnalytics = get<UsageAnalyticsTracker>(),
                    screenViewAnalytics = get<ScreenViewAnalyticsTracker>()
                )
            }

            // statisticsModule
            (18) -> statisticsModule.let { p1 as Scope }.run {
                // Screen-view events go through the scope's FirebaseLogger, the same dependency
                // that indices 5, 6 and 19 use.
                FirebaseScreenViewAnalyticsTracker(firebase = get<FirebaseLogger>())
            }

            // statisticsModule
            (19) -> statisticsModule.let { p1 as Scope }.run {
                // The player analytics tracker wraps the FirebaseLogger. This is the last
                // scope-based definition, and index 20 then builds PlayServicesUtil with available
                // set to true.
                FirebasePlayerAnalyticsTracker(firebase = get<FirebaseLogger>())
            }

            // utilsModule
            (20) -> utilsModule.run { PlayServicesUtil().apply { available = true } }

            // CoroutineContext: whether any element is copyable
            (21) -> p1.let { p1 as Boolean }.let { isThreadContextAware ->
                p2.let { p2 as CoroutineContext.Element }.let { element ->
                    isThreadContextAware || element is CopyableThreadContextElement<*>
                }
            }

            // CoroutineContext: folds elements, copying copyable ones for the child
            (22) -> p1.let { p1 as CoroutineContext }.let { left ->
                p2.let { p2 as CoroutineContext.Element }.let { element ->
                    if (element is CopyableThreadContextElement<*>) left.plus(element.copyForChild()) else left.plus(element)
                }
            }

            // equality check
            (23) -> { p1 == p2 }

            // counts elements while folding a CoroutineContext
            (24) -> p1.let { p1 as Int }.let { accumulator ->
            p2.let { p2 as CoroutineContext.Element }.let { _ ->
                accumulator + 1
            } }

            // no-op callback
            (25) -> p1.let { p1 as String }.let { _ ->
            p2.let { p2 as Int }.let { _ ->
                unit
            } }

            // no-op callback
            (26) -> p1.let { p1 as String }.let { _ ->
            p2.let { p2 as Int }.let { _ ->
                unit
            } }

            // no-op callback
            (27) -> p1.let { p1 as String }.let { _ ->
            p2.let { p2 as FilterOption }.let { _ ->
                unit
            } }

            // no-op callback
            (28) -> p1.let { p1 as String }.let { _ ->
                p2.let { p2 as FilterOption }.let { _ ->
                unit
            } }

            // no-op callback taking an Int and a Boolean
            else -> {
                ""::class.run { p1.let { p1 as Int }.javaClass }.run { unit }
                .apply { ""::class.run { p2.let { p2 as Boolean }.javaClass }.run { unit } }
            }
        }
    }
}

/*
 * Shows a category start page, using a category slug read from saved state or from the launch
 * extras; a missing slug throws. The slug builds the view model, and a StartPageFragment is hosted
 * with arguments telling it to treat the category as its parent. The activity is the view model's
 * route listener, so routes it emits are navigated from here, while retry, back and up presses go
 * to the view model first. The slug is written back in onSaveInstanceState so a recreated activity
 * can find it again.
 */
package se.ur.android_player.presentation.category

import android.os.Bundle
import android.view.MenuItem
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.parametersOf
import se.ur.android_player.presentation.startpage.StartPageEvent
import events.StartPageEventListener
import se.ur.android_player.presentation.startpage.StartPageFragment
import routes.Route
import navigation.RouteListener
import theme.ThemeHolder
import categories.CategoryViewModel
import air.se.urplay.android_player.R
import air.se.urplay.android_player.databinding.ActivityCategoryBinding

class CategoryActivity : AppCompatActivity(), StartPageEventListener<StartPageEvent>, RouteListener {

    companion object {
        const val DEFAULT_FLAG = 0
    }

    private lateinit var viewModel: CategoryViewModel

    private val themeHolder: ThemeHolder by inject()

    private var binding: ActivityCategoryBinding? = null

    /**
     * Start page events reach this activity but are ignored here.
     */
    override fun onEvent(event: StartPageEvent) = Unit

    override fun onRoute(route: Route) {
        // The route itself decides how to navigate, given this activity as the starting point.
        route.navigate(this)
    }

    override fun onRetry() {
        viewModel.retry()
    }

    override fun onBackPressed() {
        // The view model hears about the back press before the default handling closes the screen.
        viewModel.onBack()
        super.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Saved state, when present, replaces the launch intent's extras
        val categorySlug = (savedInstanceState ?: intent.extras)?.getString("CATEGORY_SLUG")
            ?: throw IllegalArgumentException("Category slug must be forwarded to CategoryActivity")
        // The slug reaches the view model's constructor as a Koin parameter.
        viewModel = getViewModel { parametersOf(categorySlug) }
        // Applied before the layout is inflated so the views pick up the held style.
        theme.applyStyle(themeHolder.styleRes, true)
        val thisBinding: ActivityCategoryBinding = DataBindingUtil.setContentView(this, R.layout.activity_category)
        binding = thisBinding
        // Without a lifecycle owner, LiveData bound in the layout would not update the views.
        thisBinding.lifecycleOwner = this
        thisBinding.viewModel = viewModel
        setSupportActionBar(thisBinding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        title = null
        // After recreation the fragment manager restores the fragment itself, so adding it again
        // would stack a duplicate.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction().add(R.id.start_page_container, StartPageFragment().apply {
                arguments = bundleOf("CATEGORY_AS_PARENT" to true)
            }, null).commit()
        }
        // From here on, routes emitted by the view model arrive in onRoute.
        viewModel.routeListener = this
    }

    override fun onDestroy() {
        super.onDestroy()
        viewModel.setListener(null)
        binding = null
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                viewModel.onBack()
                // Up finishes directly instead of calling onBackPressed, so onBack runs only once.
                finish()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // Uses the key onCreate reads, so the saved value overrides the intent extras after
        // recreation.
        outState.putAll(bundleOf(
            "CATEGORY_SLUG" to viewModel.categorySlug
        ))
        super.onSaveInstanceState(outState)
    }
}

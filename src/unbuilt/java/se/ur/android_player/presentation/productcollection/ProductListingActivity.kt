/*
 * Hosts a product listing screen driven by a page title and a search query map passed in as intent
 * extras. onCreate reads those extras, preferring a query saved in the instance state. It then
 * builds the view model through Koin with both values, applies the theme, binds the layout and
 * observes the view model's search query. The current query is written back to the saved state as
 * a SearchQuery parcelable, so a recreated activity resumes with it. The lateinit viewModel stays
 * unset when onCreate exits early, which is why onResume and onSaveInstanceState check it first.
 */
package se.ur.android_player.presentation.productcollection

import air.se.urplay.android_player.R

import am.ThemeConfig

import android.os.Build
import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import android.view.MenuItem

import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil

import fo.observeLiveData

import java.util.HashMap

import jb.ProductListingBackListener
import jb.ProductListingClickListener

import lo.Logger

import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.parametersOf

import ul.ProductListingBinding

import zd.wrapLiveData

import zm.ContextAvailableListener
import zm.ProductListingStateObserver
import zm.ProductListingViewModel

internal class ProductListingActivity : AppCompatActivity() {

    companion object {
        private const val EXTRA_PAGE_TITLE = "EXTRA_PAGE_TITLE"
        private const val EXTRA_SEARCH_QUERY = "EXTRA_SEARCH_QUERY"

        private const val FRAGMENT_ID = "product_collection_fragment"
    }

    /**
     * Internal so the callable helpers in this package can reach the state holder and page
     * switcher; assigned only after the extras pass validation.
     */
    internal lateinit var viewModel: ProductListingViewModel
    /**
     * Nullable and cleared in onDestroy so the destroyed activity's views are not kept reachable
     * through it.
     */
    private var binding: ProductListingBinding? = null
    private val themeConfig: ThemeConfig by inject()

    init {
        supportFragmentManager.b(ContextAvailableListener(this))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val b = intent.extras
        // With no extras at all the activity logs a warning and closes; a missing title or query
        // below throws instead.
        if (b == null) {
            Logger.w(IllegalArgumentException("No extras passed to activity."), "Failed to start ProductListingActivity")
            finish()
            return
        }

        val pageTitle = b.getString(EXTRA_PAGE_TITLE)
            ?: throw IllegalArgumentException("EXTRA_PAGE_TITLE missing")

        // A restored search query takes precedence over the one the activity was started with
        val searchQuery = if (savedInstanceState != null && savedInstanceState.containsKey(EXTRA_SEARCH_QUERY)) {
            // On API 33 and above the typed overload is used; older versions use a safe cast, so a
            // value of the wrong type becomes null and the !! throws.
            val parcelable = if (Build.VERSION.SDK_INT >= 33) {
                savedInstanceState.getParcelable(EXTRA_SEARCH_QUERY, SearchQuery::class.java)
            } else {
                savedInstanceState.getParcelable<Parcelable>(EXTRA_SEARCH_QUERY) as? SearchQuery
            }
            parcelable!!
        } else {
            // On a fresh start the query extra is required.
            if (!b.containsKey(EXTRA_SEARCH_QUERY)) {
                throw IllegalArgumentException("EXTRA_SEARCH_QUERY missing")
            }
            val parcelable = if (Build.VERSION.SDK_INT >= 33) {
                b.getParcelable(EXTRA_SEARCH_QUERY, SearchQuery::class.java)
            } else {
                b.getParcelable<Parcelable>(EXTRA_SEARCH_QUERY) as? SearchQuery
            }
            parcelable!!
        }

        // The title and the raw query map reach the view model as Koin parameters, in that order.
        viewModel = getViewModel(parameters = { parametersOf(pageTitle, searchQuery.searchQueryMap) })

        // Applied with force set and before setContentView, so the inflated views use these theme
        // attributes.
        theme.applyStyle(themeConfig.themeResId, true)

        binding = DataBindingUtil.setContentView<ProductListingBinding>(this, R.layout.activity_product_listing)

        // With the lifecycle owner set, LiveData in the layout updates the views; the toolbar
        // becomes the action bar with an up arrow and no title text.
        binding?.apply {
            viewModel = this@ProductListingActivity.viewModel
            lifecycleOwner = this@ProductListingActivity
            totalItemSum = this@ProductListingActivity.viewModel.totalSearchResultItems
            setSupportActionBar(pageHeaderToolbar)
            supportActionBar?.setDisplayHomeAsUpEnabled(true)
            title = null
            pageHeaderToolbar.setOnClickListener(ProductListingBackListener(1, this@ProductListingActivity))
            materialHeader.headerBackButton.setOnClickListener(
                ProductListingClickListener(
                    1,
                    this@ProductListingActivity
                )
            )
        }

        observeLiveData(wrapLiveData(viewModel.searchQuery), this, ProductListingStateObserver(this))
    }

    override fun onDestroy() {
        super.onDestroy()

        binding = null
    }

    /**
     * The up arrow goes through onBackPressed, so the fragment gets first say there too.
     */
    override fun onOptionsItemSelected(item: MenuItem) = when (item.itemId) {
        android.R.id.home -> {
            onBackPressed()
            true
        }

        else -> super.onOptionsItemSelected(item)
    }

    override fun onResume() {
        super.onResume()

        // Guarded because onCreate can finish before the view model is assigned.
        if (::viewModel.isInitialized) {
            viewModel.checkForChanges()
        }
    }

    override fun onBackPressed() {
        // The tagged fragment may consume the back press; the default runs only if it is absent or
        // returns false.
        val fragment = supportFragmentManager.findFragmentByTag(FRAGMENT_ID) as? ProductCollectionFragment
        if (fragment?.handleBackPress() == true) {
            return
        }
        super.onBackPressed()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // Saved under the same key that onCreate checks first on recreation.
        if (::viewModel.isInitialized) {
            outState.putParcelable(EXTRA_SEARCH_QUERY, SearchQuery(viewModel.searchQuery.value!!)) // viewModel is only initialized if onCreate is called
        }
        super.onSaveInstanceState(outState)
    }

    /**
     * Parcelable wrapper for the query map, written as an entry count followed by each key and
     * value.
     */
    internal class SearchQuery(val searchQueryMap: HashMap<String, Any>) : Parcelable {
        override fun describeContents() = 0

        override fun writeToParcel(out: Parcel, flags: Int) {
            // The count comes first so createFromParcel knows how many pairs to read; a two-entry
            // map writes 2, key1, value1, key2, value2.
            out.writeInt(searchQueryMap.size)
            for ((key, value) in searchQueryMap) {
                out.writeString(key)
                out.writeValue(value)
            }
        }

        /**
         * A companion named CREATOR gives the class the static CREATOR field Android looks up to
         * unparcel it.
         */
        companion object CREATOR : Parcelable.Creator<SearchQuery> {
            override fun createFromParcel(parcel: Parcel): SearchQuery {
                val size = parcel.readInt()
                val map = HashMap<String, Any>(size)
                for (i in 0 until size) {
                    // A null key or value read back fails the !! and aborts the restore.
                    map[parcel.readString()!!] = parcel.readValue(SearchQuery::class.java.classLoader)!!
                }

                return SearchQuery(map)
            }

            override fun newArray(size: Int): Array<SearchQuery?> {
                return arrayOfNulls(size)
            }
        }
    }
}

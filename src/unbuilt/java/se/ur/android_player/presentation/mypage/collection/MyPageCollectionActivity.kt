/*
 * Shows one of the My page collections, chosen by a CollectionType passed in the launch intent;
 * the activity throws if that extra is missing or of the wrong type. The type builds the view
 * model and hosts a MyPageCollectionFragment. The activity collects the view model's title and
 * loading flows to drive the toolbar title and the progress bar. The edit menu item takes its
 * first visibility from isEditable and later values from editableChanges, and tapping it fires
 * editEvent.
 */
package se.ur.android_player.presentation.mypage.collection

import android.os.Build
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.parametersOf
import se.ur.android_player.presentation.mypage.collection.MyPageCollectionViewModel.CollectionType
import theme.ThemeHolder
import air.se.urplay.android_player.R
import air.se.urplay.android_player.databinding.ActivityMyPageCollectionBinding

class MyPageCollectionActivity : AppCompatActivity() {

    companion object {
        const val DEFAULT_FLAG = 0
    }

    private var binding: ActivityMyPageCollectionBinding? = null
    private lateinit var viewModel: MyPageCollectionViewModel

    private val themeHolder: ThemeHolder by inject()

    private var optionsMenu: Menu? = null
    private var editableJob: Job? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Applied before inflation so the inflated views use the held style.
        theme.applyStyle(themeHolder.styleRes, true)
        val thisBinding: ActivityMyPageCollectionBinding = ActivityMyPageCollectionBinding.inflate(layoutInflater)
        binding = thisBinding
        setContentView(thisBinding.root)
        // The type comes only from the intent, never from saved state. On API 33 and later the
        // typed lookup is used; on older versions the as? cast gives null for a wrong type.
        val type = try {
            val serializableExtra = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                intent.getSerializableExtra("EXTRA_COLLECTION_TYPE", CollectionType::class.java)
            } else {
                intent.getSerializableExtra("EXTRA_COLLECTION_TYPE") as? CollectionType
            }
            // The !! turns a missing or wrongly typed extra into an exception, and the catch
            // rethrows it as IllegalArgumentException.
            serializableExtra!!
        } catch (e: Exception) {
            throw java.lang.IllegalArgumentException("Failed to determine CollectionType for My page collection. Start Activity by calling MyPageCollectionActivity.startActivity()")
        }
        viewModel = getViewModel { parametersOf(type) }
        thisBinding.viewModel = viewModel
        thisBinding.lifecycleOwner = this
        // This runs only on first creation; after recreation the fragment manager restores the
        // fragment.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction().add(R.id.fragmentContainer, MyPageCollectionFragment(), null).commit()
        }
        setSupportActionBar(thisBinding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        title = null
        // Both collectors run in lifecycleScope, so they stop when the activity is destroyed.
        lifecycleScope.launch {
            viewModel.title.collect {
                // Each emitted title is turned into text with baseContext and shown in place of
                // the cleared activity label.
                title = it.ofContext(baseContext)
            }
        }
        lifecycleScope.launch {
            viewModel.isLoading.collect {
                // The progress bar is visible exactly while the emitted loading value is true.
                binding?.progressBar?.isVisible = it
            }
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_my_page_collection, menu)
        // The current value sets the starting visibility, and the collector below keeps it
        // updated.
        menu.findItem(R.id.action_edit).isVisible = viewModel.isEditable.get()
        optionsMenu = menu
        // The menu can be created more than once, so the old collector is cancelled to leave only
        // one.
        editableJob?.cancel()
        editableJob = lifecycleScope.launch {
            viewModel.editableChanges.collect { itIsEditable ->
                optionsMenu?.let { menu ->
                    menu.findItem(R.id.action_edit).isVisible = itIsEditable
                }
            }
        }
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                onBackPressed()
                true
            }
            R.id.action_edit -> {
                // After the event fires, the result of the default handling is returned.
                viewModel.editEvent.call()
                super.onOptionsItemSelected(item)
            }
            else -> super.onOptionsItemSelected(item)
        }
    }
}

/*
 * Shows a list of subjects under a toolbar with an up arrow. It reads an optional title and a
 * parent subject id from saved state when present, and otherwise from the launch extras. The title
 * goes into the view model, and the parent id goes into a SubjectListFragment. Only the title is
 * saved, so a recreated activity finds no parent id and adds no second fragment, leaving the
 * restored one in place.
 */
package se.ur.android_player.presentation.explore.browse

import android.os.Bundle
import android.view.MenuItem
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.parametersOf
import subjects.SubjectListViewModel
import air.se.urplay.android_player.R
import air.se.urplay.android_player.databinding.ActivitySubjectListBinding

class SubjectListActivity : AppCompatActivity() {

    companion object {
        const val DEFAULT_FLAG = 0
    }

    private lateinit var viewModel: SubjectListViewModel
    private var binding: ActivitySubjectListBinding? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Saved state, when present, replaces the launch intent's extras
        val bundle = savedInstanceState ?: intent.extras
        val title = bundle?.getString("EXTRA_VIEW_TITLE")
        // The title may be null, and the view model then receives null.
        viewModel = getViewModel { parametersOf(title) }
        val thisBinding: ActivitySubjectListBinding = DataBindingUtil.setContentView(this, R.layout.activity_subject_list)
        binding = thisBinding
        thisBinding.viewModel = viewModel
        thisBinding.lifecycleOwner = this
        setSupportActionBar(thisBinding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        this.title = null
        // The fragment is added only when a parent id is present; on recreation this key is absent
        // from the saved bundle.
        bundle?.getString("EXTRA_PARENT_SUBJECT_ID")?.also { parentId ->
            supportFragmentManager.beginTransaction().add(R.id.subjectListContainer, SubjectListFragment().apply {
                arguments = bundleOf(
                    "EXTRA_PARENT_SUBJECT_ID" to parentId
                )
            }, null).commit()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        binding = null
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                // The up arrow behaves like the system back button.
                onBackPressed()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    /**
     * onCreate reads this bundle under the same key in place of the intent extras.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        outState.putAll(bundleOf(
                "EXTRA_VIEW_TITLE" to viewModel.title // Might be null
        ))
        super.onSaveInstanceState(outState)
    }
}

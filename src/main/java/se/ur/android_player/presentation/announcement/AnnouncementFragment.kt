/*
 * Shows the announcement view bound to AnnouncementViewModel and opens the announcement's URL when
 * the view model emits an OpenAnnouncement event. The binding and the view model's observer belong
 * to the view's lifetime: they are set up in onCreateView and onViewCreated and cleared in
 * onDestroyView.
 */
package se.ur.android_player.presentation.announcement

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import org.koin.androidx.viewmodel.ext.android.viewModel
import se.ur.android_player.databinding.FragmentAnnouncementBinding
import se.ur.android_player.navigation.EventObserver
import se.ur.android_player.navigation.IntentActionRoute

/**
 * Fragment responsible for showing announcements to the user.
 */
class AnnouncementFragment : Fragment() {

    private val viewModel by viewModel<AnnouncementViewModel>()
    /**
     * Set in onCreateView and cleared in onDestroyView, so it is non-null only while the view
     * exists.
     */
    private var binding: FragmentAnnouncementBinding? = null

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        return FragmentAnnouncementBinding.inflate(inflater, container, false)
                .let {
                    binding = it
                    it.root
                }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The view model outlives the view, so its observer is dropped here and no longer points
        // at this fragment once the view is gone.
        viewModel.observer = null
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        viewModel
                .subscribe(eventObserver)

        binding!!
                .apply {

                    model = viewModel
                    // Lets the layout's bindings follow the view model's LiveData only while the
                    // view is alive.
                    lifecycleOwner = viewLifecycleOwner
                }

    }

    private val eventObserver = object : EventObserver<AnnouncementViewModel.Events>() {

        override fun onEvent(event: AnnouncementViewModel.Events) {

            when (event) {

                is AnnouncementViewModel.Events.OpenAnnouncement -> {

                    // Uses the fragment's context, so requireContext throws if the fragment is
                    // detached when the event arrives.
                    IntentActionRoute(event.url)

                            .open(requireContext())
                }
            }
        }
    }
}

/*
 * Binds the announcement actions layout to an AnnouncementViewModel: the links text sets the
 * action button's label and visibility, and both buttons send clicks to onViewClicked.
 * setViewModel, invalidateAll and changes to the observed links LiveData each set a bit in
 * mDirtyFlags and request a rebind. executeBindings takes and clears the bits under the lock and
 * applies what they cover. Either click ends by disposing the repository's current announcement
 * and setting it to null.
 */
package se.ur.android_player.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import se.ur.android_player.domain.model.Announcement;
import se.ur.android_player.domain.repository.AnnouncementRepository;
import se.ur.android_player.generated.callback.OnClickListener;
import se.ur.android_player.navigation.EventObserver;
import se.ur.android_player.presentation.announcement.AnnouncementViewModel;
import se.ur.android_player.utils.bindingadapters.BindingAdaptersKt;

public class AnnouncementActionsBindingImpl extends AnnouncementActionsBinding implements OnClickListener.Listener {

    // listeners
    public final OnClickListener mCallback19;
    public final OnClickListener mCallback20;

    public AnnouncementActionsBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings finds three views under root: index 0 is the LinearLayout, 1 the action
        // button and 2 the dismiss button, matching the casts below.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, null));
    }
    private AnnouncementActionsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (Button) bindings[1]
            , (Button) bindings[2]
            );
        this.actionButton.setTag(null);
        this.dismissButton.setTag(null);
        ((LinearLayout) bindings[0]).setTag(null);
        // setRootTag attaches this binding to the root view after the mapping tags are cleared.
        setRootTag(root);
        // listeners
        mCallback19 = new OnClickListener(this, 1);
        // Ids 1 and 2 reach onViewClicked as sourceId, which tells the action button from dismiss.
        mCallback20 = new OnClickListener(this, 2);
        // Replaces the field's all-ones start value with 0x4, so the first executeBindings both
        // reads links and attaches the click listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // 3 is the binding id of the viewModel variable
        if (variableId == 3) {
            setViewModel((AnnouncementViewModel) variable);
            return true;
        }
        // Other ids are not variables of this layout, so false reports they were not applied.
        return false;
    }

    @Override
    public void setViewModel(AnnouncementViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x2 lies inside the 0x7 mask, so the next pass re-reads viewModel.links and
            // re-registers its observer.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    // Marks viewModel.links dirty when the observed LiveData reports a change.
    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean changed = false;
        // Only local field 0, the links LiveData, is registered, so other ids report no change.
        if (localFieldId != 0) {
            return false;
        }
        LiveData viewModelLinks = (LiveData) object;
        // fieldId 0 is BR._all
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
                    changed = true;
            }
        }
        return changed;
    }

    @Override
    protected final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Zeroing under the lock that the setters also take means a flag set during this pass
            // is kept for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelLinksGetValue = null;
        boolean viewModelLinksValueIsNotNull = false;
        AnnouncementViewModel viewModel = mViewModel;
        LiveData viewModelLinks = null;

        if ((dirtyFlags & 0x7L) != 0) {
                if (viewModel != null) {
                    // read viewModel.links
                    viewModelLinks = viewModel.links;
                }
            // Runs even for a null model: registering null drops the observer on an earlier links
            // object.
            updateLiveDataRegistration(0, viewModelLinks);

                if (viewModelLinks != null) {
                    // read viewModel.links.getValue()
                    viewModelLinksGetValue = (String) viewModelLinks.getValue();
                }

                // read viewModel.links.getValue() != null
                viewModelLinksValueIsNotNull = (viewModelLinksGetValue) != (null);
        }
        // Example: links holding "Read more" passes that text and true to the adapters; a null
        // model or value passes null and false.
        if ((dirtyFlags & 0x7L) != 0) {
            BindingAdaptersKt.setTextOrHide(this.actionButton, viewModelLinksGetValue);
            BindingAdaptersKt.setVisible(this.actionButton, viewModelLinksValueIsNotNull);
        }
        // Listeners depend on no data, so they are attached only when 0x4 is set, as after
        // invalidateAll.
        if ((dirtyFlags & 0x4L) != 0) {
            this.actionButton.setOnClickListener(mCallback19);
            this.dismissButton.setOnClickListener(mCallback20);
        }
    }

    // callback impls
    @Override
    public final void onViewClicked(int sourceId , View callbackArg_0) {
        if (sourceId != 1) {
            if (sourceId == 2) {
                // dismiss: store the current announcement and clear it
                AnnouncementViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    AnnouncementRepository repository = viewModel.announcementRepository;
                    MutableLiveData<Announcement> currentAnnouncement = repository.getMutableAnnouncement();
                    Announcement current = currentAnnouncement.getValue();
                    if (current != null) {
                        repository.getDisposalDataSource().disposeAnnouncement(current);
                    }
                    // Cleared even when nothing was current, so after a dismiss with a model the
                    // repository holds no announcement.
                    currentAnnouncement.setValue(null);
                }
            }
        } else {
            // action: open the announcement's link, then store and clear it
            AnnouncementViewModel viewModel = mViewModel;
            if (viewModel != null) {
                // The link is read from viewModel.announcement, while disposal below uses the
                // repository's mutable announcement.
                Announcement announcement = (Announcement) viewModel.announcement.getValue();
                if (announcement != null) {
                    Announcement.CallToAction callToAction = announcement.getCall_to_action();
                    if (callToAction != null) {
                        String link = callToAction.getUrl();
                        if (link != null) {
                            EventObserver eventObserver = viewModel.getObserver();
                            if (eventObserver != null) {
                                // Sent only when the announcement, its call to action, the URL and
                                // the observer are all non-null.
                                eventObserver.onEvent(new AnnouncementViewModel.Events.OpenAnnouncement(link));
                            }
                        }
                    }
                }
                // Disposal and clearing run whether or not a link was opened.
                AnnouncementRepository repository = viewModel.announcementRepository;
                MutableLiveData<Announcement> currentAnnouncement = repository.getMutableAnnouncement();
                Announcement current = currentAnnouncement.getValue();
                if (current != null) {
                    repository.getDisposalDataSource().disposeAnnouncement(current);
                }
                currentAnnouncement.setValue(null);
            }
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.links
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): invalidate all
    flag mapping end*/
}

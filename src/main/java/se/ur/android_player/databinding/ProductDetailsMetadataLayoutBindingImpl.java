/*
 * Fills the eight metadata text views from nine LiveData values exposed by a BottomSheetViewModel.
 * setViewModel, setVariable and LiveData callbacks only set bits in dirtyFlags and request a
 * rebind. executeBindings then takes the bits under the lock and, for each slot whose bit (or the
 * view-model or invalidate-all bit) is set, fetches the LiveData, re-registers it in its slot,
 * reads its value and pushes text and visibility into the matching view. Most views get setVisible
 * with whether their Spannable is non-null. sourceView takes its visibility from a separate
 * Boolean LiveData.
 */
package se.ur.android_player.databinding;

import android.text.Spannable;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import se.ur.android_player.presentation.productdetails.viewmodel.BottomSheetViewModel;
import se.ur.android_player.utils.bindingadapters.BindingAdaptersKt;

public class ProductDetailsMetadataLayoutBindingImpl extends ProductDetailsMetadataLayoutBinding  {

    /**
     * Bits 0x1 through 0x100 stand for LiveData slots 0 through 8. 0x200 means a new view model
     * was set, and 0x400 means all bindings are invalid. Every mask in executeBindings has the
     * form 0x600 plus one slot bit, so the last two flags force every slot to refresh.
     */
    public long dirtyFlags;

    public ProductDetailsMetadataLayoutBindingImpl(DataBindingComponent bindingComponent, View root, TextView categoryView,
        TextView dateView,
        TextView descriptionView,
        TextView durationView,
        TextView ratingView,
        TextView sourceView,
        TextView tagView,
        TextView titleView) {
            super(bindingComponent, root, categoryView, dateView, descriptionView, durationView, ratingView, sourceView,
                    tagView, titleView);
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // 0x400 falls inside every slot mask, for example 0x601 & 0x400 is non-zero, so
                // one assignment makes every view update on the next pass.
                dirtyFlags = 0x400L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void setViewModel(BottomSheetViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x200 is part of every slot mask, so a new view model re-reads all nine LiveData
            // values and re-registers them.
            dirtyFlags |= 0x200L;
        }
        // Id 3 is the variable id that setVariable accepts for the view model.
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    // Marks the matching view model field dirty when its live data changes.
    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot n with field id 0 sets bit 1 << n. For example, slot 5 sets 0x20. Returning true
        // asks for a rebind, and other field ids or slots outside 0..8 return false without
        // touching the flags.
        switch (localFieldId) {
        case 0 :
            if (fieldId == 0) {
                synchronized(this) {
                    dirtyFlags |= 0x1L;
                }
                return true;
            }
            return false;
        case 1 :
            if (fieldId == 0) {
                synchronized(this) {
                    dirtyFlags |= 0x2L;
                }
                return true;
            }
            return false;
        case 2 :
            if (fieldId == 0) {
                synchronized(this) {
                    dirtyFlags |= 0x4L;
                }
                return true;
            }
            return false;
        case 3 :
            if (fieldId == 0) {
                synchronized(this) {
                    dirtyFlags |= 0x8L;
                }
                return true;
            }
            return false;
        case 4 :
            if (fieldId == 0) {
                synchronized(this) {
                    dirtyFlags |= 0x10L;
                }
                return true;
            }
            return false;
        case 5 :
            if (fieldId == 0) {
                synchronized(this) {
                    dirtyFlags |= 0x20L;
                }
                return true;
            }
            return false;
        case 6 :
            if (fieldId == 0) {
                synchronized(this) {
                    dirtyFlags |= 0x40L;
                }
                return true;
            }
            return false;
        case 7 :
            if (fieldId == 0) {
                synchronized(this) {
                    dirtyFlags |= 0x80L;
                }
                return true;
            }
            return false;
        case 8 :
            if (fieldId == 0) {
                synchronized(this) {
                    dirtyFlags |= 0x100L;
                }
                return true;
            }
            return false;
        default :
            return false;
        }
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        // Swapping the flags out under the lock means a LiveData change during the reads below
        // sets bits for a later pass rather than being cleared by this one.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Values stay at these defaults for slots that are not dirty. This is harmless because
        // each apply step further down is guarded by the same mask as its read step, so a default
        // never reaches a view unless its read ran.
        String viewModelAgeGroupsGetValue = null;
        Spannable viewModelTagListGetValue = null;
        BottomSheetViewModel viewModel = mViewModel;
        boolean viewModelSubjectTitlesGetValue = false;
        Spannable viewModelDescriptionTextGetValue = null;
        String viewModelSchoolSubjectsGetValue = null;
        Spannable viewModelCreditsTextGetValue = null;
        Spannable viewModelDurationTextGetValue = null;
        Spannable viewModelSubjectChainGetValue = null;
        Spannable viewModelDescriptionTitleGetValue = null;
        boolean viewModelTagListJavaLangObjectNull = false;
        boolean viewModelCreditsTextJavaLangObjectNull = false;
        boolean viewModelDurationTextJavaLangObjectNull = false;
        boolean viewModelDescriptionTextJavaLangObjectNull = false;
        boolean viewModelDescriptionTitleJavaLangObjectNull = false;
        LiveData viewModelAgeGroups = null;
        LiveData viewModelTagList = null;
        LiveData viewModelSubjectTitles = null;
        LiveData viewModelDescriptionText = null;
        LiveData viewModelSchoolSubjects = null;
        LiveData viewModelCreditsText = null;
        LiveData viewModelDurationText = null;
        LiveData viewModelSubjectChain = null;
        LiveData viewModelDescriptionTitle = null;

        // 0x7ff covers every defined bit. When nothing is set, all reads are skipped, and the
        // apply steps, whose masks are subsets of it, are skipped too.
        if ((dirtyFlags & 0x7ffL) != 0) {

            // Slot 0 is read when bit 0x1, 0x200 or 0x400 is set. Its value later becomes
            // sourceView's text.
            if ((dirtyFlags & 0x601L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getCreditsText()
                        viewModelSubjectChain = viewModel.getCreditsText();
                    }
                    // Registration also runs with a null LiveData when the view model is null, so
                    // slot 0 follows the current view model instead of a replaced one.
                    updateLiveDataRegistration(0, viewModelSubjectChain);

                    if (viewModelSubjectChain != null) {
                        // read viewModel.getCreditsText().getValue()
                        viewModelSubjectChainGetValue = (Spannable) viewModelSubjectChain.getValue();
                    }
            }
            // Slot 1 supplies ratingView's text. The non-null test right after sets that view's
            // visibility.
            if ((dirtyFlags & 0x602L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getSubtitlesText()
                        viewModelTagList = viewModel.getSubtitlesText();
                    }
                    updateLiveDataRegistration(1, viewModelTagList);

                    if (viewModelTagList != null) {
                        // read viewModel.getSubtitlesText().getValue()
                        viewModelTagListGetValue = (Spannable) viewModelTagList.getValue();
                    }

                    // read viewModel.getSubtitlesText().getValue() != null
                    viewModelTagListJavaLangObjectNull = (viewModelTagListGetValue) != (null);
            }
            // Slot 2 supplies titleView's text, and the value's non-null state drives its
            // visibility.
            if ((dirtyFlags & 0x604L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getInternationalTitleText()
                        viewModelCreditsText = viewModel.getInternationalTitleText();
                    }
                    updateLiveDataRegistration(2, viewModelCreditsText);

                    if (viewModelCreditsText != null) {
                        // read viewModel.getInternationalTitleText().getValue()
                        viewModelCreditsTextGetValue = (Spannable) viewModelCreditsText.getValue();
                    }

                    // read viewModel.getInternationalTitleText().getValue() != null
                    viewModelCreditsTextJavaLangObjectNull = (viewModelCreditsTextGetValue) != (null);
            }
            // Slot 3 holds a String rather than a Spannable. It goes to descriptionView through
            // the standard TextViewBindingAdapter, with no visibility change.
            if ((dirtyFlags & 0x608L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getAgeGroupsText()
                        viewModelAgeGroups = viewModel.getAgeGroupsText();
                    }
                    updateLiveDataRegistration(3, viewModelAgeGroups);

                    if (viewModelAgeGroups != null) {
                        // read viewModel.getAgeGroupsText().getValue()
                        viewModelAgeGroupsGetValue = (String) viewModelAgeGroups.getValue();
                    }
            }
            // Slot 4 holds a Boolean. safeUnbox turns a null LiveData or a null value into false,
            // so sourceView is passed false in those cases.
            if ((dirtyFlags & 0x610L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getCreditsVisible()
                        viewModelSubjectTitles = viewModel.getCreditsVisible();
                    }
                    updateLiveDataRegistration(4, viewModelSubjectTitles);

                    // read viewModel.getCreditsVisible().getValue()
                    viewModelSubjectTitlesGetValue = ViewDataBinding.safeUnbox(viewModelSubjectTitles != null ? (Boolean) viewModelSubjectTitles.getValue() : null);
            }
            // Slot 5 supplies durationView's text and visibility. For example, a change to this
            // LiveData sets only 0x20, and 0x620 is then the only mask that matches, so no other
            // view is touched.
            if ((dirtyFlags & 0x620L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getDurationText()
                        viewModelDurationText = viewModel.getDurationText();
                    }
                    updateLiveDataRegistration(5, viewModelDurationText);

                    if (viewModelDurationText != null) {
                        // read viewModel.getDurationText().getValue()
                        viewModelDurationTextGetValue = (Spannable) viewModelDurationText.getValue();
                    }

                    // read viewModel.getDurationText().getValue() != null
                    viewModelDurationTextJavaLangObjectNull = (viewModelDurationTextGetValue) != (null);
            }
            // Slot 6 supplies tagView's text and visibility.
            if ((dirtyFlags & 0x640L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getLanguagesText()
                        viewModelDescriptionText = viewModel.getLanguagesText();
                    }
                    updateLiveDataRegistration(6, viewModelDescriptionText);

                    if (viewModelDescriptionText != null) {
                        // read viewModel.getLanguagesText().getValue()
                        viewModelDescriptionTextGetValue = (Spannable) viewModelDescriptionText.getValue();
                    }

                    // read viewModel.getLanguagesText().getValue() != null
                    viewModelDescriptionTextJavaLangObjectNull = (viewModelDescriptionTextGetValue) != (null);
            }
            // Slot 7 supplies dateView's text and visibility.
            if ((dirtyFlags & 0x680L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getLicenseText()
                        viewModelDescriptionTitle = viewModel.getLicenseText();
                    }
                    updateLiveDataRegistration(7, viewModelDescriptionTitle);

                    if (viewModelDescriptionTitle != null) {
                        // read viewModel.getLicenseText().getValue()
                        viewModelDescriptionTitleGetValue = (Spannable) viewModelDescriptionTitle.getValue();
                    }

                    // read viewModel.getLicenseText().getValue() != null
                    viewModelDescriptionTitleJavaLangObjectNull = (viewModelDescriptionTitleGetValue) != (null);
            }
            // Slot 8 is a String that goes to categoryView through setTextOrHide.
            if ((dirtyFlags & 0x700L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getSchoolSubjectsText()
                        viewModelSchoolSubjects = viewModel.getSchoolSubjectsText();
                    }
                    updateLiveDataRegistration(8, viewModelSchoolSubjects);

                    if (viewModelSchoolSubjects != null) {
                        // read viewModel.getSchoolSubjectsText().getValue()
                        viewModelSchoolSubjectsGetValue = (String) viewModelSchoolSubjects.getValue();
                    }
            }
        }
        // Each apply block below uses the same mask as the read block that produced its value,
        // which is the rule that keeps stale defaults out of the views.
        if ((dirtyFlags & 0x700L) != 0) {
            BindingAdaptersKt.setTextOrHide(this.categoryView, viewModelSchoolSubjectsGetValue);
        }
        if ((dirtyFlags & 0x680L) != 0) {
            // Text is set before visibility, so a view that becomes visible already carries the
            // new value.
            BindingAdaptersKt.setSpannableText(this.dateView, viewModelDescriptionTitleGetValue);
            BindingAdaptersKt.setVisible(this.dateView, viewModelDescriptionTitleJavaLangObjectNull);
        }
        if ((dirtyFlags & 0x608L) != 0) {
            // descriptionView gets the plain String from slot 3.
            TextViewBindingAdapter.setText(this.descriptionView, viewModelAgeGroupsGetValue);
        }
        if ((dirtyFlags & 0x620L) != 0) {
            BindingAdaptersKt.setSpannableText(this.durationView, viewModelDurationTextGetValue);
            BindingAdaptersKt.setVisible(this.durationView, viewModelDurationTextJavaLangObjectNull);
        }
        if ((dirtyFlags & 0x602L) != 0) {
            BindingAdaptersKt.setSpannableText(this.ratingView, viewModelTagListGetValue);
            BindingAdaptersKt.setVisible(this.ratingView, viewModelTagListJavaLangObjectNull);
        }
        // sourceView's text and visibility sit in separate blocks because they come from different
        // slots, 0 and 4, and either one can change alone.
        if ((dirtyFlags & 0x601L) != 0) {
            BindingAdaptersKt.setSpannableText(this.sourceView, viewModelSubjectChainGetValue);
        }
        if ((dirtyFlags & 0x610L) != 0) {
            BindingAdaptersKt.setVisible(this.sourceView, viewModelSubjectTitlesGetValue);
        }
        // tagView shows slot 6's value and is made visible by whether that value is non-null.
        if ((dirtyFlags & 0x640L) != 0) {
            BindingAdaptersKt.setSpannableText(this.tagView, viewModelDescriptionTextGetValue);
            BindingAdaptersKt.setVisible(this.tagView, viewModelDescriptionTextJavaLangObjectNull);
        }
        // titleView shows slot 2's value.
        if ((dirtyFlags & 0x604L) != 0) {
            BindingAdaptersKt.setSpannableText(this.titleView, viewModelCreditsTextGetValue);
            BindingAdaptersKt.setVisible(this.titleView, viewModelCreditsTextJavaLangObjectNull);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only id 3 is accepted. It is cast to BottomSheetViewModel, so a value of any other type
        // throws ClassCastException, and other ids return false.
        if (variableId == 3) {
            setViewModel((BottomSheetViewModel) variable);
        } else {
            return false;
        }
        return true;
    }
}

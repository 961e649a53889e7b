/*
 * Binds the product header. The play progress bar gets its duration and progress from two
 * LiveData, the divider is shown only when the play button's enabled LiveData is true, and the
 * availability sub-model is passed to the nested availability binding. Each LiveData has its own
 * observer slot and dirty bit, so an emission rewrites only its own view, while a new view model
 * or a full invalidation refreshes all of them. The nested binding is executed at the end of every
 * pass and is given the same lifecycle owner as this one.
 */
package se.ur.android_player.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import se.ur.android_player.presentation.productdetails.viewmodel.AvailabilityInfoViewModel;
import se.ur.android_player.presentation.productdetails.viewmodel.ProductDetailsViewModel;
import se.ur.android_player.utils.bindingadapters.BindingAdaptersKt;
import se.ur.android_player.widget.StaticPlayProgressBar;

public class ProductDetailsHeaderLayoutBindingImpl extends ProductDetailsHeaderLayoutBinding {
   /**
    * Five slots: the root at 0, the divider at 1, the progress bar at 2, the included availability
    * binding at 3, and the program image at 4, found by id.
    */
   public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(5);
   public static final SparseIntArray sViewsWithIds;
   // One bit per observed field or bound variable that still has to be rebound.
   public long mDirtyFlags = -1L;

   static {
      String[] layoutNames = new String[]{"product_details_availability_info_layout"};
      // The include listed under root slot 0 becomes its own binding object at slot 3.
      sIncludes.setIncludes(0, layoutNames, new int[]{3}, new int[]{air.se.urplay.android_player.R.layout.product_details_availability_info_layout});
      sViewsWithIds = new SparseIntArray();
      sViewsWithIds.put(air.se.urplay.android_player.R.id.programImage, 4);
   }

   public ProductDetailsHeaderLayoutBindingImpl(DataBindingComponent component, View view) {
      this(component, view, ViewDataBinding.mapBindings(component, view, 5, sIncludes, sViewsWithIds));
   }

   private ProductDetailsHeaderLayoutBindingImpl(DataBindingComponent component, View view, Object[] bindings) {
      // The constructor arguments follow a different order from the slots: slot 3 for
      // availability, 2 for the progress bar, 4 for the image and 1 for the divider.
      super(component, view, (ProductDetailsAvailabilityInfoLayoutBinding)bindings[3], (StaticPlayProgressBar)bindings[2], (ImageView)bindings[4], (View)bindings[1]);
      // Routes the child's rebind requests through this binding.
      setContainedBinding(this.availabilityInfoBinding);

      ((ConstraintLayout)bindings[0]).setTag(null);
      this.programProgressBar.setTag(null);
      this.headerDivider.setTag(null);
      view.setTag(air.se.urplay.android_player.R.id.dataBinding, this);
      this.invalidateAll();
   }

   /**
    * Slot 2 (duration) emitted a whole-value change; bit 4 reruns only the duration read and
    * write.
    */
   public final boolean onChangeViewModelDuration(int fieldId) {
      if(fieldId == 0) {
         synchronized(this) {
            this.mDirtyFlags |= 4L;
            return true;
         }
      } else {
         return false;
      }
   }

   /**
    * Slot 1 (play button enabled) emitted; bit 2 reruns only the divider visibility.
    */
   public final boolean onChangeViewModelIsAvailable(int fieldId) {
      if(fieldId == 0) {
         synchronized(this) {
            this.mDirtyFlags |= 2L;
            return true;
         }
      } else {
         return false;
      }
   }

   /**
    * Slot 3 (progress) emitted; bit 8 reruns only the progress read and write.
    */
   public final boolean onChangeViewModelProgress(int fieldId) {
      if(fieldId == 0) {
         synchronized(this) {
            this.mDirtyFlags |= 8L;
            return true;
         }
      } else {
         return false;
      }
   }

   @Override
   public final void executeBindings() {
      long dirtyFlags;
      // Flags are copied and cleared under the lock so changes that arrive mid-pass are not lost.
      synchronized(this) {
         dirtyFlags = this.mDirtyFlags;
         this.mDirtyFlags = 0L;
      }

      ProductDetailsViewModel viewModel = this.viewModel;
      AvailabilityInfoViewModel noAvailabilityInfo = null;
      boolean available;
      int duration;
      long progress;
      AvailabilityInfoViewModel availabilityInfo;
      // Bit layout: 1 is the availability child, 2 enabled, 4 duration, 8 progress, 16 a new view
      // model and 32 full invalidation. 0x3e is every bit except 1, so a change reported only by
      // the child skips all the reads here and just lets the final executeBindingsOn run.
      if((0x3eL & dirtyFlags) != 0L) {
         if((dirtyFlags & 0x32L) != 0L) {
            LiveData availableData;
            if(viewModel != null) {
               // The enabled state is read through the nested play-button model, not from the
               // product model itself.
               availableData = viewModel.getPlayButtonViewModel().getEnabled();
            } else {
               availableData = null;
            }

            this.updateLiveDataRegistration(1, availableData);
            // A null model, LiveData or value becomes false, which hides the divider.
            available = ViewDataBinding.safeUnbox(availableData != null ? (Boolean)availableData.getValue() : null);
         } else {
            available = false;
         }

         if((dirtyFlags & 0x34L) != 0L) {
            LiveData durationData;
            if(viewModel != null) {
               durationData = viewModel.getDuration();
            } else {
               durationData = null;
            }

            this.updateLiveDataRegistration(2, durationData);
            Integer durationValue;
            if(durationData != null) {
               durationValue = (Integer)durationData.getValue();
            } else {
               durationValue = null;
            }

            // A null duration becomes 0 instead of leaving the bar's previous value.
            if(durationValue != null) {
               duration = durationValue;
            } else {
               duration = 0;
            }
         } else {
            duration = 0;
         }

         if((dirtyFlags & 0x38L) != 0L) {
            LiveData progressData;
            if(viewModel != null) {
               progressData = viewModel.getProgress();
            } else {
               progressData = null;
            }

            this.updateLiveDataRegistration(3, progressData);
            Long progressValue;
            if(progressData != null) {
               progressValue = (Long)progressData.getValue();
            } else {
               progressValue = null;
            }

            // Example: progress emits 1200, so onFieldChange slot 3 sets bit 8. Only mask 0x38
            // matches, and setProgress(1200) is the only view call. A null emission sets the
            // progress to 0.
            if(progressValue != null) {
               progress = progressValue;
            } else {
               progress = 0L;
            }
         } else {
            progress = 0L;
         }

         // The sub-model is fetched only for a new model or a full invalidation (0x30); LiveData
         // emissions never change which availability model the child holds.
         availabilityInfo = (dirtyFlags & 0x30L) != 0L && viewModel != null ? viewModel.getAvailabilityInfoViewModel() : noAvailabilityInfo;
      } else {
         progress = 0L;
         availabilityInfo = null;
         available = false;
         duration = 0;
      }

      // Each write below uses the same mask as its read, so the default values assigned in skipped
      // branches are never written to a view.
      if((0x30L & dirtyFlags) != 0L) {
         this.availabilityInfoBinding.setAvailabilityInfoViewModel(availabilityInfo);
      }

      if((0x34L & dirtyFlags) != 0L) {
         this.programProgressBar.setDuration(duration);
      }

      if((dirtyFlags & 0x38L) != 0L) {
         this.programProgressBar.setProgress(progress);
      }

      if((dirtyFlags & 0x32L) != 0L) {
         BindingAdaptersKt.setVisible(this.headerDivider, available);
      }

      // Runs every pass and leaves the nested binding to apply whatever it has pending.
      executeBindingsOn(this.availabilityInfoBinding);
   }

   @Override
   public final boolean hasPendingBindings() {
      // Pending if this binding or the nested availability binding has work.
      synchronized(this) {
         if(this.mDirtyFlags != 0L) {
            return true;
         }
      }

      if(this.availabilityInfoBinding.hasPendingBindings()) {
         return true;
      }

      return false;
   }

   @Override
   public final void invalidateAll() {
      synchronized(this) {
         // Bit 32 alone is enough because every read and write mask contains it; the child is
         // invalidated separately.
         this.mDirtyFlags = 32L;
      }

      this.availabilityInfoBinding.invalidateAll();
      this.requestRebind();
   }

   @Override
   protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      boolean changed = false;
      if(localFieldId != 0) {
         if(localFieldId != 1) {
            if(localFieldId != 2) {
               if(localFieldId != 3) {
                  return false;
               } else {
                  LiveData progressData = (LiveData)object;
                  return this.onChangeViewModelProgress(fieldId);
               }
            } else {
               LiveData durationData = (LiveData)object;
               return this.onChangeViewModelDuration(fieldId);
            }
         } else {
            LiveData availableData = (LiveData)object;
            return this.onChangeViewModelIsAvailable(fieldId);
         }
      } else {
         ProductDetailsAvailabilityInfoLayoutBinding availabilityBinding = (ProductDetailsAvailabilityInfoLayoutBinding)object;
         if(fieldId == 0) {
            synchronized(this) {
               this.mDirtyFlags |= 1L;
               changed = true;
            }
         }

         return changed;
      }
   }

   @Override
   public final void setLifecycleOwner(LifecycleOwner owner) {
      // LiveData inputs are only observed with an owner, so the nested binding gets the same one.
      super.setLifecycleOwner(owner);
      this.availabilityInfoBinding.setLifecycleOwner(owner);
   }

   @Override
   public final void setProductDetailsViewModel(ProductDetailsViewModel viewModel) {
      // Bit 16 makes the next pass re-register all three LiveData on the new model and re-send its
      // availability sub-model.
      this.viewModel = viewModel;
      synchronized(this) {
         this.mDirtyFlags |= 16L;
      }

      this.notifyPropertyChanged(9);
      this.requestRebind();
   }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (variableId == 9) {
            setProductDetailsViewModel((ProductDetailsViewModel) variable);
        } else {
            return false;
        }
        return true;
    }
}

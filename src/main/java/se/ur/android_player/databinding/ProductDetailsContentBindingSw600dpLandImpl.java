/*
 * Binds the large-screen landscape product details content. One parent binding owns five included
 * child bindings (header, info, play, action and season/episode selector) and passes two variables
 * down to them: a product-details view model and a season-selector view model. Setters and
 * observer callbacks set bits in mDirtyFlags and request a rebind. executeBindings then takes and
 * clears those bits, sends only the changed inputs to the children, shows or hides the episodes
 * section from one observed Boolean, and finally runs each child's own pending bindings.
 * setLifecycleOwner is passed to every child so their LiveData inputs are observed too.
 */
package se.ur.android_player.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import se.ur.android_player.presentation.productdetails.viewmodel.PlayButtonViewModel;
import se.ur.android_player.presentation.productdetails.viewmodel.ProductDetailsViewModel;
import se.ur.android_player.presentation.productdetails.viewmodel.SeasonSelectorViewModel;
import se.ur.android_player.utils.bindingadapters.BindingAdaptersKt;

public class ProductDetailsContentBindingSw600dpLandImpl extends ProductDetailsContentBinding {
   /**
    * Eleven view slots come from the layout: index 0 is the root, 1 to 5 hold the included child
    * bindings, and 6 to 10 hold the views listed by id below.
    */
   public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(11);
   public static final SparseIntArray sViewsWithIds;
   // One bit per observed field or bound variable that still has to be rebound.
   public long mDirtyFlags = -1L;

   static {
      String[] layoutNames = new String[]{"product_details_header_layout", "product_details_info_layout", "product_details_play_layout", "product_details_action_layout", "product_details_episodes_layout"};
      // Registers the five includes as children of slot 0, so mapBindings wraps each included view
      // in its own binding object at slots 1 to 5 instead of treating it as a plain view.
      sIncludes.setIncludes(0, layoutNames, new int[]{1, 2, 3, 4, 5}, new int[]{air.se.urplay.android_player.R.layout.product_details_header_layout, air.se.urplay.android_player.R.layout.product_details_info_layout, air.se.urplay.android_player.R.layout.product_details_play_layout, air.se.urplay.android_player.R.layout.product_details_action_layout, air.se.urplay.android_player.R.layout.product_details_episodes_layout});
      // These views are found by resource id rather than by binding tag; each number is the slot
      // in the bindings array that mapBindings fills.
      sViewsWithIds = new SparseIntArray();
      sViewsWithIds.put(air.se.urplay.android_player.R.id.topColumnGuideline, 6);
      sViewsWithIds.put(air.se.urplay.android_player.R.id.itemInfoHeader, 7);
      sViewsWithIds.put(air.se.urplay.android_player.R.id.versions, 8);
      sViewsWithIds.put(air.se.urplay.android_player.R.id.infoBarrier, 9);
      sViewsWithIds.put(air.se.urplay.android_player.R.id.relatedContentContainer, 10);
   }

   /**
    * Walks the inflated view tree once to fill the 11-slot array, then hands it to the private
    * constructor.
    */
   public ProductDetailsContentBindingSw600dpLandImpl(DataBindingComponent component, View view) {
      this(component, view, ViewDataBinding.mapBindings(component, view, 11, sIncludes, sViewsWithIds));
   }

   private ProductDetailsContentBindingSw600dpLandImpl(DataBindingComponent component, View view, Object[] bindings) {
      // The casts fix which slot feeds which base-class field, for example slot 7 for the info
      // header ComposeView and slot 8 for the versions ComposeView. Reordering the includes or ids
      // above means changing these indices too.
      super(component, view, (ProductDetailsActionLayoutBinding)bindings[4], (ProductDetailsHeaderLayoutBinding)bindings[1], (ProductDetailsInfoLayoutBinding)bindings[2], (ComposeView)bindings[7], (ProductDetailsPlayLayoutBinding)bindings[3], (ProductDetailsEpisodesLayoutBinding)bindings[5], (ComposeView)bindings[8]);
      // Each setContainedBinding makes the child's rebind requests go through this binding, so
      // parent and child are rebound together.
      setContainedBinding(this.actionLayout);
      setContainedBinding(this.headerLayout);
      setContainedBinding(this.infoLayout);
      ((ConstraintLayout)bindings[0]).setTag(null);
      setContainedBinding(this.playLayout);
      setContainedBinding(this.seasonEpisodeSelectorLayout);
      // Lets DataBindingUtil.getBinding on the root view return this binding.
      view.setTag(air.se.urplay.android_player.R.id.dataBinding, this);
      // Starts the first full bind; until then mDirtyFlags is -1, which has every bit set.
      this.invalidateAll();
   }

   /**
    * A child binding reported a whole-object change (field id 0). No mask in executeBindings tests
    * bit 8; setting it only marks this binding as pending, so a pass runs and executeBindingsOn
    * reaches the child.
    */
   public final boolean onChangeActionLayout(int fieldId) {
      if(fieldId == 0) {
         synchronized(this) {
            this.mDirtyFlags |= 8L;
            return true;
         }
      } else {
         return false;
      }
   }

   /**
    * Same as onChangeActionLayout, for the episodes child, using bit 16.
    */
   public final boolean onChangeEpisodesLayout(int fieldId) {
      if(fieldId == 0) {
         synchronized(this) {
            this.mDirtyFlags |= 16L;
            return true;
         }
      } else {
         return false;
      }
   }

   /**
    * Same as onChangeActionLayout, for the header child, using bit 32.
    */
   public final boolean onChangeHeaderLayout(int fieldId) {
      if(fieldId == 0) {
         synchronized(this) {
            this.mDirtyFlags |= 32L;
            return true;
         }
      } else {
         return false;
      }
   }

   /**
    * Same as onChangeActionLayout, for the info child, using bit 2.
    */
   public final boolean onChangeInfoLayout(int fieldId) {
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
    * Same as onChangeActionLayout, for the play child, using bit 4.
    */
   public final boolean onChangePlayLayout(int fieldId) {
      if(fieldId == 0) {
         synchronized(this) {
            this.mDirtyFlags |= 4L;
            return true;
         }
      } else {
         return false;
      }
   }

   @Override
   public final void executeBindings() {
      long dirtyFlags;
      // The flags are copied and cleared under the lock, so a change that arrives while the views
      // are being updated sets fresh bits for the next pass instead of being lost.
      synchronized(this) {
         dirtyFlags = this.mDirtyFlags;
         this.mDirtyFlags = 0L;
      }

      SeasonSelectorViewModel seasonSelectorViewModel = this.mSeasonSelectorViewModel;
      ProductDetailsViewModel productDetailsViewModel = this.mProductDetailsViewModel;
      boolean episodesVisible = false;
      PlayButtonViewModel playButtonViewModel = null;
      // Bit layout: 1 is the showSeasonSelector LiveData, 2 to 32 are the five children, 64 is the
      // season selector model, 128 is the product details model and 256 is full invalidation. Mask
      // 0x141 (256|64|1) re-reads the selector flag when the LiveData emits, when the season model
      // is replaced, or after a full invalidation.
      long episodesVisibleDirty = 0x141L & dirtyFlags;
      if(episodesVisibleDirty != 0L) {
         LiveData episodesVisibleData;
         if(seasonSelectorViewModel != null) {
            episodesVisibleData = seasonSelectorViewModel.getShowSeasonSelector();
         } else {
            episodesVisibleData = null;
         }

         // Moves observation in local slot 0 to the new LiveData, or drops it when the LiveData is
         // null; later emissions come back as onFieldChange(0, ...).
         this.updateLiveDataRegistration(0, episodesVisibleData);
         // A null model, null LiveData or null value all unbox to false, which hides the episodes
         // section. Example: setting a season model whose LiveData holds true sets bit 64, matches
         // 0x141, and gives episodesVisible true.
         episodesVisible = ViewDataBinding.safeUnbox(episodesVisibleData != null ? (Boolean)episodesVisibleData.getValue() : null);
      }

      // 0x180 is 256|128, so only a new product details model or a full invalidation re-sends the
      // model to the children.
      long productDetailsDirty = 0x180L & dirtyFlags;
      if(productDetailsDirty != 0L && productDetailsViewModel != null) {
         // The play layout gets the nested play-button model, so it receives null whenever the
         // product model is null.
         playButtonViewModel = productDetailsViewModel.getPlayButtonViewModel();
      }

      if(productDetailsDirty != 0L) {
         this.actionLayout.setProductDetailsViewModel(productDetailsViewModel);
         this.headerLayout.setProductDetailsViewModel(productDetailsViewModel);
         this.infoLayout.setProductDetailsViewModel(productDetailsViewModel);
         this.playLayout.setViewModel(playButtonViewModel);
      }

      if(episodesVisibleDirty != 0L) {
         BindingAdaptersKt.setVisible(this.seasonEpisodeSelectorLayout.getRoot(), episodesVisible);
      }

      // 0x140 leaves out bit 1: a new selector value only changes visibility, and the child keeps
      // its current model.
      if((dirtyFlags & 0x140L) != 0L) {
         this.seasonEpisodeSelectorLayout.setSeasonSelectorViewModel(seasonSelectorViewModel);
      }

      // These calls run in this order on every pass, even when no bit here was set;
      // executeBindingsOn leaves each child to apply whatever it has pending.
      executeBindingsOn(this.headerLayout);
      executeBindingsOn(this.infoLayout);
      executeBindingsOn(this.playLayout);
      executeBindingsOn(this.actionLayout);
      executeBindingsOn(this.seasonEpisodeSelectorLayout);
   }

   @Override
   public final boolean hasPendingBindings() {
      // Returns true if this binding or any child has work, so a pending change in any included
      // layout keeps the parent from counting as up to date.
      synchronized(this) {
         if(this.mDirtyFlags != 0L) {
            return true;
         }
      }

      if(this.headerLayout.hasPendingBindings()) {
         return true;
      }

      if(this.infoLayout.hasPendingBindings()) {
         return true;
      }

      if(this.playLayout.hasPendingBindings()) {
         return true;
      }

      if(this.actionLayout.hasPendingBindings()) {
         return true;
      }

      if(this.seasonEpisodeSelectorLayout.hasPendingBindings()) {
         return true;
      }

      return false;
   }

   @Override
   public final void invalidateAll() {
      synchronized(this) {
         // Assigning 256 replaces any other bits. That is enough because 256 is part of every mask
         // executeBindings tests.
         this.mDirtyFlags = 256L;
      }

      this.headerLayout.invalidateAll();
      this.infoLayout.invalidateAll();
      this.playLayout.invalidateAll();
      this.actionLayout.invalidateAll();
      this.seasonEpisodeSelectorLayout.invalidateAll();
      // Schedules executeBindings rather than running it now.
      this.requestRebind();
   }

   @Override
   protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      if(localFieldId != 0) {
         if(localFieldId != 1) {
            if(localFieldId != 2) {
               if(localFieldId != 3) {
                  if(localFieldId != 4) {
                     if(localFieldId != 5) {
                        return false;
                     } else {
                        ProductDetailsHeaderLayoutBinding headerBinding = (ProductDetailsHeaderLayoutBinding)object;
                        return this.onChangeHeaderLayout(fieldId);
                     }
                  } else {
                     ProductDetailsEpisodesLayoutBinding episodesBinding = (ProductDetailsEpisodesLayoutBinding)object;
                     return this.onChangeEpisodesLayout(fieldId);
                  }
               } else {
                  ProductDetailsActionLayoutBinding actionBinding = (ProductDetailsActionLayoutBinding)object;
                  return this.onChangeActionLayout(fieldId);
               }
            } else {
               ProductDetailsPlayLayoutBinding playBinding = (ProductDetailsPlayLayoutBinding)object;
               return this.onChangePlayLayout(fieldId);
            }
         } else {
            ProductDetailsInfoLayoutBinding infoBinding = (ProductDetailsInfoLayoutBinding)object;
            return this.onChangeInfoLayout(fieldId);
         }
      } else {
         LiveData data = (LiveData)object;
         boolean changed = false;
         // Only field id 0, the whole-value change that a LiveData reports, counts.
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
      // The children get the same owner, since without one their LiveData inputs are not observed.
      super.setLifecycleOwner(owner);
      this.headerLayout.setLifecycleOwner(owner);
      this.infoLayout.setLifecycleOwner(owner);
      this.playLayout.setLifecycleOwner(owner);
      this.actionLayout.setLifecycleOwner(owner);
      this.seasonEpisodeSelectorLayout.setLifecycleOwner(owner);
   }

   @Override
   public final void setSeasonSelectorViewModel(SeasonSelectorViewModel seasonSelectorViewModel) {
      // Bit 64 makes the next pass re-read the selector LiveData and re-send the model. Variable
      // id 7 matches setVariable, and notifyPropertyChanged tells listeners on this binding that
      // the variable changed.
      this.mSeasonSelectorViewModel = seasonSelectorViewModel;
      synchronized(this) {
         this.mDirtyFlags |= 64L;
      }

      this.notifyPropertyChanged(7);
      this.requestRebind();
   }

   @Override
   public final void setProductDetailsViewModel(ProductDetailsViewModel productDetailsViewModel) {
      // Bit 128 makes the next pass re-send the product model and its play-button model to the
      // children; id 9 matches setVariable.
      this.mProductDetailsViewModel = productDetailsViewModel;
      synchronized(this) {
         this.mDirtyFlags |= 128L;
      }

      this.notifyPropertyChanged(9);
      this.requestRebind();
   }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (variableId == 7) {
            setSeasonSelectorViewModel((SeasonSelectorViewModel) variable);
        } else if (variableId == 9) {
            setProductDetailsViewModel((ProductDetailsViewModel) variable);
        } else {
            return false;
        }
        return true;
    }
}

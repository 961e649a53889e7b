/*
 * Binds the season selector button. Its text comes from one LiveData, and a second Boolean
 * LiveData decides whether the button shows a drop-down arrow and accepts clicks. LiveData
 * emissions and model changes set bits in mDirtyFlags, and executeBindings re-reads only the
 * LiveData whose bits are set before writing to the button. A click opens the selector through the
 * view model and, when the product, season and season title are all known, sends a navigation
 * tracking event.
 */
package se.ur.android_player.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import com.google.android.material.button.MaterialButton;

import se.ur.android_player.domain.model.Product;
import se.ur.android_player.domain.model.Season;
import se.ur.android_player.generated.callback.OnClickListener;
import se.ur.android_player.domain.model.productpage.ProductDetails;
import se.ur.android_player.presentation.productdetails.viewmodel.SeasonSelectorViewModel;
import se.ur.android_player.statistics.events.interaction.AppActionEvent;
import se.ur.android_player.statistics.managers.ProductDetailsTrackingManager;

public class ProductDetailsEpisodesLayoutBindingImpl extends ProductDetailsEpisodesLayoutBinding implements OnClickListener.Listener {
   public static final SparseIntArray sViewsWithIds = new SparseIntArray();
   // One bit per observed field or bound variable that still has to be rebound.
   public long mDirtyFlags = -1L;
   public final OnClickListener callback;

   static {
      // Slots 2 and 3 are found by id; slot 0 is the root and slot 1 is the season button, found
      // by its binding tag.
      sViewsWithIds.put(air.se.urplay.android_player.R.id.seasons_list_divider, 2);
      sViewsWithIds.put(air.se.urplay.android_player.R.id.season_fragment, 3);
   }

   public ProductDetailsEpisodesLayoutBindingImpl(DataBindingComponent component, View view) {
      // Four slots and no includes.
      this(component, view, ViewDataBinding.mapBindings(component, view, 4, null, sViewsWithIds));
   }

   private ProductDetailsEpisodesLayoutBindingImpl(DataBindingComponent component, View view, Object[] bindings) {
      super(component, view, (MaterialButton)bindings[1]);
      ((ConstraintLayout)bindings[0]).setTag(null);
      this.seasonButton.setTag(null);
      view.setTag(air.se.urplay.android_player.R.id.dataBinding, this);
      // The callback is created after the super call because it needs this; executeBindings
      // attaches it to the button.
      this.callback = new OnClickListener(this, 1);
      this.invalidateAll();
   }

   /**
    * Slot 1 (can-select) emitted; bit 2 makes the next pass redo the icon, the click listener and
    * the clickable state.
    */
   public final boolean onChangeViewModelCanSelect(int fieldId) {
      if(fieldId == 0) {
         synchronized(this) {
            this.mDirtyFlags |= 2L;
            return true;
         }
      } else {
         return false;
      }
   }

   @Override
   public final void onViewClicked(int sourceId, View callbackView) {
      // This binding creates only the callback with id 1, so sourceId is not examined.
      SeasonSelectorViewModel viewModel = this.viewModel;
      if(viewModel != null) {
         // The selector is opened before any tracking check, so a missing product, season or title
         // only skips the event. LiveData.setValue must run on the main thread, where click
         // callbacks arrive.
         viewModel.isSelectorOpen().setValue(Boolean.TRUE);
         ProductDetails details = (ProductDetails)viewModel.getProductDetails().getValue();
         if(details != null) {
            Product product = details.getViewFocusedProduct();
            if(product != null) {
               Season season = (Season)viewModel.getSelectedSeason().getValue();
               if(season != null) {
                  String seasonTitle = season.getTitle();
                  if(seasonTitle != null) {
                     ProductDetailsTrackingManager trackingManager = viewModel.getTrackingManager();
                     // The product label and screen type are derived from the focused product,
                     // followed by "menu", the season title and "open"; the last four fields are
                     // left null.
                     AppActionEvent.NavigationEvent event = new AppActionEvent.NavigationEvent(ProductDetailsTrackingManager.Companion.buildProductLabel(product), ProductDetailsTrackingManager.Companion.getScreenTypeName(product), "menu", seasonTitle, "open", null, null, null, null);
                     trackingManager.getUsageTracker().trackNavigation(event);
                  }
               }
            }
         }
      }
   }

   @Override
   public final void executeBindings() {
      long dirtyFlags;
      // Flags are copied and cleared under the lock so changes made during this pass are kept for
      // the next one.
      synchronized(this) {
         dirtyFlags = this.mDirtyFlags;
         this.mDirtyFlags = 0L;
      }

      SeasonSelectorViewModel viewModel = this.viewModel;
      boolean canSelect = false;
      Drawable icon = null;
      String buttonText = null;
      // Bit layout: 1 is the button text, 2 is can-select, 4 is a new view model and 8 is full
      // invalidation. 0xd (8|4|1) covers the text and 0xe (8|4|2) covers can-select, so a text
      // emission leaves the icon and click state alone.
      if((0xfL & dirtyFlags) != 0L) {
         if((dirtyFlags & 0xdL) != 0L) {
            LiveData buttonTextData;
            if(viewModel != null) {
               buttonTextData = viewModel.getButtonText();
            } else {
               buttonTextData = null;
            }

            this.updateLiveDataRegistration(0, buttonTextData);
            if(buttonTextData != null) {
               buttonText = (String)buttonTextData.getValue();
            } else {
               buttonText = null;
            }
         } else {
            buttonText = null;
         }

         long canSelectDirty = dirtyFlags & 0xeL;
         if(canSelectDirty != 0L) {
            LiveData canSelectData;
            if(viewModel != null) {
               canSelectData = viewModel.getCanSelect();
            } else {
               canSelectData = null;
            }

            this.updateLiveDataRegistration(1, canSelectData);
            // A null model, LiveData or value unboxes to false. Example: a can-select emission of
            // true sets bit 2, and the pass loads the arrow drawable and makes the button
            // clickable. An emission of false gives a null icon, which removes the arrow, and a
            // button that is not clickable.
            canSelect = ViewDataBinding.safeUnbox(canSelectData != null ? (Boolean)canSelectData.getValue() : null);
            if(canSelectDirty != 0L) {
               dirtyFlags |= canSelect ? 32L : 16L;
            }

            if(canSelect) {
               icon = AppCompatResources.getDrawable(this.seasonButton.getContext(), air.se.urplay.android_player.R.drawable.ic_arrow_down_18);
            }
         }
      } else {
         icon = null;
      }

      if((dirtyFlags & 0xdL) != 0L) {
         // A null text is passed on unchanged when the model or LiveData is missing.
         TextViewBindingAdapter.setText(this.seasonButton, buttonText);
      }

      if((dirtyFlags & 0xeL) != 0L) {
         this.seasonButton.setIcon(icon);
         // The listener is set before setClickable because View.setOnClickListener makes the view
         // clickable; in the other order the button would stay clickable when canSelect is false.
         this.seasonButton.setOnClickListener(this.callback);
         this.seasonButton.setClickable(canSelect);
      }
   }

   @Override
   public final boolean hasPendingBindings() {
      // With no includes, only this binding's own flags decide whether it is pending.
      synchronized(this) {
         if(this.mDirtyFlags != 0L) {
            return true;
         }

         return false;
      }
   }

   @Override
   public final void invalidateAll() {
      synchronized(this) {
         // Bit 8 alone is enough because both masks contain it.
         this.mDirtyFlags = 8L;
      }

      this.requestRebind();
   }

   @Override
   protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      boolean changed = false;
      if(localFieldId != 0) {
         if(localFieldId != 1) {
            return false;
         } else {
            LiveData canSelectData = (LiveData)object;
            return this.onChangeViewModelCanSelect(fieldId);
         }
      } else {
         LiveData buttonTextData = (LiveData)object;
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
   public final void setSeasonSelectorViewModel(SeasonSelectorViewModel viewModel) {
      // Bit 4 makes the next pass fetch both LiveData from the new model and register them again,
      // dropping observation of the old ones.
      this.viewModel = viewModel;
      synchronized(this) {
         this.mDirtyFlags |= 4L;
      }

      this.notifyPropertyChanged(9);
      this.requestRebind();
   }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (variableId == 9) {
            setSeasonSelectorViewModel((SeasonSelectorViewModel) variable);
        } else {
            return false;
        }
        return true;
    }
}

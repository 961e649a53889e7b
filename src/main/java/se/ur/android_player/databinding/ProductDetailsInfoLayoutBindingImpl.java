/*
 * Shows the product's info text. The view model's info-text LiveData is observed in local slot 0,
 * and its current value is written to the single text view whenever that LiveData emits, the model
 * is replaced, or everything is invalidated. Bits are 1 for the LiveData, 2 for the model and 4
 * for full invalidation.
 */
package se.ur.android_player.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import se.ur.android_player.presentation.productdetails.viewmodel.ProductDetailsViewModel;
import se.ur.android_player.utils.bindingadapters.BindingAdaptersKt;

public class ProductDetailsInfoLayoutBindingImpl extends ProductDetailsInfoLayoutBinding {
   // One bit per observed field or bound variable that still has to be rebound.
   public long mDirtyFlags = -1L;

   public ProductDetailsInfoLayoutBindingImpl(DataBindingComponent component, View view) {
      // Two slots, the root at 0 and the text view at 1, both found by binding tag; there are no
      // includes or id lookups.
      this(component, view, ViewDataBinding.mapBindings(component, view, 2, null, null));
   }

   private ProductDetailsInfoLayoutBindingImpl(DataBindingComponent component, View view, Object[] bindings) {
      super(component, view, (TextView)bindings[1]);
      this.infoTextView.setTag(null);
      ((ConstraintLayout)bindings[0]).setTag(null);
      view.setTag(air.se.urplay.android_player.R.id.dataBinding, this);
      // Starts the first full bind; before this, mDirtyFlags has every bit set.
      this.invalidateAll();
   }

   @Override
   public final void executeBindings() {
      long dirtyFlags;
      // Flags are copied and cleared under the lock so a change that arrives during the pass is
      // kept for the next one.
      synchronized(this) {
         dirtyFlags = this.mDirtyFlags;
         this.mDirtyFlags = 0L;
      }

      ProductDetailsViewModel viewModel = this.viewModel;
      String infoText = null;
      // Mask 7 covers all three bits, so any change re-reads and rewrites the text. Example: a new
      // model sets bit 2, and the pass moves observation to that model's LiveData and shows its
      // current value.
      long infoTextDirty = dirtyFlags & 7L;
      if(infoTextDirty != 0L) {
         LiveData infoTextData;
         if(viewModel != null) {
            infoTextData = viewModel.getInfoText();
         } else {
            infoTextData = null;
         }

         this.updateLiveDataRegistration(0, infoTextData);
         if(infoTextData != null) {
            // A null model, LiveData or value leaves infoText null, which is passed on as null
            // text.
            infoText = (String)infoTextData.getValue();
         }
      }

      if(infoTextDirty != 0L) {
         TextViewBindingAdapter.setText(this.infoTextView, infoText);
      }
   }

   @Override
   public final boolean hasPendingBindings() {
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
         // Bit 4 alone is enough because it is inside mask 7.
         this.mDirtyFlags = 4L;
      }

      this.requestRebind();
   }

   @Override
   protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      boolean changed = false;
      if(localFieldId != 0) {
         return false;
      } else {
         LiveData infoTextData = (LiveData)object;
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
   public final void setProductDetailsViewModel(ProductDetailsViewModel viewModel) {
      // Bit 2 makes the next pass observe the new model's LiveData; notifyPropertyChanged reports
      // variable id 9.
      this.viewModel = viewModel;
      synchronized(this) {
         this.mDirtyFlags |= 2L;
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

/*
 * Turns the root view of an inflated layout into a binding object for this module's 45 data-bound
 * layouts. A layout resource id goes through layoutIds to a dense index from 1 to 45, and that
 * index selects a switch case. The root view's plain string tag then selects which
 * resource-qualified variant class to build. Each case either passes the view to one constructor,
 * or maps child views with ViewDataBinding.mapBindings, builds the binding, clears used tags,
 * links included bindings, stores the binding on the root and calls invalidateAll. Nested static
 * tables handle tag-to-id and BR-id-to-name lookups.
 */
package se.ur.android_player;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import se.ur.android_player.databinding.ActivityMainBindingImpl;
import se.ur.android_player.databinding.AnnouncementActionsBindingImpl;
import se.ur.android_player.databinding.AnnouncementInfoBindingImpl;
import se.ur.android_player.databinding.DialogRecyclerViewBindingImpl;
import se.ur.android_player.databinding.ErrorViewBinding;
import se.ur.android_player.databinding.ErrorViewBindingImpl;
import se.ur.android_player.databinding.ErrorViewBindingLandImpl;
import se.ur.android_player.databinding.ErrorViewBindingSw600dpImpl;
import se.ur.android_player.databinding.ErrorViewImageLayoutBindingImpl;
import se.ur.android_player.databinding.ErrorViewTextsLayoutBindingImpl;
import se.ur.android_player.databinding.FragmentAnnouncementBindingImpl;
import se.ur.android_player.databinding.FragmentAnnouncementBindingLandImpl;
import se.ur.android_player.databinding.FragmentAnnouncementBindingSw600dpImpl;
import se.ur.android_player.databinding.FragmentBrowseBindingImpl;
import se.ur.android_player.databinding.FragmentExploreBindingImpl;
import se.ur.android_player.databinding.FragmentFullSearchBindingImpl;
import se.ur.android_player.databinding.FragmentPagedCollectionBindingImpl;
import se.ur.android_player.databinding.FragmentProductDetailsBindingImpl;
import se.ur.android_player.databinding.FragmentQuickSearchBindingImpl;
import se.ur.android_player.databinding.FragmentSearchHistoryBindingImpl;
import se.ur.android_player.databinding.FragmentSubjectProductListingBindingImpl;
import se.ur.android_player.databinding.FragmentSubjectTreeBindingImpl;
import se.ur.android_player.databinding.FragmentWebBindingImpl;
import se.ur.android_player.databinding.FragmentWebViewBindingImpl;
import se.ur.android_player.databinding.ProductCardAvailabilityInfoLayoutBinding;
import se.ur.android_player.databinding.ProductCardAvailabilityInfoLayoutBindingImpl;
import se.ur.android_player.databinding.ProductCardBindingImpl;
import se.ur.android_player.databinding.ProductCardBindingSw600dpImpl;
import se.ur.android_player.databinding.ProductCardHorizontalBinding;
import se.ur.android_player.databinding.ProductCardHorizontalBindingImpl;
import se.ur.android_player.databinding.ProductCardHorizontalContentBindingImpl;
import se.ur.android_player.databinding.ProductCardHorizontalRoundedBinding;
import se.ur.android_player.databinding.ProductCardHorizontalRoundedBindingImpl;
import se.ur.android_player.databinding.ProductCardImageLayoutBinding;
import se.ur.android_player.databinding.ProductCardImageLayoutBindingImpl;
import se.ur.android_player.databinding.ProductCardInfoLayoutBinding;
import se.ur.android_player.databinding.ProductCardInfoLayoutBindingImpl;
import se.ur.android_player.databinding.ProductCardQuickSearchBindingImpl;
import se.ur.android_player.databinding.ProductCardQuickSearchContentBinding;
import se.ur.android_player.databinding.ProductCardQuickSearchContentBindingImpl;
import se.ur.android_player.databinding.ProductCardQuickSearchInfoLayoutBindingImpl;
import se.ur.android_player.databinding.ProductCardRoundedBindingImpl;
import se.ur.android_player.databinding.ProductCardSwipeBackgroundLayoutBinding;
import se.ur.android_player.databinding.ProductCardSwipeBackgroundLayoutBindingImpl;
import se.ur.android_player.databinding.ProductCardVerticalBinding;
import se.ur.android_player.databinding.ProductCardVerticalBindingImpl;
import se.ur.android_player.databinding.ProductDetailsBottomSheetBinding;
import se.ur.android_player.databinding.ProductDetailsBottomSheetBindingImpl;
import se.ur.android_player.databinding.ProductDetailsBottomSheetContentBindingImpl;
import se.ur.android_player.databinding.ProductDetailsBottomSheetContentBindingSw600dpImpl;
import se.ur.android_player.databinding.ProductDetailsBottomSheetHeaderBindingImpl;
import se.ur.android_player.databinding.ProductDetailsDescriptionLayoutBinding;
import se.ur.android_player.databinding.ProductDetailsDescriptionLayoutBindingImpl;
import se.ur.android_player.databinding.ProductDetailsEducationalInfoLayoutBinding;
import se.ur.android_player.databinding.ProductDetailsEducationalInfoLayoutBindingImpl;
import se.ur.android_player.databinding.ProductDetailsMetadataLayoutBinding;
import se.ur.android_player.databinding.ProductDetailsMetadataLayoutBindingImpl;
import se.ur.android_player.databinding.ProductListingHeaderBinding;
import se.ur.android_player.databinding.ProductListingHeaderBindingImpl;
import se.ur.android_player.databinding.QuickSearchFooterBindingImpl;
import se.ur.android_player.databinding.SearchHistoryContentPlaceholderBinding;
import se.ur.android_player.databinding.SearchHistoryContentPlaceholderBindingImpl;
import se.ur.android_player.databinding.SearchHistoryContentPlaceholderBindingLandImpl;
import se.ur.android_player.databinding.SingleLineRadiobtnListItemBindingImpl;
import se.ur.android_player.databinding.SubjectListChildItemBindingImpl;
import se.ur.android_player.databinding.SubjectListParentItemBindingImpl;
import se.ur.android_player.databinding.ViewUnderlinedTextBindingImpl;
import se.ur.android_player.widget.StaticPlayProgressBar;
import se.ur.android_player.widget.UnderlinedTextView;

/**
 * Holds no instance state; all lookups read static tables filled in class initializers. No method
 * of this class writes those tables after class loading, so one instance can serve any number of
 * calls, and building several instances repeats no setup.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    // Maps layout resource ids to the internal indices used by getDataBinder
    public static final SparseIntArray layoutIds = new SparseIntArray(45);

    static {
        // Indices run densely from 1 to 45 in alphabetical layout order, and 0 is never used.
        // SparseIntArray.get returns 0 for a missing key, and getDataBinder reads 0 as "not one of
        // this module's layouts". Adding a layout therefore takes three matching edits: a new
        // index here, a case with that index in getDataBinder, and its tag strings in
        // InnerLayoutIdLookup. A mismatch between them surfaces only at bind time.
        layoutIds.put(air.se.urplay.android_player.R.layout.activity_main, 1);
        layoutIds.put(air.se.urplay.android_player.R.layout.announcement_actions, 2);
        layoutIds.put(air.se.urplay.android_player.R.layout.announcement_info, 3);
        layoutIds.put(air.se.urplay.android_player.R.layout.dialog_recycler_view, 4);
        // Index 5 serves all three error_view variants: default, land and sw600dp. Qualified
        // folders reuse the same resource name, and so the same id. This table cannot tell them
        // apart, and the variant is resolved later from the tag.
        layoutIds.put(air.se.urplay.android_player.R.layout.error_view, 5);
        layoutIds.put(air.se.urplay.android_player.R.layout.error_view_image_layout, 6);
        layoutIds.put(air.se.urplay.android_player.R.layout.error_view_texts_layout, 7);
        layoutIds.put(air.se.urplay.android_player.R.layout.fragment_announcement, 8);
        layoutIds.put(air.se.urplay.android_player.R.layout.fragment_browse, 9);
        layoutIds.put(air.se.urplay.android_player.R.layout.fragment_explore, 10);
        layoutIds.put(air.se.urplay.android_player.R.layout.fragment_full_search, 11);
        layoutIds.put(air.se.urplay.android_player.R.layout.fragment_paged_collection, 12);
        layoutIds.put(air.se.urplay.android_player.R.layout.fragment_product_details, 13);
        layoutIds.put(air.se.urplay.android_player.R.layout.fragment_quick_search, 14);
        layoutIds.put(air.se.urplay.android_player.R.layout.fragment_search_history, 15);
        layoutIds.put(air.se.urplay.android_player.R.layout.fragment_subject_product_listing, 16);
        layoutIds.put(air.se.urplay.android_player.R.layout.fragment_subject_tree, 17);
        layoutIds.put(air.se.urplay.android_player.R.layout.fragment_web, 18);
        layoutIds.put(air.se.urplay.android_player.R.layout.fragment_web_view, 19);
        // product_card also has one id for two folder variants, default and sw600dp. Case 20 tells
        // them apart by the folder prefix in the root tag.
        layoutIds.put(air.se.urplay.android_player.R.layout.product_card, 20);
        layoutIds.put(air.se.urplay.android_player.R.layout.product_card_availability_info_layout, 21);
        layoutIds.put(air.se.urplay.android_player.R.layout.product_card_horizontal, 22);
        layoutIds.put(air.se.urplay.android_player.R.layout.product_card_horizontal_content, 23);
        layoutIds.put(air.se.urplay.android_player.R.layout.product_card_horizontal_rounded, 24);
        layoutIds.put(air.se.urplay.android_player.R.layout.product_card_image_layout, 25);
        layoutIds.put(air.se.urplay.android_player.R.layout.product_card_info_layout, 26);
        layoutIds.put(air.se.urplay.android_player.R.layout.product_card_quick_search, 27);
        layoutIds.put(air.se.urplay.android_player.R.layout.product_card_quick_search_content, 28);
        layoutIds.put(air.se.urplay.android_player.R.layout.product_card_quick_search_info_layout, 29);
        layoutIds.put(air.se.urplay.android_player.R.layout.product_card_rounded, 30);
        layoutIds.put(air.se.urplay.android_player.R.layout.product_card_swipe_background_layout, 31);
        layoutIds.put(air.se.urplay.android_player.R.layout.product_card_vertical, 32);
        layoutIds.put(air.se.urplay.android_player.R.layout.product_details_bottom_sheet, 33);
        layoutIds.put(air.se.urplay.android_player.R.layout.product_details_bottom_sheet_content, 34);
        layoutIds.put(air.se.urplay.android_player.R.layout.product_details_bottom_sheet_header, 35);
        layoutIds.put(air.se.urplay.android_player.R.layout.product_details_description_layout, 36);
        layoutIds.put(air.se.urplay.android_player.R.layout.product_details_educational_info_layout, 37);
        layoutIds.put(air.se.urplay.android_player.R.layout.product_details_metadata_layout, 38);
        layoutIds.put(air.se.urplay.android_player.R.layout.product_listing_header, 39);
        layoutIds.put(air.se.urplay.android_player.R.layout.quick_search_footer, 40);
        layoutIds.put(air.se.urplay.android_player.R.layout.search_history_content_placeholder, 41);
        layoutIds.put(air.se.urplay.android_player.R.layout.single_line_radiobtn_list_item, 42);
        layoutIds.put(air.se.urplay.android_player.R.layout.subject_list_child_item, 43);
        layoutIds.put(air.se.urplay.android_player.R.layout.subject_list_parent_item, 44);
        layoutIds.put(air.se.urplay.android_player.R.layout.view_underlined_text, 45);
    }

    /**
     * Returns the mappers of the modules this one depends on, so the data-binding library can ask
     * them about layout ids this mapper does not know. Each call builds a new list and new mapper
     * instances. The capacity of 9 equals the number of adds below, so the list never grows.
     */
    @Override
    public final List<DataBinderMapper> collectDependencies() {
        ArrayList<DataBinderMapper> result = new ArrayList<>(9);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new se.ur.android_player.api.DataBinderMapperImpl());
        result.add(new se.ur.android_player.database.DataBinderMapperImpl());
        result.add(new se.ur.android_player.domain.DataBinderMapperImpl());
        result.add(new se.ur.android_player.mediaplayer.DataBinderMapperImpl());
        result.add(new se.ur.android_player.statistics.DataBinderMapperImpl());
        result.add(new se.ur.android_player.utils.DataBinderMapperImpl());
        result.add(new se.prinotix.android_player.designsystem.DataBinderMapperImpl());
        result.add(new se.prinotix.android_player.resources.DataBinderMapperImpl());
        return result;
    }

    /**
     * Builds the binding for a single root view in three steps. The resource id becomes a dense
     * index through layoutIds, the index picks a case, and the root's tag string picks the variant
     * class. It returns null when the id is not one of this module's layouts, throws
     * RuntimeException when the root has no tag, and throws IllegalArgumentException when the tag
     * fits no variant of the chosen layout. Example: R.layout.error_view maps to 5, and a root
     * tagged "layout-land/error_view_0" yields an ErrorViewBindingLandImpl.
     */
    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
            int layoutId) {
        // For an id missing from the table, SparseIntArray.get returns 0. The guard below then
        // skips the whole body, and control falls through to the final return null. An unknown id
        // reads no tag and throws nothing.
        int localizedLayoutId = layoutIds.get(layoutId);
        if(localizedLayoutId > 0) {
            // This is the plain tag, read through getTag without a key; it holds strings such as
            // "layout/error_view_0". The binding is stored later under the keyed R.id.dataBinding
            // tag. Android keeps keyed and plain tags separately, so clearing one never removes
            // the other.
            final Object tag = view.getTag();
            // A null tag leaves no way to choose a variant. Many cases below clear the root's
            // plain tag after a successful bind, so a second call on the same root view ends here.
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            // Each case compares the whole tag with exact string equality. A tag that differs in
            // folder, name or suffix by even one character reaches that case's
            // IllegalArgumentException, whose message includes the received tag.
            switch(localizedLayoutId) {
                case 1: {
                    // The "_0" suffix is the slot the root takes in the array that mapBindings
                    // returns. That is why the root ConstraintLayout is read from bindings[0]
                    // below.
                    if ("layout/activity_main_0".equals(tag)) {
                        Object viewsWithIds = ActivityMainBindingImpl.sViewsWithIds;
                        // mapBindings walks the view tree and fills an array of 12 slots. A view
                        // with a binding marker tag lands at the index given in its tag, and a
                        // view listed in sViewsWithIds lands at the index that table gives its
                        // view id. A slot whose view is not in this tree stays null. Casting null
                        // succeeds in Java, so a missing view shows up later as a null field, not
                        // here.
                        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, view, 12, null,
                                ActivityMainBindingImpl.sViewsWithIds);
                        // Slot order comes from the binding class's tables, not from position in
                        // the layout. Here the root is slot 0, the image slot 1, the coordinator
                        // 3, the app bar 4, the toolbar 6 and the bottom navigation 9. If a layout
                        // edit changes a view's type, the cast at its slot throws
                        // ClassCastException at bind time, so these indices and casts must change
                        // together.
                        FragmentContainerView firstContainer = (FragmentContainerView) bindings[2];
                        BottomNavigationView bottomNavigation = (BottomNavigationView) bindings[9];
                        FrameLayout frameLayout = (FrameLayout) bindings[8];
                        FragmentContainerView secondContainer = (FragmentContainerView) bindings[11];
                        ImageView imageView = (ImageView) bindings[1];
                        CollapsingToolbarLayout collapsingToolbar = (CollapsingToolbarLayout) bindings[5];
                        FragmentContainerView thirdContainer = (FragmentContainerView) bindings[10];
                        AppBarLayout appBar = (AppBarLayout) bindings[4];
                        CoordinatorLayout coordinatorLayout = (CoordinatorLayout) bindings[3];
                        FragmentContainerView fourthContainer = (FragmentContainerView) bindings[7];
                        ConstraintLayout rootLayout = (ConstraintLayout) bindings[0];
                        MaterialToolbar toolbar = (MaterialToolbar) bindings[6];
                        // The constructor takes its views in its own parameter order, which
                        // differs from slot order. It gets the bottom navigation first and the
                        // toolbar last. Swapping two arguments of the same type would compile and
                        // quietly bind the wrong view, so check parameter order when editing.
                        ActivityMainBindingImpl binding = new ActivityMainBindingImpl(bindingComponent, view,
                                bottomNavigation, frameLayout, imageView, collapsingToolbar, appBar, rootLayout,
                                toolbar);
                        // Sets all 64 bits of the flag field before anything else touches the
                        // binding, so it starts with every bit raised. invalidateAll, at the end
                        // of the case, runs with that state already in place.
                        binding.mDirtyFlags = -1L;
                        // Clears the plain tags of mapped views once mapBindings has used them, so
                        // no binding marker strings are left in the tree after setup. For the root
                        // this also removes the layout tag matched above.
                        binding.headerImage.setTag(null);
                        binding.constraintLayout.setTag(null);
                        // Stores the binding under the root's keyed R.id.dataBinding tag, where
                        // the data-binding library looks to find an existing binding for a view.
                        // The plain-tag clears above do not affect this keyed slot.
                        view.setTag(air.se.urplay.android_player.R.id.dataBinding, binding);
                        // Comes last, after the flags, the tag clears and root registration.
                        // Whatever it starts then works on a fully set-up binding. Every case in
                        // this method that builds its binding here keeps the same order.
                        binding.invalidateAll();
                        return binding;
                    }
                    // Reached when the index is 1 but the tag does not match exactly, for example
                    // "layout-land/activity_main_0". This mapper has no land variant class for
                    // this layout, so there is no branch to take.
                    throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
                }
                case 2: {
                    if ("layout/announcement_actions_0".equals(tag)) {
                        // The whole root view is passed to one constructor. The tag test is the
                        // only check this mapper makes for announcement_actions, and no tag is
                        // cleared or stored here.
                        return new AnnouncementActionsBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for announcement_actions is invalid. Received: " + tag);
                }
                case 3: {
                    if ("layout/announcement_info_0".equals(tag)) {
                        // With one slot and neither an include table nor an id table, only slot 0
                        // is filled, and that slot is the root. So the root of announcement_info
                        // is itself the TextView passed to the constructor.
                        TextView textView = (TextView) ViewDataBinding.mapBindings(bindingComponent, view, 1, null, null)[0];
                        AnnouncementInfoBindingImpl binding = new AnnouncementInfoBindingImpl(bindingComponent, view,
                                textView);
                        binding.mDirtyFlags = -1L;
                        binding.infoText.setTag(null);
                        view.setTag(air.se.urplay.android_player.R.id.dataBinding, binding);
                        binding.invalidateAll();
                        return binding;
                    }
                    throw new IllegalArgumentException("The tag for announcement_info is invalid. Received: " + tag);
                }
                case 4: {
                    if ("layout/dialog_recycler_view_0".equals(tag)) {
                        // Same one-slot shape as announcement_info: the root itself, at slot 0, is
                        // the RecyclerView passed to the constructor.
                        RecyclerView recyclerView = (RecyclerView) ViewDataBinding.mapBindings(bindingComponent, view, 1, null,
                                null)[0];
                        DialogRecyclerViewBindingImpl binding = new DialogRecyclerViewBindingImpl(bindingComponent,
                                view, recyclerView);
                        binding.mDirtyFlags = -1L;
                        binding.recyclerView.setTag(null);
                        view.setTag(air.se.urplay.android_player.R.id.dataBinding, binding);
                        binding.invalidateAll();
                        return binding;
                    }
                    throw new IllegalArgumentException("The tag for dialog_recycler_view is invalid. Received: " + tag);
                }
                case 5: {
                    // Three variants share one resource id. The platform inflates the folder that
                    // fits the device configuration, and that folder appears in the tag. The three
                    // strings are distinct, so the test order does not change the result. Example:
                    // a root tagged "layout-sw600dp/error_view_0" fails the first two tests and
                    // gets an ErrorViewBindingSw600dpImpl.
                    if ("layout/error_view_0".equals(tag)) {
                        return new ErrorViewBindingImpl(bindingComponent, view);
                    }
                    if ("layout-land/error_view_0".equals(tag)) {
                        return new ErrorViewBindingLandImpl(bindingComponent, view);
                    }
                    if ("layout-sw600dp/error_view_0".equals(tag)) {
                        return new ErrorViewBindingSw600dpImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for error_view is invalid. Received: " + tag);
                }
                case 6: {
                    if ("layout/error_view_image_layout_0".equals(tag)) {
                        // Another one-slot layout whose root, at slot 0, is the ImageView itself.
                        ImageView imageView = (ImageView) ViewDataBinding.mapBindings(bindingComponent, view, 1, null, null)[0];
                        ErrorViewImageLayoutBindingImpl binding = new ErrorViewImageLayoutBindingImpl(bindingComponent,
                                view, imageView);
                        binding.mDirtyFlags = -1L;
                        binding.imageView.setTag(null);
                        view.setTag(air.se.urplay.android_player.R.id.dataBinding, binding);
                        binding.invalidateAll();
                        return binding;
                    }
                    throw new IllegalArgumentException("The tag for error_view_image_layout is invalid. Received: " + tag);
                }
                case 7: {
                    if ("layout/error_view_texts_layout_0".equals(tag)) {
                        // Three slots and no tables: slot 0 is the root ConstraintLayout, and
                        // slots 1 and 2 are the tagged TextViews. The constructor receives slot 2
                        // before slot 1, so its first text argument is the view tagged with index
                        // 2.
                        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, view, 3, null, null);
                        TextView firstTextView = (TextView) bindings[2];
                        TextView secondTextView = (TextView) bindings[1];
                        ErrorViewTextsLayoutBindingImpl binding = new ErrorViewTextsLayoutBindingImpl(bindingComponent,
                                view, firstTextView, secondTextView);
                        binding.mDirtyFlags = -1L;
                        ((ConstraintLayout) bindings[0]).setTag(null);
                        binding.messageView.setTag(null);
                        binding.titleView.setTag(null);
                        // setRootTag has the same effect as the keyed setTag call in other cases:
                        // it stores the binding under R.id.dataBinding on the root. It comes
                        // before invalidateAll so the root is registered first.
                        binding.setRootTag(view);
                        binding.invalidateAll();
                        return binding;
                    }
                    throw new IllegalArgumentException("The tag for error_view_texts_layout is invalid. Received: " + tag);
                }
                case 8: {
                    if ("layout/fragment_announcement_0".equals(tag)) {
                        // The default folder is tested first and sw600dp before land; the tests
                        // are exclusive either way. A new qualified folder for this layout needs
                        // both a branch here and a tag entry in InnerLayoutIdLookup. Otherwise its
                        // inflation reaches the exception below.
                        return new FragmentAnnouncementBindingImpl(bindingComponent, view);
                    }
                    if ("layout-sw600dp/fragment_announcement_0".equals(tag)) {
                        return new FragmentAnnouncementBindingSw600dpImpl(bindingComponent, view);
                    }
                    if ("layout-land/fragment_announcement_0".equals(tag)) {
                        return new FragmentAnnouncementBindingLandImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_announcement is invalid. Received: " + tag);
                }
                case 9: {
                    if ("layout/fragment_browse_0".equals(tag)) {
                        return new FragmentBrowseBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_browse is invalid. Received: " + tag);
                }
                case 10: {
                    if ("layout/fragment_explore_0".equals(tag)) {
                        return new FragmentExploreBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_explore is invalid. Received: " + tag);
                }
                case 11: {
                    if ("layout/fragment_full_search_0".equals(tag)) {
                        // With sIncludes passed, mapBindings places at each include slot the
                        // included layout's binding object rather than a view. That is why slots 4
                        // and 5 are cast to ProductListingHeaderBinding and ErrorViewBinding, not
                        // to view types. The library binds each include through its own layout id,
                        // which for these two goes through cases 39 and 5 of this method.
                        Object includedLayouts = FragmentFullSearchBindingImpl.sIncludes;
                        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, view, 6,
                                FragmentFullSearchBindingImpl.sIncludes, null);
                        ProgressBar progressBar = (ProgressBar) bindings[3];
                        View dividerView = (View) bindings[2];
                        FragmentContainerView fragmentContainer = (FragmentContainerView) bindings[1];
                        ProductListingHeaderBinding productListingHeader = (ProductListingHeaderBinding) bindings[4];
                        ConstraintLayout rootLayout = (ConstraintLayout) bindings[0];
                        ErrorViewBinding errorView = (ErrorViewBinding) bindings[5];
                        // The constructor takes progress bar, divider, container, header, root and
                        // error view, an order that matches neither the slot numbers nor the order
                        // of the locals above. Keep all three in step when adding or moving a
                        // view.
                        FragmentFullSearchBindingImpl binding = new FragmentFullSearchBindingImpl(bindingComponent,
                                view, progressBar, dividerView, fragmentContainer, productListingHeader, rootLayout,
                                errorView);
                        binding.mDirtyFlags = -1L;
                        binding.progressBar.setTag(null);
                        binding.divider.setTag(null);
                        binding.resultsContainer.setTag(null);
                        // An include missing from the inflated tree leaves its slot, and so this
                        // field, null. The check skips the link instead of failing. When the
                        // include is present, setContainedBinding records this binding as the
                        // included one's container, making the two a parent and child pair.
                        ViewDataBinding includedHeader = binding.headerBinding;
                        if (includedHeader != null) {
                            binding.setContainedBinding(includedHeader);
                        }
                        binding.rootLayout.setTag(null);
                        ViewDataBinding includedErrorView = binding.errorViewBinding;
                        if (includedErrorView != null) {
                            binding.setContainedBinding(includedErrorView);
                        }
                        view.setTag(air.se.urplay.android_player.R.id.dataBinding, binding);
                        binding.invalidateAll();
                        return binding;
                    }
                    throw new IllegalArgumentException("The tag for fragment_full_search is invalid. Received: " + tag);
                }
                case 12: {
                    if ("layout/fragment_paged_collection_0".equals(tag)) {
                        // One slot, where the root itself is the RecyclerView. Its field is
                        // cleared and the binding is stored on the same view.
                        RecyclerView recyclerView = (RecyclerView) ViewDataBinding.mapBindings(bindingComponent, view, 1, null,
                                null)[0];
                        FragmentPagedCollectionBindingImpl binding = new FragmentPagedCollectionBindingImpl(
                                bindingComponent, view, recyclerView);
                        binding.mDirtyFlags = -1L;
                        binding.collectionRecyclerView.setTag(null);
                        view.setTag(air.se.urplay.android_player.R.id.dataBinding, binding);
                        binding.invalidateAll();
                        return binding;
                    }
                    throw new IllegalArgumentException("The tag for fragment_paged_collection is invalid. Received: " + tag);
                }
                case 13: {
                    if ("layout/fragment_product_details_0".equals(tag)) {
                        Object includedLayouts = FragmentProductDetailsBindingImpl.sIncludes;
                        // Both tables are used. sIncludes places the bottom-sheet binding at slot
                        // 1, and sViewsWithIds places the ComposeView at slot 2 by its view id, so
                        // it is found without a binding marker tag. The root is slot 0.
                        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, view, 3,
                                FragmentProductDetailsBindingImpl.sIncludes,
                                FragmentProductDetailsBindingImpl.sViewsWithIds);
                        ProductDetailsBottomSheetBinding bottomSheet = (ProductDetailsBottomSheetBinding) bindings[1];
                        ComposeView composeView = (ComposeView) bindings[2];
                        ConstraintLayout rootLayout = (ConstraintLayout) bindings[0];
                        FragmentProductDetailsBindingImpl binding = new FragmentProductDetailsBindingImpl(
                                bindingComponent, view, bottomSheet, composeView, rootLayout);
                        binding.mDirtyFlags = -1L;
                        // The bottom sheet is linked as a contained binding before the root is
                        // registered and invalidateAll is called. Every case here that has
                        // includes follows this order, so children are attached before the parent
                        // becomes active.
                        ViewDataBinding includedBottomSheet = binding.bottomSheetBinding;
                        if (includedBottomSheet != null) {
                            binding.setContainedBinding(includedBottomSheet);
                        }
                        binding.rootLayout.setTag(null);
                        view.setTag(air.se.urplay.android_player.R.id.dataBinding, binding);
                        binding.invalidateAll();
                        return binding;
                    }
                    throw new IllegalArgumentException("The tag for fragment_product_details is invalid. Received: " + tag);
                }
                case 14: {
                    if ("layout/fragment_quick_search_0".equals(tag)) {
                        Object includedLayouts = FragmentQuickSearchBindingImpl.includedLayouts;
                        // On this Impl class the include table is a field named includedLayouts,
                        // not sIncludes. mapBindings uses it the same way, and no id table is
                        // passed.
                        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, view, 6,
                                FragmentQuickSearchBindingImpl.includedLayouts, null);
                        // Slot 5 holds the error view's binding object, from an include, while
                        // slots 1 to 4 hold plain views. Slot 0 is the root, which the constructor
                        // does not take and which is cleared below through a ConstraintLayout
                        // cast.
                        ErrorViewBinding errorView = (ErrorViewBinding) bindings[5];
                        ProgressBar progressBar = (ProgressBar) bindings[4];
                        ImageView imageView = (ImageView) bindings[2];
                        TextView textView = (TextView) bindings[3];
                        RecyclerView recyclerView = (RecyclerView) bindings[1];
                        FragmentQuickSearchBindingImpl binding = new FragmentQuickSearchBindingImpl(bindingComponent,
                                view, errorView, progressBar, imageView, textView, recyclerView);
                        binding.mDirtyFlags = -1L;
                        ViewDataBinding includedErrorView = binding.errorBinding;
                        if (includedErrorView != null) {
                            binding.setContainedBinding(includedErrorView);
                        }
                        binding.progressBar.setTag(null);
                        ((ConstraintLayout) bindings[0]).setTag(null);
                        binding.imageView.setTag(null);
                        binding.textView.setTag(null);
                        binding.searchResultRecyclerView.setTag(null);
                        binding.setRootTag(view);
                        binding.invalidateAll();
                        return binding;
                    }
                    throw new IllegalArgumentException("The tag for fragment_quick_search is invalid. Received: " + tag);
                }
                case 15: {
                    if ("layout/fragment_search_history_0".equals(tag)) {
                        Object includedLayouts = FragmentSearchHistoryBindingImpl.sIncludes;
                        // Four slots: the root at 0, a TextView at 1, the placeholder include's
                        // binding at 2 and a RecyclerView at 3. Both the include table and the id
                        // table are passed in.
                        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, view, 4,
                                FragmentSearchHistoryBindingImpl.sIncludes,
                                FragmentSearchHistoryBindingImpl.sViewsWithIds);
                        // The placeholder's binding comes from the library binding that include by
                        // its layout id. For search_history_content_placeholder that goes through
                        // case 41 here, which builds the default or land class according to the
                        // folder inflated.
                        SearchHistoryContentPlaceholderBinding placeholder = (SearchHistoryContentPlaceholderBinding) bindings[2];
                        RecyclerView recyclerView = (RecyclerView) bindings[3];
                        TextView textView = (TextView) bindings[1];
                        FragmentSearchHistoryBindingImpl binding = new FragmentSearchHistoryBindingImpl(
                                bindingComponent, view, placeholder, recyclerView, textView);
                        binding.mDirtyFlags = -1L;
                        ViewDataBinding includedPlaceholder = binding.placeholderBinding;
                        if (includedPlaceholder != null) {
                            binding.setContainedBinding(includedPlaceholder);
                        }
                        ((ConstraintLayout) bindings[0]).setTag(null);
                        binding.textView.setTag(null);
                        binding.setRootTag(view);
                        // Only the root and the TextView have plain tags cleared here. The
                        // placeholder is handled through setContainedBinding above, not by
                        // clearing a tag.
                        binding.invalidateAll();
                        return binding;
                    }
                    throw new IllegalArgumentException("The tag for fragment_search_history is invalid. Received: " + tag);
                }
                case 16: {
                    if ("layout/fragment_subject_product_listing_0".equals(tag)) {
                        return new FragmentSubjectProductListingBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_subject_product_listing is invalid. Received: " + tag);
                }
                case 17: {
                    if ("layout/fragment_subject_tree_0".equals(tag)) {
                        return new FragmentSubjectTreeBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_subject_tree is invalid. Received: " + tag);
                }
                case 18: {
                    if ("layout/fragment_web_0".equals(tag)) {
                        Object includedLayouts = FragmentWebBindingImpl.sIncludes;
                        // Five slots: a RelativeLayout root at 0, a divider View at 1, a
                        // ProgressBar at 2, the error-view include's binding at 3, and a
                        // FrameLayout at 4. The include table and the id table both come from
                        // FragmentWebBindingImpl.
                        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, view, 5,
                                FragmentWebBindingImpl.sIncludes, FragmentWebBindingImpl.sViewsWithIds);
                        ErrorViewBinding errorView = (ErrorViewBinding) bindings[3];
                        View dividerView = (View) bindings[1];
                        ProgressBar progressBar = (ProgressBar) bindings[2];
                        FrameLayout frameLayout = (FrameLayout) bindings[4];
                        FragmentWebBindingImpl binding = new FragmentWebBindingImpl(bindingComponent, view, errorView,
                                dividerView, progressBar, frameLayout);
                        binding.mDirtyFlags = -1L;
                        ViewDataBinding includedErrorView = binding.errorView;
                        if (includedErrorView != null) {
                            binding.setContainedBinding(includedErrorView);
                        }
                        // contentView and progressBar are cleared through the binding's fields.
                        // The root is cleared through the array because the constructor does not
                        // take it. The error view is handled by its link above.
                        binding.contentView.setTag(null);
                        ((RelativeLayout) bindings[0]).setTag(null);
                        binding.progressBar.setTag(null);
                        binding.setRootTag(view);
                        binding.invalidateAll();
                        return binding;
                    }
                    throw new IllegalArgumentException("The tag for fragment_web is invalid. Received: " + tag);
                }
                case 19: {
                    if ("layout/fragment_web_view_0".equals(tag)) {
                        Object viewsWithIds = FragmentWebViewBindingImpl.sViewsWithIds;
                        // Two slots: the LinearLayout root at 0 and a FrameLayout at 1, found
                        // through sViewsWithIds by its view id.
                        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, view, 2, null,
                                FragmentWebViewBindingImpl.sViewsWithIds);
                        FrameLayout frameLayout = (FrameLayout) bindings[1];
                        FragmentWebViewBindingImpl binding = new FragmentWebViewBindingImpl(bindingComponent, view, 0);
                        binding.mDirtyFlags = -1L;
                        ((LinearLayout) bindings[0]).setTag(null);
                        binding.setRootTag(view);
                        binding.invalidateAll();
                        return binding;
                    }
                    throw new IllegalArgumentException("The tag for fragment_web_view is invalid. Received: " + tag);
                }
                case 20: {
                    // The sw600dp variant is tested first. Each variant embeds a different card
                    // include, and both variant classes take two card bindings. The sw600dp branch
                    // passes (null, vertical card) and the default branch passes (horizontal card,
                    // null), so each variant fills only the card its layout holds.
                    if ("layout-sw600dp/product_card_0".equals(tag)) {
                        Object includedLayouts = ProductCardBindingSw600dpImpl.sIncludes;
                        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, view, 2,
                                ProductCardBindingSw600dpImpl.sIncludes, null);
                        ProductCardVerticalBinding verticalCard = (ProductCardVerticalBinding) bindings[1];
                        ProductCardBindingSw600dpImpl binding = new ProductCardBindingSw600dpImpl(bindingComponent,
                                view, null, verticalCard);
                        binding.mDirtyFlags = -1L;
                        ((ConstraintLayout) bindings[0]).setTag(null);
                        // Only the card this variant includes is linked: verticalCard here,
                        // horizontalCard in the default branch. The other field is null from the
                        // constructor and is never linked.
                        ViewDataBinding includedCard = binding.verticalCard;
                        if (includedCard != null) {
                            binding.setContainedBinding(includedCard);
                        }
                        binding.setRootTag(view);
                        binding.invalidateAll();
                        return binding;
                    }
                    // A root tagged "layout/product_card_0" fails the sw600dp test above and ends
                    // here. It builds over the same two-slot shape, with a horizontal card include
                    // at slot 1.
                    if ("layout/product_card_0".equals(tag)) {
                        Object includedLayouts = ProductCardBindingImpl.sIncludes;
                        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, view, 2,
                                ProductCardBindingImpl.sIncludes, null);
                        ProductCardHorizontalBinding horizontalCard = (ProductCardHorizontalBinding) bindings[1];
                        ProductCardBindingImpl binding = new ProductCardBindingImpl(bindingComponent, view,
                                horizontalCard, null);
                        binding.mDirtyFlags = -1L;
                        ((ConstraintLayout) bindings[0]).setTag(null);
                        ViewDataBinding includedCard = binding.horizontalCard;
                        if (includedCard != null) {
                            binding.setContainedBinding(includedCard);
                        }
                        binding.setRootTag(view);
                        binding.invalidateAll();
                        return binding;
                    }
                    throw new IllegalArgumentException("The tag for product_card is invalid. Received: " + tag);
                }
                case 21: {
                    if ("layout/product_card_availability_info_layout_0".equals(tag)) {
                        return new ProductCardAvailabilityInfoLayoutBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for product_card_availability_info_layout is invalid. Received: " + tag);
                }
                case 22: {
                    if ("layout/product_card_horizontal_0".equals(tag)) {
                        return new ProductCardHorizontalBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for product_card_horizontal is invalid. Received: " + tag);
                }
                case 23: {
                    if ("layout/product_card_horizontal_content_0".equals(tag)) {
                        Object includedLayouts = ProductCardHorizontalContentBindingImpl.sIncludes;
                        // Eight slots mixing plain views, a CardView, a Guideline, a ComposeView
                        // and two include bindings at slots 5 and 6. The root ConstraintLayout is
                        // slot 0 and is cleared through the array below.
                        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, view, 8,
                                ProductCardHorizontalContentBindingImpl.sIncludes,
                                ProductCardHorizontalContentBindingImpl.sViewsWithIds);
                        ImageView imageView = (ImageView) bindings[4];
                        CardView cardView = (CardView) bindings[3];
                        Guideline guideline = (Guideline) bindings[7];
                        ProductCardImageLayoutBinding imageLayout = (ProductCardImageLayoutBinding) bindings[5];
                        ProductCardInfoLayoutBinding infoLayout = (ProductCardInfoLayoutBinding) bindings[6];
                        ComposeView composeView = (ComposeView) bindings[2];
                        View overlayView = (View) bindings[1];
                        // The constructor takes image view, card view, image-layout include,
                        // info-layout include, compose view and overlay. That follows neither slot
                        // order (4, 3, 5, 6, 2, 1) nor the order of the locals.
                        ProductCardHorizontalContentBindingImpl binding = new ProductCardHorizontalContentBindingImpl(
                                bindingComponent, view, imageView, cardView, imageLayout, infoLayout, composeView,
                                overlayView);
                        binding.mDirtyFlags = -1L;
                        binding.imageView.setTag(null);
                        binding.cardView.setTag(null);
                        ((ConstraintLayout) bindings[0]).setTag(null);
                        // The two includes are linked one after the other, each with its own null
                        // check. A missing image layout does not stop the info layout from being
                        // linked, and the reverse holds too.
                        ViewDataBinding includedImageLayout = binding.imageLayout;
                        if (includedImageLayout != null) {
                            binding.setContainedBinding(includedImageLayout);
                        }
                        ViewDataBinding includedInfoLayout = binding.infoLayout;
                        if (includedInfoLayout != null) {
                            binding.setContainedBinding(includedInfoLayout);
                        }
                        binding.composeView.setTag(null);
                        binding.divider.setTag(null);
                        binding.setRootTag(view);
                        binding.invalidateAll();
                        return binding;
                    }
                    throw new IllegalArgumentException("The tag for product_card_horizontal_content is invalid. Received: " + tag);
                }
                case 24: {
                    if ("layout/product_card_horizontal_rounded_0".equals(tag)) {
                        return new ProductCardHorizontalRoundedBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for product_card_horizontal_rounded is invalid. Received: " + tag);
                }
                case 25: {
                    if ("layout/product_card_image_layout_0".equals(tag)) {
                        Object includedLayouts = ProductCardImageLayoutBindingImpl.sIncludes;
                        // Slot 3 holds the availability-info include's binding, which the library
                        // builds through case 21 of this method. Slot 2 holds the project's
                        // StaticPlayProgressBar widget. Slots 4 and 5 hold an ImageView and a
                        // ComposeView.
                        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, view, 6,
                                ProductCardImageLayoutBindingImpl.sIncludes,
                                ProductCardImageLayoutBindingImpl.sViewsWithIds);
                        ProductCardAvailabilityInfoLayoutBinding availabilityInfo = (ProductCardAvailabilityInfoLayoutBinding) bindings[3];
                        ComposeView composeView = (ComposeView) bindings[5];
                        ImageView imageView = (ImageView) bindings[4];
                        StaticPlayProgressBar playProgressBar = (StaticPlayProgressBar) bindings[2];
                        View overlayView = (View) bindings[1];
                        ProductCardImageLayoutBindingImpl binding = new ProductCardImageLayoutBindingImpl(
                                bindingComponent, view, availabilityInfo, composeView, playProgressBar, overlayView);
                        binding.mDirtyFlags = -1L;
                        ViewDataBinding includedAvailabilityInfo = binding.availabilityInfoLayout;
                        if (includedAvailabilityInfo != null) {
                            binding.setContainedBinding(includedAvailabilityInfo);
                        }
                        ((ConstraintLayout) bindings[0]).setTag(null);
                        // progressBar and currentlyPlayingLayout are cleared through the binding's
                        // fields, after the root through the array.
                        binding.progressBar.setTag(null);
                        binding.currentlyPlayingLayout.setTag(null);
                        binding.setRootTag(view);
                        binding.invalidateAll();
                        return binding;
                    }
                    throw new IllegalArgumentException("The tag for product_card_image_layout is invalid. Received: " + tag);
                }
                case 26: {
                    if ("layout/product_card_info_layout_0".equals(tag)) {
                        // Same three-slot shape as error_view_texts_layout: the root at 0 and two
                        // TextViews at 1 and 2. The constructor again receives slot 2 first.
                        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, view, 3, null, null);
                        TextView firstTextView = (TextView) bindings[2];
                        TextView secondTextView = (TextView) bindings[1];
                        ProductCardInfoLayoutBindingImpl binding = new ProductCardInfoLayoutBindingImpl(
                                bindingComponent, view, firstTextView, secondTextView);
                        binding.mDirtyFlags = -1L;
                        ((ConstraintLayout) bindings[0]).setTag(null);
                        binding.titleText.setTag(null);
                        binding.descriptionText.setTag(null);
                        binding.setRootTag(view);
                        binding.invalidateAll();
                        return binding;
                    }
                    throw new IllegalArgumentException("The tag for product_card_info_layout is invalid. Received: " + tag);
                }
                case 27: {
                    if ("layout/product_card_quick_search_0".equals(tag)) {
                        Object includedLayouts = ProductCardQuickSearchBindingImpl.sIncludes;
                        // Three slots: the root at 0, the swipe-background include at 1 and the
                        // content include at 2. The constructor takes content first, then swipe
                        // background.
                        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, view, 3,
                                ProductCardQuickSearchBindingImpl.sIncludes, null);
                        ProductCardQuickSearchContentBinding content = (ProductCardQuickSearchContentBinding) bindings[2];
                        ProductCardSwipeBackgroundLayoutBinding swipeBackground = (ProductCardSwipeBackgroundLayoutBinding) bindings[1];
                        ProductCardQuickSearchBindingImpl binding = new ProductCardQuickSearchBindingImpl(
                                bindingComponent, view, content, swipeBackground);
                        binding.mDirtyFlags = -1L;
                        ((ConstraintLayout) bindings[0]).setTag(null);
                        // Content is linked before the swipe background, and both are linked
                        // before setRootTag and invalidateAll, so both children are attached
                        // before the parent is registered.
                        ViewDataBinding includedContent = binding.contentBinding;
                        if (includedContent != null) {
                            binding.setContainedBinding(includedContent);
                        }
                        ViewDataBinding includedSwipeBackground = binding.swipeBackgroundBinding;
                        if (includedSwipeBackground != null) {
                            binding.setContainedBinding(includedSwipeBackground);
                        }
                        binding.setRootTag(view);
                        binding.invalidateAll();
                        return binding;
                    }
                    throw new IllegalArgumentException("The tag for product_card_quick_search is invalid. Received: " + tag);
                }
                case 28: {
                    if ("layout/product_card_quick_search_content_0".equals(tag)) {
                        return new ProductCardQuickSearchContentBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for product_card_quick_search_content is invalid. Received: " + tag);
                }
                case 29: {
                    if ("layout/product_card_quick_search_info_layout_0".equals(tag)) {
                        // Four slots: the root at 0 and three TextViews. The constructor takes
                        // them in slot order 2, 3, 1, and the tag clears below cover all four
                        // views.
                        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, view, 4, null, null);
                        TextView firstTextView = (TextView) bindings[2];
                        TextView secondTextView = (TextView) bindings[3];
                        TextView thirdTextView = (TextView) bindings[1];
                        ProductCardQuickSearchInfoLayoutBindingImpl binding = new ProductCardQuickSearchInfoLayoutBindingImpl(
                                bindingComponent, view, firstTextView, secondTextView, thirdTextView);
                        binding.mDirtyFlags = -1L;
                        binding.titleText.setTag(null);
                        ((ConstraintLayout) bindings[0]).setTag(null);
                        binding.subtitleText.setTag(null);
                        binding.detailText.setTag(null);
                        binding.setRootTag(view);
                        binding.invalidateAll();
                        return binding;
                    }
                    throw new IllegalArgumentException("The tag for product_card_quick_search_info_layout is invalid. Received: " + tag);
                }
                case 30: {
                    if ("layout/product_card_rounded_0".equals(tag)) {
                        Object includedLayouts = ProductCardRoundedBindingImpl.sIncludes;
                        // Same shape as product_card_quick_search: the root at 0, the
                        // swipe-background include at 1 and, at 2, a rounded horizontal card
                        // include instead of the content include. The constructor takes the card
                        // first.
                        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, view, 3,
                                ProductCardRoundedBindingImpl.sIncludes, null);
                        ProductCardHorizontalRoundedBinding horizontalRoundedCard = (ProductCardHorizontalRoundedBinding) bindings[2];
                        ProductCardSwipeBackgroundLayoutBinding swipeBackground = (ProductCardSwipeBackgroundLayoutBinding) bindings[1];
                        ProductCardRoundedBindingImpl binding = new ProductCardRoundedBindingImpl(bindingComponent,
                                view, horizontalRoundedCard, swipeBackground);
                        binding.mDirtyFlags = -1L;
                        ((ConstraintLayout) bindings[0]).setTag(null);
                        ViewDataBinding includedCard = binding.horizontalRoundedBinding;
                        if (includedCard != null) {
                            binding.setContainedBinding(includedCard);
                        }
                        ViewDataBinding includedSwipeBackground = binding.swipeBackgroundBinding;
                        if (includedSwipeBackground != null) {
                            binding.setContainedBinding(includedSwipeBackground);
                        }
                        binding.setRootTag(view);
                        binding.invalidateAll();
                        return binding;
                    }
                    throw new IllegalArgumentException("The tag for product_card_rounded is invalid. Received: " + tag);
                }
                case 31: {
                    if ("layout/product_card_swipe_background_layout_0".equals(tag)) {
                        Object viewsWithIds = ProductCardSwipeBackgroundLayoutBindingImpl.sViewsWithIds;
                        // Six slots found through sViewsWithIds and binding tags, with no
                        // includes. The constructor takes slots 1, 4, 5, 2 and 3 in that order.
                        // Only the root's plain tag is cleared afterwards.
                        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, view, 6, null,
                                ProductCardSwipeBackgroundLayoutBindingImpl.sViewsWithIds);
                        View backgroundView = (View) bindings[1];
                        ImageView firstImageView = (ImageView) bindings[4];
                        TextView firstTextView = (TextView) bindings[5];
                        ImageView secondImageView = (ImageView) bindings[2];
                        TextView secondTextView = (TextView) bindings[3];
                        ProductCardSwipeBackgroundLayoutBindingImpl binding = new ProductCardSwipeBackgroundLayoutBindingImpl(
                                bindingComponent, view, backgroundView, firstImageView, firstTextView, secondImageView,
                                secondTextView);
                        binding.mDirtyFlags = -1L;
                        ((ConstraintLayout) bindings[0]).setTag(null);
                        binding.setRootTag(view);
                        binding.invalidateAll();
                        return binding;
                    }
                    throw new IllegalArgumentException("The tag for product_card_swipe_background_layout is invalid. Received: " + tag);
                }
                case 32: {
                    if ("layout/product_card_vertical_0".equals(tag)) {
                        return new ProductCardVerticalBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for product_card_vertical is invalid. Received: " + tag);
                }
                case 33: {
                    if ("layout/product_details_bottom_sheet_0".equals(tag)) {
                        return new ProductDetailsBottomSheetBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for product_details_bottom_sheet is invalid. Received: " + tag);
                }
                case 34: {
                    // The two variants map different slot counts: 8 for sw600dp and 7 for the
                    // default. Both classes take the same nine views after the component and root.
                    // The sw600dp branch passes null for the default variant's divider and spacer
                    // positions, and the default branch passes null for the sw600dp side divider
                    // and side spacer positions.
                    if ("layout-sw600dp/product_details_bottom_sheet_content_0".equals(tag)) {
                        Object includedLayouts = ProductDetailsBottomSheetContentBindingSw600dpImpl.sIncludes;
                        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, view, 8,
                                ProductDetailsBottomSheetContentBindingSw600dpImpl.sIncludes,
                                ProductDetailsBottomSheetContentBindingSw600dpImpl.sViewsWithIds);
                        ConstraintLayout contentLayout = (ConstraintLayout) bindings[0];
                        Guideline guideline = (Guideline) bindings[5];
                        ProductDetailsEducationalInfoLayoutBinding educationalInfo = (ProductDetailsEducationalInfoLayoutBinding) bindings[4];
                        ComposeView composeView = (ComposeView) bindings[7];
                        View sideDividerView = (View) bindings[1];
                        ProductDetailsMetadataLayoutBinding metadata = (ProductDetailsMetadataLayoutBinding) bindings[2];
                        ProductDetailsDescriptionLayoutBinding description = (ProductDetailsDescriptionLayoutBinding) bindings[3];
                        View sideSpacerView = (View) bindings[6];
                        ProductDetailsBottomSheetContentBindingSw600dpImpl binding = new ProductDetailsBottomSheetContentBindingSw600dpImpl(
                                bindingComponent, view, contentLayout, null, null, educationalInfo, composeView,
                                sideDividerView, metadata, description, sideSpacerView);
                        binding.mDirtyFlags = -1L;
                        binding.contentLayout.setTag(null);
                        ViewDataBinding includedEducationalInfo = binding.educationalInfoBinding;
                        if (includedEducationalInfo != null) {
                            binding.setContainedBinding(includedEducationalInfo);
                        }
                        // The sw600dp branch clears contentFooter's plain tag, while the default
                        // branch clears contentDivider. The two variants' tag-clearing lists
                        // differ, so edit them separately.
                        binding.contentFooter.setTag(null);
                        ViewDataBinding includedMetadata = binding.metadataBinding;
                        if (includedMetadata != null) {
                            binding.setContainedBinding(includedMetadata);
                        }
                        ViewDataBinding includedDescription = binding.descriptionBinding;
                        if (includedDescription != null) {
                            binding.setContainedBinding(includedDescription);
                        }
                        view.setTag(air.se.urplay.android_player.R.id.dataBinding, binding);
                        binding.invalidateAll();
                        return binding;
                    }
                    // When the smallest screen width is under 600dp, the platform inflates the
                    // unqualified layout. Its tag fails the sw600dp test above, and this branch
                    // builds the default class over 7 slots.
                    if ("layout/product_details_bottom_sheet_content_0".equals(tag)) {
                        Object includedLayouts = ProductDetailsBottomSheetContentBindingImpl.sIncludes;
                        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, view, 7,
                                ProductDetailsBottomSheetContentBindingImpl.sIncludes,
                                ProductDetailsBottomSheetContentBindingImpl.sViewsWithIds);
                        ConstraintLayout contentLayout = (ConstraintLayout) bindings[0];
                        View dividerView = (View) bindings[1];
                        View spacerView = (View) bindings[5];
                        ProductDetailsEducationalInfoLayoutBinding educationalInfo = (ProductDetailsEducationalInfoLayoutBinding) bindings[4];
                        ComposeView composeView = (ComposeView) bindings[6];
                        ProductDetailsMetadataLayoutBinding metadata = (ProductDetailsMetadataLayoutBinding) bindings[2];
                        ProductDetailsDescriptionLayoutBinding description = (ProductDetailsDescriptionLayoutBinding) bindings[3];
                        ProductDetailsBottomSheetContentBindingImpl binding = new ProductDetailsBottomSheetContentBindingImpl(
                                bindingComponent, view, contentLayout, dividerView, spacerView, educationalInfo,
                                composeView, null, metadata, description, null);
                        binding.mDirtyFlags = -1L;
                        binding.contentLayout.setTag(null);
                        binding.contentDivider.setTag(null);
                        // The three includes are linked in the same order in both variants:
                        // educational info, then metadata, then description. Each has its own null
                        // check.
                        ViewDataBinding includedEducationalInfo = binding.educationalInfoBinding;
                        if (includedEducationalInfo != null) {
                            binding.setContainedBinding(includedEducationalInfo);
                        }
                        ViewDataBinding includedMetadata = binding.metadataBinding;
                        if (includedMetadata != null) {
                            binding.setContainedBinding(includedMetadata);
                        }
                        ViewDataBinding includedDescription = binding.descriptionBinding;
                        if (includedDescription != null) {
                            binding.setContainedBinding(includedDescription);
                        }
                        view.setTag(air.se.urplay.android_player.R.id.dataBinding, binding);
                        binding.invalidateAll();
                        return binding;
                    }
                    throw new IllegalArgumentException("The tag for product_details_bottom_sheet_content is invalid. Received: " + tag);
                }
                case 35: {
                    if ("layout/product_details_bottom_sheet_header_0".equals(tag)) {
                        return new ProductDetailsBottomSheetHeaderBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for product_details_bottom_sheet_header is invalid. Received: " + tag);
                }
                case 36: {
                    if ("layout/product_details_description_layout_0".equals(tag)) {
                        // Three slots: the LinearLayout root at 0 and two TextViews. The
                        // constructor receives slot 2 before slot 1.
                        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, view, 3, null, null);
                        TextView firstTextView = (TextView) bindings[2];
                        TextView secondTextView = (TextView) bindings[1];
                        ProductDetailsDescriptionLayoutBindingImpl binding = new ProductDetailsDescriptionLayoutBindingImpl(
                                bindingComponent, view, firstTextView, secondTextView);
                        binding.mDirtyFlags = -1L;
                        binding.descriptionText.setTag(null);
                        binding.descriptionTitle.setTag(null);
                        ((LinearLayout) bindings[0]).setTag(null);
                        binding.setRootTag(view);
                        binding.invalidateAll();
                        return binding;
                    }
                    throw new IllegalArgumentException("The tag for product_details_description_layout is invalid. Received: " + tag);
                }
                case 37: {
                    if ("layout/product_details_educational_info_layout_0".equals(tag)) {
                        Object viewsWithIds = ProductDetailsEducationalInfoLayoutBindingImpl.sViewsWithIds;
                        // Four slots found through sViewsWithIds and binding tags. The constructor
                        // takes the ComposeView from slot 3 and the TextView from slot 1.
                        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, view, 4, null,
                                ProductDetailsEducationalInfoLayoutBindingImpl.sViewsWithIds);
                        ComposeView composeView = (ComposeView) bindings[3];
                        TextView firstTextView = (TextView) bindings[1];
                        TextView secondTextView = (TextView) bindings[2];
                        ProductDetailsEducationalInfoLayoutBindingImpl binding = new ProductDetailsEducationalInfoLayoutBindingImpl(
                                bindingComponent, view, composeView, firstTextView);
                        // This class names its flag field dirtyFlags rather than mDirtyFlags. It
                        // gets the same -1L, with all bits set, before the tag clears. The
                        // remaining cases use the same field name.
                        binding.dirtyFlags = -1L;
                        binding.educationalInfoText.setTag(null);
                        ((LinearLayout) bindings[0]).setTag(null);
                        binding.setRootTag(view);
                        binding.invalidateAll();
                        return binding;
                    }
                    throw new IllegalArgumentException("The tag for product_details_educational_info_layout is invalid. Received: " + tag);
                }
                case 38: {
                    if ("layout/product_details_metadata_layout_0".equals(tag)) {
                        // Nine slots: the LinearLayout root at 0 and eight TextViews at 1 to 8.
                        // They are passed to the constructor in slot order 2, 4, 1, 7, 5, 8, 3, 6.
                        // Below, eight fields plus the root have their plain tags cleared, nine
                        // views in all.
                        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, view, 9, null, null);
                        TextView firstTextView = (TextView) bindings[2];
                        TextView secondTextView = (TextView) bindings[4];
                        TextView thirdTextView = (TextView) bindings[1];
                        TextView fourthTextView = (TextView) bindings[7];
                        TextView fifthTextView = (TextView) bindings[5];
                        TextView sixthTextView = (TextView) bindings[8];
                        TextView seventhTextView = (TextView) bindings[3];
                        TextView eighthTextView = (TextView) bindings[6];
                        ProductDetailsMetadataLayoutBindingImpl binding = new ProductDetailsMetadataLayoutBindingImpl(
                                bindingComponent, view, firstTextView, secondTextView, thirdTextView, fourthTextView,
                                fifthTextView, sixthTextView, seventhTextView, eighthTextView);
                        binding.dirtyFlags = -1L;
                        binding.categoryView.setTag(null);
                        binding.dateView.setTag(null);
                        binding.descriptionView.setTag(null);
                        binding.durationView.setTag(null);
                        binding.ratingView.setTag(null);
                        ((LinearLayout) bindings[0]).setTag(null);
                        binding.sourceView.setTag(null);
                        binding.tagView.setTag(null);
                        binding.titleView.setTag(null);
                        binding.setRootTag(view);
                        binding.invalidateAll();
                        return binding;
                    }
                    throw new IllegalArgumentException("The tag for product_details_metadata_layout is invalid. Received: " + tag);
                }
                case 39: {
                    if ("layout/product_listing_header_0".equals(tag)) {
                        return new ProductListingHeaderBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for product_listing_header is invalid. Received: " + tag);
                }
                case 40: {
                    if ("layout/quick_search_footer_0".equals(tag)) {
                        // Two slots and no tables: the ConstraintLayout root at 0 and the Button
                        // at 1. The Button is cleared through its field and the root through the
                        // array.
                        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, view, 2, null, null);
                        Button button = (Button) bindings[1];
                        QuickSearchFooterBindingImpl binding = new QuickSearchFooterBindingImpl(bindingComponent, view,
                                button);
                        binding.dirtyFlags = -1L;
                        ((ConstraintLayout) bindings[0]).setTag(null);
                        binding.searchButton.setTag(null);
                        binding.setRootTag(view);
                        binding.invalidateAll();
                        return binding;
                    }
                    throw new IllegalArgumentException("The tag for quick_search_footer is invalid. Received: " + tag);
                }
                case 41: {
                    if ("layout/search_history_content_placeholder_0".equals(tag)) {
                        // Only the root is mapped, in one slot. Both placeholder variants follow
                        // identical steps and differ only in the class built, which the "layout"
                        // or "layout-land" folder in the tag selects.
                        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, view, 1, null, null);
                        SearchHistoryContentPlaceholderBindingImpl binding = new SearchHistoryContentPlaceholderBindingImpl(
                                bindingComponent, view, 0);
                        binding.dirtyFlags = -1L;
                        ((ConstraintLayout) bindings[0]).setTag(null);
                        binding.setRootTag(view);
                        binding.invalidateAll();
                        return binding;
                    }
                    if ("layout-land/search_history_content_placeholder_0".equals(tag)) {
                        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, view, 1, null, null);
                        SearchHistoryContentPlaceholderBindingLandImpl binding = new SearchHistoryContentPlaceholderBindingLandImpl(
                                bindingComponent, view, 0);
                        binding.dirtyFlags = -1L;
                        ((ConstraintLayout) bindings[0]).setTag(null);
                        binding.setRootTag(view);
                        binding.invalidateAll();
                        return binding;
                    }
                    throw new IllegalArgumentException("The tag for search_history_content_placeholder is invalid. Received: " + tag);
                }
                case 42: {
                    if ("layout/single_line_radiobtn_list_item_0".equals(tag)) {
                        Object viewsWithIds = SingleLineRadiobtnListItemBindingImpl.sViewsWithIds;
                        // Two slots: the FrameLayout root at 0 and a RadioButton at 1, found
                        // through sViewsWithIds by view id.
                        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, view, 2, null,
                                SingleLineRadiobtnListItemBindingImpl.sViewsWithIds);
                        RadioButton radioButton = (RadioButton) bindings[1];
                        SingleLineRadiobtnListItemBindingImpl binding = new SingleLineRadiobtnListItemBindingImpl(
                                bindingComponent, view, 0);
                        binding.dirtyFlags = -1L;
                        ((FrameLayout) bindings[0]).setTag(null);
                        binding.setRootTag(view);
                        binding.invalidateAll();
                        return binding;
                    }
                    throw new IllegalArgumentException("The tag for single_line_radiobtn_list_item is invalid. Received: " + tag);
                }
                case 43: {
                    if ("layout/subject_list_child_item_0".equals(tag)) {
                        Object viewsWithIds = SubjectListChildItemBindingImpl.sViewsWithIds;
                        // Slot 1 holds the project's UnderlinedTextView widget, found through
                        // sViewsWithIds. The root ConstraintLayout at slot 0 is the only view
                        // whose tag is cleared.
                        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, view, 2, null,
                                SubjectListChildItemBindingImpl.sViewsWithIds);
                        UnderlinedTextView textView = (UnderlinedTextView) bindings[1];
                        SubjectListChildItemBindingImpl binding = new SubjectListChildItemBindingImpl(bindingComponent,
                                view, textView);
                        binding.dirtyFlags = -1L;
                        ((ConstraintLayout) bindings[0]).setTag(null);
                        binding.setRootTag(view);
                        binding.invalidateAll();
                        return binding;
                    }
                    throw new IllegalArgumentException("The tag for subject_list_child_item is invalid. Received: " + tag);
                }
                case 44: {
                    if ("layout/subject_list_parent_item_0".equals(tag)) {
                        Object viewsWithIds = SubjectListParentItemBindingImpl.sViewsWithIds;
                        // Same two-slot shape as subject_list_child_item, but slot 1 is a plain
                        // TextView.
                        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, view, 2, null,
                                SubjectListParentItemBindingImpl.sViewsWithIds);
                        TextView textView = (TextView) bindings[1];
                        SubjectListParentItemBindingImpl binding = new SubjectListParentItemBindingImpl(
                                bindingComponent, view, textView);
                        binding.dirtyFlags = -1L;
                        ((ConstraintLayout) bindings[0]).setTag(null);
                        binding.setRootTag(view);
                        binding.invalidateAll();
                        return binding;
                    }
                    throw new IllegalArgumentException("The tag for subject_list_parent_item is invalid. Received: " + tag);
                }
                case 45: {
                    if ("layout/view_underlined_text_0".equals(tag)) {
                        Object viewsWithIds = ViewUnderlinedTextBindingImpl.sViewsWithIds;
                        // Three slots: the LinearLayout root at 0, a TextView at 1 and a
                        // FrameLayout at 2. Here the root is a constructor argument. Only
                        // contentLayout's plain tag is cleared before the binding is stored on the
                        // root with the keyed tag.
                        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, view, 3, null,
                                ViewUnderlinedTextBindingImpl.sViewsWithIds);
                        TextView textView = (TextView) bindings[1];
                        FrameLayout frameLayout = (FrameLayout) bindings[2];
                        LinearLayout rootLayout = (LinearLayout) bindings[0];
                        ViewUnderlinedTextBindingImpl binding = new ViewUnderlinedTextBindingImpl(bindingComponent,
                                view, textView, frameLayout, rootLayout);
                        binding.dirtyFlags = -1L;
                        binding.contentLayout.setTag(null);
                        view.setTag(air.se.urplay.android_player.R.id.dataBinding, binding);
                        binding.invalidateAll();
                        return binding;
                    }
                    throw new IllegalArgumentException("The tag for view_underlined_text is invalid. Received: " + tag);
                }
            }
        }
        // Reached only when layoutIds has no entry for the id. Table values run from 1 to 45, the
        // switch covers each of them, and each case either returns a binding or throws.
        return null;
    }

    /**
     * Overload for layouts whose root is an array of views. An empty array returns null. For one
     * of this module's ids, it checks only that the first view has a plain tag and throws
     * RuntimeException when it does not. Every path that does not throw returns null.
     */
    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
            int layoutId) {
        // Checked before views[0] is read, since indexing an empty array throws
        // ArrayIndexOutOfBoundsException.
        if(views.length == 0) {
            return null;
        }
        // Uses the same id-to-index table as the single-view overload. An unknown id gives 0,
        // which skips the tag check.
        int localizedLayoutId = layoutIds.get(layoutId);
        if(localizedLayoutId > 0) {
            final Object tag = views[0].getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }

    /**
     * Reverse lookup from a root tag string to its layout resource id. Several tags can give the
     * same id: "layout/error_view_0", "layout-land/error_view_0" and "layout-sw600dp/error_view_0"
     * all give R.layout.error_view. A null or unknown tag returns 0, the same value that marks a
     * missing entry in layoutIds.
     */
    @Override
    public int getLayoutId(String tag) {
        // A null tag is answered early with 0, without consulting the table.
        if (tag == null) {
            return 0;
        }
        // HashMap.get returns null for an absent key. The ternary turns that into 0, where
        // auto-unboxing a null Integer would throw NullPointerException.
        Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
        return tmpVal == null ? 0 : tmpVal;
    }

    /**
     * Maps a BR property id to its name through InnerBrLookup. Ids outside 0 to 3 return null
     * because SparseArray.get yields null for a missing key.
     */
    @Override
    public String convertBrIdToString(int localId) {
        return InnerBrLookup.sKeys.get(localId);
    }

    /**
     * Holds one entry per tag variant, 52 in all. Each of the 45 layouts has one tag, error_view
     * and fragment_announcement add two more each, and product_card,
     * product_details_bottom_sheet_content and search_history_content_placeholder add one each: 45
     * + 4 + 3 = 52. Every key must match, character for character, a string tested in
     * getDataBinder.
     */
    public static class InnerLayoutIdLookup {
        static final HashMap<String, Integer> sKeys;

        static {
            // Filled once in this static initializer. That runs when sKeys is first read, on the
            // first getLayoutId call with a non-null tag, and the table is not written afterwards.
            sKeys = new HashMap<>(52);
            sKeys.put("layout/activity_main_0", air.se.urplay.android_player.R.layout.activity_main);
            sKeys.put("layout/announcement_actions_0", air.se.urplay.android_player.R.layout.announcement_actions);
            sKeys.put("layout/announcement_info_0", air.se.urplay.android_player.R.layout.announcement_info);
            sKeys.put("layout/dialog_recycler_view_0", air.se.urplay.android_player.R.layout.dialog_recycler_view);
            sKeys.put("layout/error_view_0", air.se.urplay.android_player.R.layout.error_view);
            // The land and sw600dp entries point to the same resource id as the default entry,
            // because qualified folders reuse the layout's name. Only the tag keeps the variants
            // apart.
            sKeys.put("layout-land/error_view_0", air.se.urplay.android_player.R.layout.error_view);
            sKeys.put("layout-sw600dp/error_view_0", air.se.urplay.android_player.R.layout.error_view);
            sKeys.put("layout/error_view_image_layout_0", air.se.urplay.android_player.R.layout.error_view_image_layout);
            sKeys.put("layout/error_view_texts_layout_0", air.se.urplay.android_player.R.layout.error_view_texts_layout);
            sKeys.put("layout/fragment_announcement_0", air.se.urplay.android_player.R.layout.fragment_announcement);
            sKeys.put("layout-sw600dp/fragment_announcement_0", air.se.urplay.android_player.R.layout.fragment_announcement);
            sKeys.put("layout-land/fragment_announcement_0", air.se.urplay.android_player.R.layout.fragment_announcement);
            sKeys.put("layout/fragment_browse_0", air.se.urplay.android_player.R.layout.fragment_browse);
            sKeys.put("layout/fragment_explore_0", air.se.urplay.android_player.R.layout.fragment_explore);
            sKeys.put("layout/fragment_full_search_0", air.se.urplay.android_player.R.layout.fragment_full_search);
            sKeys.put("layout/fragment_paged_collection_0", air.se.urplay.android_player.R.layout.fragment_paged_collection);
            sKeys.put("layout/fragment_product_details_0", air.se.urplay.android_player.R.layout.fragment_product_details);
            sKeys.put("layout/fragment_quick_search_0", air.se.urplay.android_player.R.layout.fragment_quick_search);
            sKeys.put("layout/fragment_search_history_0", air.se.urplay.android_player.R.layout.fragment_search_history);
            sKeys.put("layout/fragment_subject_product_listing_0", air.se.urplay.android_player.R.layout.fragment_subject_product_listing);
            sKeys.put("layout/fragment_subject_tree_0", air.se.urplay.android_player.R.layout.fragment_subject_tree);
            sKeys.put("layout/fragment_web_0", air.se.urplay.android_player.R.layout.fragment_web);
            sKeys.put("layout/fragment_web_view_0", air.se.urplay.android_player.R.layout.fragment_web_view);
            // Two tags map to one id here. Only the folder prefix in the tag, not this id, lets
            // getDataBinder choose between the two product_card classes.
            sKeys.put("layout-sw600dp/product_card_0", air.se.urplay.android_player.R.layout.product_card);
            sKeys.put("layout/product_card_0", air.se.urplay.android_player.R.layout.product_card);
            sKeys.put("layout/product_card_availability_info_layout_0", air.se.urplay.android_player.R.layout.product_card_availability_info_layout);
            sKeys.put("layout/product_card_horizontal_0", air.se.urplay.android_player.R.layout.product_card_horizontal);
            sKeys.put("layout/product_card_horizontal_content_0", air.se.urplay.android_player.R.layout.product_card_horizontal_content);
            sKeys.put("layout/product_card_horizontal_rounded_0", air.se.urplay.android_player.R.layout.product_card_horizontal_rounded);
            sKeys.put("layout/product_card_image_layout_0", air.se.urplay.android_player.R.layout.product_card_image_layout);
            sKeys.put("layout/product_card_info_layout_0", air.se.urplay.android_player.R.layout.product_card_info_layout);
            sKeys.put("layout/product_card_quick_search_0", air.se.urplay.android_player.R.layout.product_card_quick_search);
            sKeys.put("layout/product_card_quick_search_content_0", air.se.urplay.android_player.R.layout.product_card_quick_search_content);
            sKeys.put("layout/product_card_quick_search_info_layout_0", air.se.urplay.android_player.R.layout.product_card_quick_search_info_layout);
            sKeys.put("layout/product_card_rounded_0", air.se.urplay.android_player.R.layout.product_card_rounded);
            sKeys.put("layout/product_card_swipe_background_layout_0", air.se.urplay.android_player.R.layout.product_card_swipe_background_layout);
            sKeys.put("layout/product_card_vertical_0", air.se.urplay.android_player.R.layout.product_card_vertical);
            sKeys.put("layout/product_details_bottom_sheet_0", air.se.urplay.android_player.R.layout.product_details_bottom_sheet);
            // As with product_card, both folders give one id, and case 34 uses the tag to choose
            // between the 8-slot and 7-slot variants.
            sKeys.put("layout-sw600dp/product_details_bottom_sheet_content_0", air.se.urplay.android_player.R.layout.product_details_bottom_sheet_content);
            sKeys.put("layout/product_details_bottom_sheet_content_0", air.se.urplay.android_player.R.layout.product_details_bottom_sheet_content);
            sKeys.put("layout/product_details_bottom_sheet_header_0", air.se.urplay.android_player.R.layout.product_details_bottom_sheet_header);
            sKeys.put("layout/product_details_description_layout_0", air.se.urplay.android_player.R.layout.product_details_description_layout);
            sKeys.put("layout/product_details_educational_info_layout_0", air.se.urplay.android_player.R.layout.product_details_educational_info_layout);
            sKeys.put("layout/product_details_metadata_layout_0", air.se.urplay.android_player.R.layout.product_details_metadata_layout);
            sKeys.put("layout/product_listing_header_0", air.se.urplay.android_player.R.layout.product_listing_header);
            sKeys.put("layout/quick_search_footer_0", air.se.urplay.android_player.R.layout.quick_search_footer);
            sKeys.put("layout/search_history_content_placeholder_0", air.se.urplay.android_player.R.layout.search_history_content_placeholder);
            sKeys.put("layout-land/search_history_content_placeholder_0", air.se.urplay.android_player.R.layout.search_history_content_placeholder);
            sKeys.put("layout/single_line_radiobtn_list_item_0", air.se.urplay.android_player.R.layout.single_line_radiobtn_list_item);
            sKeys.put("layout/subject_list_child_item_0", air.se.urplay.android_player.R.layout.subject_list_child_item);
            sKeys.put("layout/subject_list_parent_item_0", air.se.urplay.android_player.R.layout.subject_list_parent_item);
            sKeys.put("layout/view_underlined_text_0", air.se.urplay.android_player.R.layout.view_underlined_text);
        }
    }

    /**
     * Names the BR property ids for convertBrIdToString. Id 0 is "_all", and ids 1 to 3 are the
     * named properties listed below.
     */
    public static class InnerBrLookup {
        static final SparseArray<String> sKeys;

        static {
            // Capacity 4 equals the four entries. Like the layout table, it is filled once when
            // the nested class initializes, then only read.
            sKeys = new SparseArray<>(4);
            sKeys.put(0, "_all");
            sKeys.put(1, "buttonText");
            sKeys.put(2, "productListingHeaderViewModel");
            sKeys.put(3, "viewModel");
        }
    }
}

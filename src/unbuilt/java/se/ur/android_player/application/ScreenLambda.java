/*
 * Wraps one of twenty composable calls as a two-argument function of a Composer and an Integer, so
 * the call can be stored and invoked later. The constructor captures two arguments, a changed mask
 * and a variant. invoke casts first and second to the types its branch expects and sets the lowest
 * bit of the mask. It then calls the chosen composable with the given Composer and returns
 * Unit.INSTANCE.
 */
package se.ur.android_player.application;

import androidx.compose.material3.windowsizeclass.WindowSizeClass;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.ui.Modifier;
import androidx.lifecycle.LifecycleOwner;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import se.ur.android_player.domain.model.Availability;
import se.ur.android_player.domain.model.File;
import se.ur.android_player.domain.model.Setting;
import se.ur.android_player.domain.model.Version;
import se.ur.android_player.presentation.agegroup.AgeGroupScreenKt;
import se.ur.android_player.presentation.agegroup.AgeGroupViewModel;
import se.ur.android_player.presentation.mypage.MyPageScreenKt;
import se.ur.android_player.presentation.mypage.MyPageViewModel;
import se.ur.android_player.presentation.mypage.collection.MyPageCollectionViewModel;
import se.ur.android_player.presentation.mypage.collection.views.MyPageCollectionScreenKt;
import se.ur.android_player.presentation.productcollection.ProductListingScreenKt;
import se.ur.android_player.presentation.productcollection.ProductListingViewModel;
import se.ur.android_player.presentation.settings.SettingsScreenKt;
import se.ur.android_player.presentation.settings.SettingsViewModel;
import se.ur.android_player.presentation.startpage.viewmodel.CommonStartPageViewModel;
import se.ur.android_player.presentation.startpage.views.StartPageScreenKt;
import se.prinotix.android_player.composables.designsystem.components.IconButtonSize;
import se.prinotix.android_player.composables.designsystem.components.URExternalLinkKt;
import se.prinotix.android_player.composables.designsystem.components.URIconButtonKt;
import se.prinotix.android_player.composables.designsystem.components.dialogs.URFullScreenDialogKt;
import se.prinotix.android_player.composables.designsystem.components.productcards.common.CardImageLayoutKt;
import se.prinotix.android_player.composables.designsystem.components.utils.ComposableLifecycleKt;
import se.prinotix.android_player.composables.screens.productdetails.AvailableVersionsViewKt;
import se.prinotix.android_player.composables.screens.productdetails.WorkMaterialsViewKt;
import se.prinotix.android_player.composables.screens.settings.AppInfoScreenKt;
import se.prinotix.android_player.composables.screens.startpage.StartPageState;
import se.prinotix.android_player.composables.screens.startpage.blocks.CollectionBlockKt;

/**
 * Re-invokes one of several composables with two captured arguments; variant selects which.
 */
public final class ScreenLambda implements Function2 {
  /**
   * Cast in each branch to that composable's first parameter type. For example, it is a view model
   * in variants 1 to 6, a Modifier in 10 and 15, and a callback in 17 and 18.
   */
  public final Object first;

  /**
   * Cast in each branch to the composable's second parameter type, most often a WindowSizeClass, a
   * callback, a Modifier or a String.
   */
  public final Object second;

  /**
   * Captured mask that reaches every composable as its last argument, but only after its lowest
   * bit has been set.
   */
  public final int changed;

  /**
   * Chooses the branch in invoke. Values 0 to 18 have their own cases, and every other value
   * reaches the default.
   */
  public final int variant;

  /**
   * Nothing here checks that the variant matches the captured types; a mismatch surfaces as
   * ClassCastException only when invoke runs.
   */
  public ScreenLambda(Object first, Object second, int changed, int variant) {
    this.variant = variant;
    this.first = first;
    this.second = second;
    this.changed = changed;
  }

  /**
   * Invoke the function.
   */
  @Override
  public final Object invoke(final Object p1, final Object p2) {
    // Every branch needs p1 to be a Composer and p2 an Integer. p2's value is only dereferenced,
    // so a null p2 throws NullPointerException before the composable runs.
    switch (variant) {
      // Variant 0 calls ProvideTheme on the captured ThemeProvider, using second, which must be a
      // ComposableLambdaImpl, as the content.
      case 0: {
        Composer $composer = (Composer)p1;
        final int $changed = changed;
        Integer num = (Integer)p2;
        num.getClass();
        // Setting bit 0 of the mask turns 0 into 1 and 4 into 5, while 5 stays 5; each branch
        // repeats this step.
        int tmpVal = RecomposeScopeImplKt.a($changed | 1);
        ThemeProvider themeProvider = (ThemeProvider)first;
        ComposableLambdaImpl content = (ComposableLambdaImpl)second;
        themeProvider.ProvideTheme(content,$composer, tmpVal);
        return Unit.INSTANCE;
      }
      // Variants 1 to 6 share one shape: first is a screen's view model and second is the
      // WindowSizeClass passed to that screen.
      case 1: {
        Composer $composer = (Composer)p1;
        final int $changed = changed;
        Integer num = (Integer)p2;
        num.intValue();
        int tmpVal = RecomposeScopeImplKt.a($changed | 1);
        AgeGroupViewModel viewModel = (AgeGroupViewModel)first;
        AgeGroupScreenKt.AgeGroupScreen(viewModel, (WindowSizeClass)second,$composer, tmpVal);
        return Unit.INSTANCE;
      }
      // Variant 2 renders MyPageScreen; first must be a MyPageViewModel, or the cast fails with
      // ClassCastException.
      case 2: {
        Composer $composer = (Composer)p1;
        final int $changed = changed;
        Integer num = (Integer)p2;
        num.intValue();
        int tmpVal = RecomposeScopeImplKt.a($changed | 1);
        MyPageViewModel viewModel = (MyPageViewModel)first;
        MyPageScreenKt.MyPageScreen(viewModel, (WindowSizeClass)second,$composer, tmpVal);
        return Unit.INSTANCE;
      }
      // Variant 3 renders the collection screen of my page with a MyPageCollectionViewModel.
      case 3: {
        Composer $composer = (Composer)p1;
        final int $changed = changed;
        Integer num = (Integer)p2;
        num.intValue();
        int tmpVal = RecomposeScopeImplKt.a($changed | 1);
        MyPageCollectionViewModel viewModel = (MyPageCollectionViewModel)first;
        MyPageCollectionScreenKt.MyPageCollectionScreen(viewModel, (WindowSizeClass)second,$composer, tmpVal);
        return Unit.INSTANCE;
      }
      // Variant 4 renders ProductListingScreen with a ProductListingViewModel and the window size.
      case 4: {
        Composer $composer = (Composer)p1;
        final int $changed = changed;
        Integer num = (Integer)p2;
        num.intValue();
        int tmpVal = RecomposeScopeImplKt.a($changed | 1);
        ProductListingViewModel viewModel = (ProductListingViewModel)first;
        ProductListingScreenKt.ProductListingScreen(viewModel, (WindowSizeClass)second,$composer, tmpVal);
        return Unit.INSTANCE;
      }
      // Variant 5 renders SettingsScreen from the presentation package, which is the one imported
      // by simple name.
      case 5: {
        Composer $composer = (Composer)p1;
        final int $changed = changed;
        Integer num = (Integer)p2;
        num.intValue();
        int tmpVal = RecomposeScopeImplKt.a($changed | 1);
        SettingsViewModel viewModel = (SettingsViewModel)first;
        SettingsScreenKt.SettingsScreen(viewModel, (WindowSizeClass)second,$composer, tmpVal);
        return Unit.INSTANCE;
      }
      // Variant 6 renders StartPageScreen driven by a CommonStartPageViewModel.
      case 6: {
        Composer $composer = (Composer)p1;
        final int $changed = changed;
        Integer num = (Integer)p2;
        num.intValue();
        int tmpVal = RecomposeScopeImplKt.a($changed | 1);
        CommonStartPageViewModel viewModel = (CommonStartPageViewModel)first;
        StartPageScreenKt.StartPageScreen(viewModel, (WindowSizeClass)second,$composer, tmpVal);
        return Unit.INSTANCE;
      }
      // Variant 7 calls CollectCurrentlyPlaying with a StartPageState. Here second is a Function1
      // callback rather than a window size.
      case 7: {
        Composer $composer = (Composer)p1;
        final int $changed = changed;
        Integer num = (Integer)p2;
        num.intValue();
        int tmpVal = RecomposeScopeImplKt.a($changed | 1);
        StartPageState state = (StartPageState)first;
        StartPageScreenKt.CollectCurrentlyPlaying(state, (Function1)second,$composer, tmpVal);
        return Unit.INSTANCE;
      }
      // Variant 8 renders ExternalLink for the href string in first, with second as the Function0
      // passed alongside it.
      case 8: {
        Composer $composer = (Composer)p1;
        final int $changed = changed;
        Integer num = (Integer)p2;
        num.intValue();
        int tmpVal = RecomposeScopeImplKt.a($changed | 1);
        String href = (String)first;
        URExternalLinkKt.ExternalLink(href, (Function0)second,$composer, tmpVal);
        return Unit.INSTANCE;
      }
      // Variant 9 renders iconFilterButton with an IconButtonSize first and a Function0 handler
      // second.
      case 9: {
        Composer $composer = (Composer)p1;
        final int $changed = changed;
        Integer num = (Integer)p2;
        num.getClass();
        int tmpVal = RecomposeScopeImplKt.a($changed | 1);
        IconButtonSize size = (IconButtonSize)first;
        URIconButtonKt.iconFilterButton(size, (Function0)second,$composer, tmpVal);
        return Unit.INSTANCE;
      }
      // Variant 10 renders FullScreenDialogHeader with the Modifier first and the Function0
      // second.
      case 10: {
        Composer $composer = (Composer)p1;
        final int $changed = changed;
        Integer num = (Integer)p2;
        num.getClass();
        int tmpVal = RecomposeScopeImplKt.a($changed | 1);
        Modifier modifier = (Modifier)first;
        URFullScreenDialogKt.FullScreenDialogHeader(modifier, (Function0)second,$composer, tmpVal);
        return Unit.INSTANCE;
      }
      // Variant 11 draws AvailabilityOverlay. Here the Modifier is the second captured value,
      // unlike variants 10 and 15, where it comes first.
      case 11: {
        Composer $composer = (Composer)p1;
        final int $changed = changed;
        Integer num = (Integer)p2;
        num.getClass();
        int tmpVal = RecomposeScopeImplKt.a($changed | 1);
        Availability availability = (Availability)first;
        CardImageLayoutKt.AvailabilityOverlay(availability, (Modifier)second,$composer, tmpVal);
        return Unit.INSTANCE;
      }
      // Variant 12 calls ComposableLifecycle with a LifecycleOwner and a Function2 in second.
      case 12: {
        Composer $composer = (Composer)p1;
        final int $changed = changed;
        Integer num = (Integer)p2;
        num.getClass();
        int tmpVal = RecomposeScopeImplKt.a($changed | 1);
        LifecycleOwner lifecycleOwner = (LifecycleOwner)first;
        ComposableLifecycleKt.ComposableLifecycle(lifecycleOwner, (Function2)second,$composer, tmpVal);
        return Unit.INSTANCE;
      }
      // Variant 13 renders AvailableVersionButton for the Version in first, with second as a
      // Function2.
      case 13: {
        Composer $composer = (Composer)p1;
        final int $changed = changed;
        Integer num = (Integer)p2;
        num.intValue();
        int tmpVal = RecomposeScopeImplKt.a($changed | 1);
        Version version = (Version)first;
        AvailableVersionsViewKt.AvailableVersionButton(version, (Function2)second,$composer, tmpVal);
        return Unit.INSTANCE;
      }
      // Variant 14 renders FileLinkCard for the File in first; second is a Function2, as in
      // variants 12 and 13.
      case 14: {
        Composer $composer = (Composer)p1;
        final int $changed = changed;
        Integer num = (Integer)p2;
        num.intValue();
        int tmpVal = RecomposeScopeImplKt.a($changed | 1);
        File file = (File)first;
        WorkMaterialsViewKt.FileLinkCard(file, (Function2)second,$composer, tmpVal);
        return Unit.INSTANCE;
      }
      // Variant 15 renders VersionText, and second must be the String text passed after the
      // Modifier.
      case 15: {
        Composer $composer = (Composer)p1;
        final int $changed = changed;
        Integer num = (Integer)p2;
        num.getClass();
        int tmpVal = RecomposeScopeImplKt.a($changed | 1);
        Modifier modifier = (Modifier)first;
        AppInfoScreenKt.VersionText(modifier, (String)second,$composer, tmpVal);
        return Unit.INSTANCE;
      }
      // Variants 16 to 18 call settings composables from the design-system package. The fully
      // qualified name is needed because the SettingsScreenKt imported for variant 5 has the same
      // simple name.
      case 16: {
        Composer $composer = (Composer)p1;
        final int $changed = changed;
        Integer num = (Integer)p2;
        num.intValue();
        int tmpVal = RecomposeScopeImplKt.a($changed | 1);
        Setting.BooleanSetting setting = (Setting.BooleanSetting)first;
        se.prinotix.android_player.composables.screens.settings.SettingsScreenKt.BooleanSettingRow(setting, (Function2)second,$composer, tmpVal);
        return Unit.INSTANCE;
      }
      // Variant 17 reverses the usual order: first is the Function1 host-change callback and
      // second is the EnvironmentSetting.
      case 17: {
        Composer $composer = (Composer)p1;
        final int $changed = changed;
        Integer num = (Integer)p2;
        num.intValue();
        int tmpVal = RecomposeScopeImplKt.a($changed | 1);
        Function1 onHostChange = (Function1)first;
        se.prinotix.android_player.composables.screens.settings.SettingsScreenKt.EnvironmentSettingRow(onHostChange, (Setting.EnvironmentSetting)second,$composer, tmpVal);
        return Unit.INSTANCE;
      }
      // Variant 18 passes two Function0 callbacks, with the newsletter handler first.
      case 18: {
        Composer $composer = (Composer)p1;
        final int $changed = changed;
        Integer num = (Integer)p2;
        num.intValue();
        int tmpVal = RecomposeScopeImplKt.a($changed | 1);
        Function0 onNewsletterClick = (Function0)first;
        se.prinotix.android_player.composables.screens.settings.SettingsScreenKt.NewsletterAndAboutRows(onNewsletterClick, (Function0)second,$composer, tmpVal);
        return Unit.INSTANCE;
      }
      // Any variant outside 0 to 18, such as 19 or -1, lands here. first must then be an Integer
      // icon and second a String.
      default: {
        Composer $composer = (Composer)p1;
        final int $changed = changed;
        Integer num = (Integer)p2;
        num.intValue();
        int tmpVal = RecomposeScopeImplKt.a($changed | 1);
        Integer icon = (Integer)first;
        CollectionBlockKt.EmptyCollection(icon, (String)second,$composer, tmpVal);
        return Unit.INSTANCE;
      }
    }
  }
}

/*
 * One LiveData Observer class serves five screens. The int given at construction picks a branch in
 * onChanged, and each branch casts the stored object to its screen type and the emitted value to
 * the type it expects. Branch 0 navigates an ElriTecActivity to an emitted action id. Branch 1
 * applies or reports a WelreRioFragment layer load, and branch 2 adds a loaded sticker to the
 * editor or reports failure. Branch 3 swaps the sticker-layer panel and the feature list in a
 * NavFeatureFragment, and any other value moves a SplashActivity on to language selection. A
 * mismatched int and object throw ClassCastException at the first emission, not at construction.
 */
package app.background;

import android.content.Context;
import android.content.Intent;
import android.widget.FrameLayout;

import androidx.lifecycle.Observer;
import androidx.navigation.NavController;

import com.albevio.piceditor.photoeffect.ui.editor.EditorActivity;
import com.albevio.piceditor.photoeffect.ui.editor.feature.background.fit.ElriTecActivity;
import com.albevio.piceditor.photoeffect.ui.editor.feature.background.layer.detail.WelreRioFragment;
import com.albevio.piceditor.photoeffect.ui.editor.feature.nav.NavFeatureFragment;
import com.albevio.piceditor.photoeffect.ui.editor.feature.sticker_layer.StickerLayersFragment;

import toast.ToastUtil;


import timewarp.scan.video.timewarpscan.R;
import timewarp.scan.video.timewarpscan.ui.feature.language.SelectLanguageActivity;
import timewarp.scan.video.timewarpscan.ui.feature.splash.SplashActivity;

import app.editor.observers2.EditorViewModel;

import app.welrerio.WelreRioViewModel;
import app.background2.BackgroundLayer;
import app.brush2.StickerType;
import app.feature.items.ImageFeatureItem;

import checks.NonNullChecks;

import stickers.NetworkStateItem;
import stickers.NetworkItem;

// Shared callback; declaredField selects which object declaredField2 is.
public final class ActionObserver implements Observer<Object> {
    /**
     * Branch selector, fixed at construction. The values 0 to 3 map to the cases below, and every
     * other value, negatives included, falls through to the SplashActivity branch.
     */
    public final int declaredField;
    /**
     * The screen the branch acts on. It is held as Object, so its type is only checked by the cast
     * inside onChanged.
     */
    public final Object declaredField2;

    public ActionObserver(Object obj, int i) {
        this.declaredField = i;
        this.declaredField2 = obj;
    }

    @Override
    public final void onChanged(Object obj) {
        Object target = this.declaredField2;
        switch (this.declaredField) {
            case 0:
                // The emitted value is a navigation action id. It is passed with no arguments and
                // the activity's own NavOptions, and a null id fails the check before navigate
                // runs.
                ElriTecActivity elriTecActivity = (ElriTecActivity) target;
                Integer num = (Integer) obj;
                ElriTecActivity.Companion companion = ElriTecActivity.Companion;
                NonNullChecks.checkParameterNotNull(elriTecActivity, "this$0");
                NavController navController = elriTecActivity.getNavController();
                NonNullChecks.checkValueNotNull(num, "actionId");
                navController.navigate(num.intValue(), null, elriTecActivity.getNavOptions());
                return;
            case 1:
                WelreRioFragment welreRioFragment = (WelreRioFragment) target;
                WelreRioViewModel.LoadState loadState = (WelreRioViewModel.LoadState) obj;
                WelreRioFragment.Companion layerCompanion = WelreRioFragment.Companion;
                NonNullChecks.checkParameterNotNull(welreRioFragment, "this$0");
                // Only a Success state carries an id and a file path. Every other LoadState,
                // whatever its kind, shows the same generic error toast.
                if (loadState instanceof WelreRioViewModel.LoadState.Success) {
                    WelreRioViewModel.LoadState.Success success = (WelreRioViewModel.LoadState.Success) loadState;
                    // The loaded image is wrapped as a LayerImage built from the Success id and
                    // file path, then handed to the fragment's applyChange.
                    welreRioFragment.applyChange(new BackgroundLayer.LayerContent.LayerImage(success.getId(), success.getFilePath()));
                    return;
                } else {
                    // requireContext throws IllegalStateException if the fragment is no longer
                    // attached, so a failure emission that arrives after detach throws instead of
                    // showing the toast.
                    Context requireContext = welreRioFragment.requireContext();
                    NonNullChecks.checkValueNotNull(requireContext, "requireContext()");
                    String string = welreRioFragment.getString(R.string.unknown_error_occurred);
                    NonNullChecks.checkValueNotNull(string, "getString(R.string.unknown_error_occurred)");
                    ToastUtil.show(requireContext, string);
                    return;
                }
            case 2:
                NetworkItem networkItem = (NetworkItem) target;
                NetworkStateItem.Action state = (NetworkStateItem.Action) obj;
                NetworkItem.Companion networkCompanion = NetworkItem.Companion;
                NonNullChecks.checkParameterNotNull(networkItem, "this$0");
                // Same split as branch 1: Success adds a sticker, and any other action shows the
                // generic error toast.
                if (state instanceof NetworkStateItem.Action.Success) {
                    NetworkStateItem.Action.Success failed = (NetworkStateItem.Action.Success) state;
                    // The sticker goes into an ImageFeatureItem with the file path, the bitmap and
                    // StickerType.STICKER. It is added to the activity-scoped editor view model
                    // through addProvider, not to this item.
                    networkItem.getActivityViewModel().addProvider(new ImageFeatureItem(true, failed.getImageFilePath(), false, failed.getBitmap(), StickerType.STICKER));
                    return;
                } else {
                    Context itemContext = networkItem.requireContext();
                    NonNullChecks.checkValueNotNull(itemContext, "requireContext()");
                    String errorText = networkItem.getString(R.string.unknown_error_occurred);
                    NonNullChecks.checkValueNotNull(errorText, "getString(R.string.unknown_error_occurred)");
                    ToastUtil.show(itemContext, errorText);
                    return;
                }
            case 3:
                NavFeatureFragment this$0 = (NavFeatureFragment) target;
                Boolean show = (Boolean) obj;
                NonNullChecks.checkParameterNotNull(this$0, "this$0");
                // The feature list frame is looked up in the host activity's layout, not in this
                // fragment's view, so a host that is not an EditorActivity makes the cast throw.
                FrameLayout frameLayout = (FrameLayout) ((EditorActivity) this$0.requireActivity()).findViewById(R.id.flListFeature);
                EditorViewModel editorViewModel = this$0.getActivityViewModel();
                NonNullChecks.checkValueNotNull(show, "show");
                // The shared stickerLayout value is set before any view work, so it follows every
                // emission even when the branches below change nothing.
                editorViewModel.getStickerLayout().setValue(show);
                // There are four cases. show true with the list VISIBLE (0) swaps in the layers
                // panel. show true with the list hidden does nothing. show false with the list
                // visible does nothing. show false with the list hidden removes the panel.
                if (show.booleanValue()) {
                    NonNullChecks.checkValueNotNull(frameLayout, "flListFeatures");
                    if (frameLayout.getVisibility() == 0) {
                        // commitNow attaches the layers fragment synchronously, so it is in place
                        // before the frame helper calls below run.
                        this$0.getChildFragmentManager().beginTransaction().replace(R.id.flStickerLayers, (StickerLayersFragment) this$0.stickerLayers.getValue()).commitNow();
                        FrameLayout stickerLayersView = (FrameLayout) this$0.requireView().findViewById(R.id.flStickerLayers);
                        NonNullChecks.checkValueNotNull(stickerLayersView, "flStickerLayers");
                        com.google.gson.internal.b_2.i(stickerLayersView, false);
                        com.google.gson.internal.b_2.d(frameLayout, false);
                        return;
                    }
                }
                // Reaching here with show true means the list was not visible, so nothing is
                // swapped.
                if (show.booleanValue()) {
                    return;
                }
                NonNullChecks.checkValueNotNull(frameLayout, "flListFeatures");
                // Hide only acts when the feature list is not visible; otherwise the emission is a
                // no-op.
                if (frameLayout.getVisibility() == 0) {
                    return;
                }
                // The layers fragment is removed synchronously. The two helper calls then mirror
                // the show path with the frames' roles swapped: d on the layers frame and i on the
                // list frame.
                this$0.getChildFragmentManager().beginTransaction().remove((StickerLayersFragment) this$0.stickerLayers.getValue()).commitNow();
                FrameLayout stickerLayersFrame = (FrameLayout) this$0.requireView().findViewById(R.id.flStickerLayers);
                NonNullChecks.checkValueNotNull(stickerLayersFrame, "flStickerLayers");
                com.google.gson.internal.b_2.d(stickerLayersFrame, false);
                com.google.gson.internal.b_2.i(frameLayout, false);
                return;
            default:
                // Any emission, whatever its Boolean value, starts SelectLanguageActivity and
                // finishes the splash screen, so it is not left on the back stack.
                SplashActivity splashActivity = (SplashActivity) target;
                Boolean ready = (Boolean) obj;
                NonNullChecks.checkParameterNotNull(splashActivity, "this$0");
                splashActivity.startActivity(new Intent(splashActivity, SelectLanguageActivity.class));
                splashActivity.finish();
                return;
        }
    }
}

/*
 * Applies LiveData emissions to one of three screens, chosen by kind and cast from the stored
 * target. Kind 0 shows a short snackbar built from message data with an optional action. Kind 1
 * gives the stickers pager a new adapter for an emitted list of sticker packs, and any other kind
 * passes an emitted image path to the line brush screen as its brush texture.
 */
package app.editor.observers2;

import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.snackbar.Snackbar;
import com.albevio.piceditor.photoeffect.ui.editor.EditorActivity;
import com.albevio.piceditor.photoeffect.ui.editor.feature.bitmap.stickers.StickersFragment;
import com.albevio.piceditor.photoeffect.ui.editor.feature.alnoza.create.feature.line.LineBrushFragment;

import java.util.List;

import timewarp.scan.video.timewarpscan.R;

import androidx.lifecycle.Observer;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import app.model.SnackBarData;
import app.model.StickerPack;
import stickers.StickersPagerAdapter;

public final class SnackbarObserver implements Observer<Object> {
    @Override
    public final void onChanged(Object t) {
        switch (kind) {
            case 0: {
                EditorActivity activity = (EditorActivity) target;
                SnackBarData snackBarData = (SnackBarData) t;
                // The message shows on the navigation panel, above the feature list, in the editor's
                // colours, for Snackbar.LENGTH_SHORT.
                View view = activity.findCachedView(R.id.expandableNavigationView);
                Snackbar snackbar = Snackbar.make(view, snackBarData.getMessage(), Snackbar.LENGTH_SHORT);
                snackbar.getView().setBackgroundColor(ContextCompat.getColor(activity, R.color.colorGray2));
                snackbar.setActionTextColor(ContextCompat.getColor(activity, R.color.colorAccent));
                // The label must not be null, since its length is read directly.
                String actionText = snackBarData.getActionText();
                // The action button is set up only for a non-empty label; a tap runs the data's action.
                if (actionText.length() > 0) {
                    snackbar.setAction(actionText, v -> {
                        Function0<Unit> action = snackBarData.getAction();
                        // With a null action the tap runs no extra code.
                        if (action != null) {
                            action.invoke();
                        }
                    });
                }
                snackbar.setAnchorView(activity.findCachedView(R.id.flListFeature));
                snackbar.show();
                break;
            }
            case 1:
                int INITIAL_TAB = StickersFragment.INITIAL_TAB;
                List<StickerPack> stickers = (List<StickerPack>) t;
                Intrinsics.checkNotNullParameter((StickersFragment) target, "this$0");
                Intrinsics.checkNotNullExpressionValue(stickers, "it");
                // The pager gets a new adapter per emission, built on the child fragment manager
                // so its pages are nested in this fragment.
                ViewPager pager = (ViewPager) ((StickersFragment) target).findCachedView(R.id.viewPager);
                FragmentManager childFragmentManager = ((StickersFragment) target).getChildFragmentManager();
                Intrinsics.checkNotNullExpressionValue(childFragmentManager, "childFragmentManager");
                pager.setAdapter(new StickersPagerAdapter(childFragmentManager, stickers));
                break;
            default:
                // Any other kind expects a non-null image path, which is checked before the brush
                // texture is updated.
                String imagePath = (String) t;
                Intrinsics.checkNotNullParameter((LineBrushFragment) target, "this$0");
                Intrinsics.checkNotNullExpressionValue(imagePath, "imagePath");
                LineBrushFragment.Companion.updateTextureBrush((LineBrushFragment) target, imagePath);
                break;
        }
    }

    public final int kind;
    /**
     * Cast per kind in onChanged; a target of the wrong type for the kind fails the cast.
     */
    public final Object target;

    /**
     * The kind cannot change after construction, so one instance serves one screen.
     */
    public SnackbarObserver(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }
}

package app.editor.observers2;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.ViewCompat;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.snackbar.BaseTransientBottomBar;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.snackbar.SnackbarContentLayout;
import com.google.android.material.snackbar.SnackbarManager;
import com.albevio.piceditor.photoeffect.ui.editor.EditorActivity;
import com.albevio.piceditor.photoeffect.ui.editor.feature.bitmap.stickers.StickersFragment;
import com.albevio.piceditor.photoeffect.ui.editor.feature.alnoza.create.feature.line.LineBrushFragment;
import com.albevio.piceditor.photoeffect.view.ExpandableNavigationView;

import java.util.List;

import timewarp.scan.video.timewarpscan.R;

import androidx.lifecycle.Observer;
import kotlin.jvm.internal.Intrinsics;
import compat.ContextHelper;
import app.listeners.ClickDispatcher;
import app.model.SnackBarData;
import app.model.StickerPack;
import snackbar.ActionClickListener;
import stickers.StickersPagerAdapter;

/**
 * kind decides how target and t are cast: 0 means EditorActivity with SnackBarData, 1 means
 * StickersFragment with a pack list, and any other value means LineBrushFragment with an image
 * path.
 */
public final class SnackbarObserver implements Observer<Object> {
    @Override
    public final void onChanged(Object t) {
        switch (kind) {
            case 0:
                EditorActivity.Companion intentFactory = EditorActivity.Companion;
                SnackBarData snakbar = (SnackBarData) t;
                Intrinsics.checkNotNullParameter((EditorActivity) target, "this$0");
                View view = (ExpandableNavigationView) ((EditorActivity) target).findCachedView(R.id.expandableNavigationView);
                Intrinsics.checkNotNullExpressionValue(view, "expandableNavigationView");
                String message = snakbar.getMessage();
                String actionText = snakbar.getActionText();
                int actionColor = ContextHelper.getColor((EditorActivity) target, R.color.colorAccent);
                int backgroundColor = ContextHelper.getColor((EditorActivity) target, R.color.colorGray2);
                SnackBarAction action = new SnackBarAction(snakbar);
                View anchorView = (FrameLayout) ((EditorActivity) target).findCachedView(R.id.flListFeature);
                Intrinsics.checkNotNullParameter(message, "message");
                Intrinsics.checkNotNullParameter(actionText, "actionName");
                int[] styleAttrs = Snackbar.SNACKBAR_CONTENT_STYLE_ATTRS;
                // Walk up to the nearest coordinator layout or content frame to host the snackbar.
                ViewGroup group = null;
                do {
                    if (view instanceof CoordinatorLayout) {
                        group = (ViewGroup) view;
                        break;
                    }
                    // A content frame ends the walk. Any other FrameLayout is kept but the walk
                    // goes on, so the highest such frame is used when no CoordinatorLayout or
                    // content frame is found.
                    if (view instanceof FrameLayout) {
                        if (view.getId() == android.R.id.content) {
                            group = (ViewGroup) view;
                            break;
                        }
                        group = (ViewGroup) view;
                    }
                    ViewParent parent = view.getParent();
                    if (parent instanceof View) {
                        view = (View) parent;
                    } else {
                        view = null;
                    }
                } while (view != null);
                // Throws when the parent chain contains neither a CoordinatorLayout nor any
                // FrameLayout.
                if (group == null) {
                    throw new IllegalArgumentException("No suitable parent found from the given view. Please provide a valid view.");
                }
                Context context = group.getContext();
                LayoutInflater inflater = LayoutInflater.from(context);
                TypedArray array = context.obtainStyledAttributes(Snackbar.SNACKBAR_CONTENT_STYLE_ATTRS);
                // -1 is the default when an attribute does not resolve. The mtrl layout is used
                // only when both attributes resolve; otherwise the design layout is used.
                int buttonStyleRes = array.getResourceId(0, -1);
                int textStyleRes = array.getResourceId(1, -1);
                // The array is recycled only after both ids have been read.
                array.recycle();
                SnackbarContentLayout layout = (SnackbarContentLayout) inflater.inflate(buttonStyleRes != -1
                        && textStyleRes != -1 ? R.layout.mtrl_layout_snackbar_include
                        : R.layout.design_layout_snackbar_include, group, false);
                Snackbar snacky = new Snackbar(context, group, layout, layout);
                ((SnackbarContentLayout) snacky.view.getChildAt(0)).getMessageView().setText(message);
                // -1 equals Snackbar.LENGTH_SHORT. It is handed to SnackbarManager below.
                snacky.duration = -1;
                // A value of -1 leaves the default background unchanged; the action color check
                // below works the same way.
                if (backgroundColor != -1) {
                    snacky.view.setBackgroundColor(backgroundColor);
                }
                if (actionColor != -1) {
                    ((SnackbarContentLayout) snacky.view.getChildAt(0)).getActionView().setTextColor(actionColor);
                }
                // The action button is set up only for non-empty text. A click goes through
                // ClickDispatcher to the SnackBarAction built from this data.
                if (actionText.length() > 0) {
                    ClickDispatcher clickDispatcher = new ClickDispatcher(action, 0);
                    Button actionView = ((SnackbarContentLayout) snacky.view.getChildAt(0)).getActionView();
                    if (!TextUtils.isEmpty(actionText)) {
                        snacky.hasAction = true;
                        actionView.setVisibility(0);
                        actionView.setText(actionText);
                        actionView.setOnClickListener(new ActionClickListener(snacky, clickDispatcher));
                    } else {
                        actionView.setVisibility(8);
                        actionView.setOnClickListener(null);
                        snacky.hasAction = false;
                    }
                }
                // Any earlier anchor is unanchored first so it stops listening. The layout
                // listener is added only if the anchor is already attached; the attach-state
                // listener handles attachment that comes later.
                if (anchorView != null) {
                    BaseTransientBottomBar.Anchor previousAnchor = snacky.anchor;
                    if (previousAnchor != null) {
                        previousAnchor.unanchor();
                    }
                    BaseTransientBottomBar.Anchor anchor = new BaseTransientBottomBar.Anchor(snacky, anchorView);
                    if (ViewCompat.isAttachedToWindow(anchorView)) {
                        anchorView.getViewTreeObserver().addOnGlobalLayoutListener(anchor);
                    }
                    anchorView.addOnAttachStateChangeListener(anchor);
                    snacky.anchor = anchor;
                }
                SnackbarManager snackman = SnackbarManager.getInstance();
                int duration = snacky.getDuration();
                SnackbarManager.Callback callback = snacky.managerCallback;
                // All queue changes happen under the manager's lock. If this snackbar is current,
                // only its duration and timeout are refreshed. If it is next, its duration is
                // updated. Otherwise it becomes the next record.
                synchronized(snackman.lock) {
                    if(snackman.isCurrentSnackbarLocked(callback)) {
                        SnackbarManager.SnackbarRecord snackrecord = snackman.currentSnackbar;
                        snackrecord.duration = duration;
                        // Pending timeout messages are removed before rescheduling, so only one
                        // timeout is ever pending.
                        snackman.handler.removeCallbacksAndMessages(snackrecord);
                        snackman.scheduleTimeoutLocked(snackman.currentSnackbar);
                    } else {
                        if(snackman.isNextSnackbarLocked(callback)) {
                            snackman.nextSnackbar.duration = duration;
                        } else {
                            snackman.nextSnackbar = new SnackbarManager.SnackbarRecord(duration, callback);
                        }

                        SnackbarManager.SnackbarRecord current = snackman.currentSnackbar;
                        // The next record is shown at once when nothing is current or the current
                        // one cannot be cancelled. Otherwise it stays queued while the current one
                        // is cancelled with event 4.
                        if(current == null || !snackman.cancelSnackbarLocked(current, 4)) {
                            snackman.currentSnackbar = null;
                            snackman.showNextSnackbarLocked();
                        }
                    }
                }
                break;
            case 1:
                int INITIAL_TAB = StickersFragment.INITIAL_TAB;
                List<StickerPack> stickers = (List<StickerPack>) t;
                Intrinsics.checkNotNullParameter((StickersFragment) target, "this$0");
                Intrinsics.checkNotNullExpressionValue(stickers, "it");
                ViewPager pager = (ViewPager) ((StickersFragment) target).findCachedView(R.id.viewPager);
                FragmentManager childFragmentManager = ((StickersFragment) target).getChildFragmentManager();
                Intrinsics.checkNotNullExpressionValue(childFragmentManager, "childFragmentManager");
                // Each emission installs a new adapter, which rebuilds every sticker page from the
                // list.
                pager.setAdapter(new StickersPagerAdapter(childFragmentManager, stickers));
                break;
            default:
                float minBrush = LineBrushFragment.minBrush;
                String imagePath = (String) t;
                Intrinsics.checkNotNullParameter((LineBrushFragment) target, "this$0");
                Intrinsics.checkNotNullExpressionValue(imagePath, "imagePath");
                LineBrushFragment.updateTextureBrush((LineBrushFragment) target, imagePath);
                break;
        }
    }

    public final int kind;
    public final Object target;

    public SnackbarObserver(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }
}

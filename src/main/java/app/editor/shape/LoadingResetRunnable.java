/*
 * RxJava Action that, when run, marks the shape cutout view model's loading as not complete by
 * posting false.
 */
package app.editor.shape;

import app.base2.BaseActivity2;

import com.albevio.piceditor.photoeffect.ui.editor.feature.bitmap.shape_cutout.ShapeCutoutActivity;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.rxjava3.functions.Action;

public final class LoadingResetRunnable implements Action {

    public final ShapeCutoutActivity activity;

    public LoadingResetRunnable(ShapeCutoutActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        // The view model is cast to ShapeCutoutViewModel, so this activity must use that class.
        // postValue, unlike setValue, lets this run off the main thread.
        BaseActivity2 activity = this.activity;
        ShapeCutoutActivity.Companion launcher = ShapeCutoutActivity.Companion;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        ((ShapeCutoutViewModel) activity.getViewModel()).getLoadComplete().postValue(Boolean.FALSE);
    }
}

/*
 * Consumer of editor export results. Each result is wrapped in a PickResultAction together with
 * the activity and handed, along with the activity's ad manager, to the ad helper's interstitial
 * call. In this method the captured image format is only null-checked; the export result alone
 * feeds the action.
 */
package app.editor.observers2;

import app.splash.AdManager;
import app.splash.AdsFacade;
import com.albevio.piceditor.photoeffect.ui.editor.EditorActivity;

import app.editor.feature.EditorViews;
import app.editor.ImageFormat;
import io.reactivex.rxjava3.functions.Consumer;
import kotlin.jvm.internal.Intrinsics;

import java.util.Objects;

public final class EditorTypeConsumer implements Consumer<Object>
{
    public final EditorActivity activity;
    public final ImageFormat type;

    @Override
    public final void accept(final Object o) {
        final EditorActivity activity = this.activity;
        final ImageFormat typeObject = this.type;
        final EditorViews.ExportResult exportResult = (EditorViews.ExportResult)o;
        final EditorActivity.Companion companion = EditorActivity.Companion;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        Intrinsics.checkNotNullParameter(typeObject, "$type");
        Intrinsics.checkNotNullExpressionValue(exportResult, "data");
        AdManager adHost = activity.getAdManager();
        final PickResultAction pickResultAction = new PickResultAction(activity, exportResult);
        // Throws NullPointerException if the activity has no ad manager, before any interstitial
        // is requested.
        Objects.requireNonNull(adHost);
        AdsFacade.AdManagerHelper.INSTANCE.showInterstitial(adHost, activity, pickResultAction);
    }

    public EditorTypeConsumer(final EditorActivity activity, final ImageFormat type) {
        this.activity = activity;
        this.type = type;
    }
}

/*
 * Groups three unrelated consumers behind kind. Kind 0 clears stored impressions for the campaigns
 * in a fetched response, kind 1 reports a save error on an EditorActivity, and any other kind
 * pushes a list into a TextListViewModel. The owner is cast inside each branch, so it must match
 * the kind.
 */
package app.effects;

import android.widget.Toast;

import edittext.TextListViewModel;

import com.albevio.piceditor.photoeffect.ui.editor.EditorActivity;
import com.albevio.piceditor.photoeffect.utils.OutOfMemoryException;

import java.util.HashSet;
import java.util.List;
import java.util.Objects;

import timewarp.scan.video.timewarpscan.R;

public final class PipelineConsumer implements io.reactivex.rxjava3.functions.Consumer<Object> {
    public final int kind;
    public final Object owner;

    @Override
    public final void accept(Object obj) {
        switch (this.kind) {
            case 0: {
                MessageStreamManager streamManager = (MessageStreamManager) this.owner;
                cf.e_2 response = (cf.e_2) obj;
                ImpressionStore impressionStore = streamManager.impressionStore;
                Objects.requireNonNull(impressionStore);
                HashSet hashSet = new HashSet();
                // Each campaign contributes one id, taken from B() or w() depending on what
                // a0.k0_2.a returns for its y() value, and duplicate ids collapse in the set.
                for (bf.b_2 campaign : response.x()) {
                    if (a0.k0_2.a(campaign.y(), 1)) {
                        hashSet.add(campaign.B().v());
                    } else {
                        hashSet.add(campaign.w().v());
                    }
                }
                b1.k_2.h("Potential impressions to clear: " + hashSet.toString());
                // The load is chained through c with EMPTY_IMPRESSIONS, and
                // ClearImpressionsFunction is then given the collected ids.
                lo.m_2 impressions = impressionStore.loadImpressions().c(ImpressionStore.EMPTY_IMPRESSIONS);
                ClearImpressionsFunction clearFunction = new ClearImpressionsFunction(impressionStore, hashSet);
                lo.c_2 observer = new to.j_2();
                Objects.requireNonNull(observer, "observer is null");
                // subscribe the clearing step with an empty observer
                try {
                    wo.g_2.a_2 flatMapObserver = new wo.g_2.a_2<>(observer, clearFunction);
                    observer.d(flatMapObserver);
                    impressions.a(flatMapObserver);
                    return;
                } catch (NullPointerException e) {
                    throw e;
                } catch (Throwable e) {
                    cd.e_2.d(e);
                    fp.a_2.b(e);
                    NullPointerException wrapped = new NullPointerException("Actually not, but can't pass out an exception otherwise...");
                    wrapped.initCause(e);
                    throw wrapped;
                }
            }
            case 1: {
                EditorActivity editorActivity = (EditorActivity) this.owner;
                Throwable th = (Throwable) obj;
                EditorActivity.Companion intentFactory = EditorActivity.Companion;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(editorActivity, "this$0");
                th.printStackTrace();
                // An OutOfMemoryException gets its own message, and every other error shows the
                // generic save error. The duration 0 is Toast.LENGTH_SHORT.
                Toast.makeText(editorActivity, th instanceof OutOfMemoryException ? editorActivity.getString(R.string.error_save_image_oom) : editorActivity.getString(R.string.error_save), 0).show();
                // The session holder is reset after every save error, whatever its type.
                editorActivity.getSessionHolder().reset();
                return;
            }
            default: {
                TextListViewModel textListViewModel = (TextListViewModel) this.owner;
                List list = (List) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(textListViewModel, "this$0");
                textListViewModel.getItems().setValue(list);
                return;
            }
        }
    }

    public PipelineConsumer(Object obj, int kind) {
        this.kind = kind;
        this.owner = obj;
    }
}

/*
 * Observes provider-state events for the editor feature fragment. A success hands its provider to
 * the activity view model. Every other state shows a toast with the can-not-get-file error string.
 */
package app.editor.observers3;

import android.content.Context;

import androidx.lifecycle.Observer;

import com.albevio.piceditor.photoeffect.ui.editor.feature.EditorFeatureFragment;

import kotlin.jvm.internal.Intrinsics;

import timewarp.scan.video.timewarpscan.R;

import toast.ToastUtil;

public final class ErrorMessageObserver
implements Observer<Object> {
    public final EditorFeatureFragment fragment;

    public ErrorMessageObserver(EditorFeatureFragment editorFeatureFragment) {
        this.fragment = editorFeatureFragment;
    }

    @Override
    public final void onChanged(Object object) {
        EditorFeatureFragment editorFeatureFragment = this.fragment;
        EditorViewModel.ProviderState providerState = (EditorViewModel.ProviderState) object;
        Intrinsics.checkNotNullParameter(editorFeatureFragment, "this$0");
        // Anything that is not ProviderStateSuccess, including a null value, falls through to the
        // error toast.
        if (providerState instanceof EditorViewModel.ProviderState.ProviderStateSuccess) {
            editorFeatureFragment.getActivityViewModel().addProvider(((EditorViewModel.ProviderState.ProviderStateSuccess)providerState).getProvider());
        } else {
            // requireContext throws when the fragment is not attached, so the error branch needs
            // an attached fragment.
            Context context = editorFeatureFragment.requireContext();
            Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
            String string = editorFeatureFragment.getString(R.string.error_can_not_get_file);
            Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.error_can_not_get_file)");
            ToastUtil.show(context, string);
        }
    }
}

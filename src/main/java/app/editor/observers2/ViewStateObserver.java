/*
 * In ElriTecActivity each emitted effect is drawn on the background view: image effects apply
 * mosaic or blur with a numeric strength, or a plain background when no filter is set, while color
 * and gradient effects apply their background directly. In the editor, the Boolean sets the lock's
 * visibility through the view model rather than by touching views.
 */
package app.editor.observers2;

import androidx.lifecycle.Observer;

import app.background.ElriTecEffect;
import app.base2.BaseActivity;
import com.fit.background.ElriTecView;
import com.albevio.piceditor.photoeffect.ui.editor.EditorActivity;
import com.albevio.piceditor.photoeffect.ui.editor.feature.background.fit.ElriTecActivity;

import kotlin.jvm.internal.Intrinsics;
import timewarp.scan.video.timewarpscan.R;

/**
 * Routes LiveData updates to one of two hosts by mode: 0 treats the host as EditorActivity and the
 * value as a Boolean; any other mode treats it as ElriTecActivity and the value as a
 * ElriTecEffect. A mismatched host or value type throws ClassCastException.
 */
public final class ViewStateObserver implements Observer<Object> {
    public final int mode;
    public final BaseActivity host;
    
    @Override
    public final void onChanged(final Object o) {
        switch (this.mode) {
            default: {
                // Each drawing branch looks up the background view by id on every change instead
                // of keeping a reference.
                final ElriTecActivity activity = (ElriTecActivity)this.host;
                final ElriTecEffect elriTecEffect = (ElriTecEffect)o;
                final ElriTecActivity.Companion companion = ElriTecActivity.Companion;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // Image effects branch on their filter: mosaic passes 2 with the pixel size, blur
                // passes 1 with the blur radius, and no filter falls back to applyBackground with
                // 3. A filter of any other type matches no branch, so nothing is drawn for it.
                if (elriTecEffect instanceof ElriTecEffect.ImageEffect) {
                    final ElriTecEffect.ImageEffect imageEffect = (ElriTecEffect.ImageEffect)elriTecEffect;
                    final ElriTecEffect.ImageEffect.ImageFilter effect = imageEffect.getEffect();
                    if (effect instanceof ElriTecEffect.ImageEffect.ImageFilter.MosaicFilter) {
                        ((ElriTecView)activity.findViewById(R.id.backgroundView)).applyBackgroundEffect(imageEffect.getBackground(), 2, ((ElriTecEffect.ImageEffect.ImageFilter.MosaicFilter)imageEffect.getEffect()).getPixSize());
                    }
                    else if (effect instanceof ElriTecEffect.ImageEffect.ImageFilter.BlurFilter) {
                        ((ElriTecView)activity.findViewById(R.id.backgroundView)).applyBackgroundEffect(imageEffect.getBackground(), 1, ((ElriTecEffect.ImageEffect.ImageFilter.BlurFilter)imageEffect.getEffect()).getBlurRadius());
                    }
                    else if (effect == null) {
                        ((ElriTecView)activity.findViewById(R.id.backgroundView)).applyBackground(imageEffect.getBackground(), 3);
                    }
                }
                else if (elriTecEffect instanceof ElriTecEffect.ColorEffect) {
                    ((ElriTecView)activity.findViewById(R.id.backgroundView)).applyBackground(((ElriTecEffect.ColorEffect)elriTecEffect).background, 3);
                }
                else if (elriTecEffect instanceof ElriTecEffect.GradientImageEffect) {
                    ((ElriTecView)activity.findViewById(R.id.backgroundView)).applyBackground(((ElriTecEffect.GradientImageEffect)elriTecEffect).background, 3);
                }
                else if (elriTecEffect instanceof ElriTecEffect.GradientColorsEffect) {
                    ((ElriTecView)activity.findViewById(R.id.backgroundView)).applyBackground(((ElriTecEffect.GradientColorsEffect)elriTecEffect).background, 3);
                }
                // Effect types outside the four handled ones leave the view unchanged.
                return;
            }
            case 0: {
                final EditorActivity activity = (EditorActivity)this.host;
                final Boolean b = (Boolean)o;
                final EditorActivity.Companion companion = EditorActivity.Companion;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // Rejects a null value before it reaches setLockVisible.
                Intrinsics.checkNotNullExpressionValue(b, "it");
                ((EditorViewModel) activity.getViewModel()).setLockVisible(b);
                return;
            }
        }
    }
    
    public ViewStateObserver(final BaseActivity host, final int n) {
        this.mode = n;
        this.host = host;
    }
}

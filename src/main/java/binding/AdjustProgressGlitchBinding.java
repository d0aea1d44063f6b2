package binding;

import android.view.View;

import androidx.annotation.NonNull;

/** Data binding of layout activity_adjust_progress_glitch (AdjustProgressGlitchActivity): it binds no values. */
public final class AdjustProgressGlitchBinding extends RootOnlyBinding {

    public AdjustProgressGlitchBinding(@NonNull View root) {
        super(root);
    }
}

/*
 * Declares the view-reference holder for the editor screen layout. The constructor receives each
 * view already resolved and keeps it in a public final field. Two public variables hold the
 * activity and the view model for layout expressions. Nothing here binds values or schedules
 * rebinds; the abstract binding methods of ViewDataBinding are left to a subclass.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import app.editor.observers2.EditorViewModel;

import com.albevio.piceditor.photoeffect.ui.editor.EditorActivity;
import com.albevio.piceditor.photoeffect.view.IEditorBackgroundView;
import com.albevio.piceditor.photoeffect.view.ZoomStickerView;
import com.zoomable.layout.zoomablelayout.ZoomableLayout;

public abstract class EditorActivityBinding extends ViewDataBinding {

    /**
     * Set by callers; assigning it directly does not mark anything dirty or request a rebind.
     */
    public EditorActivity activity;

    public EditorViewModel viewModel;

    /**
     * Each view field is fixed at construction and annotated non-null, so callers must pass the
     * inflated views, not null.
     */
    @NonNull
    public final FrameLayout container;
    @NonNull
    public final IEditorBackgroundView backgroundView;
    @NonNull
    public final AppCompatImageView undoButton;
    @NonNull
    public final AppCompatImageView redoButton;
    @NonNull
    public final AppCompatImageView toolButton;
    @NonNull
    public final AppCompatImageView closeButton;
    @NonNull
    public final CardView cardView;
    @NonNull
    public final AppCompatImageView zoomButton;
    @NonNull
    public final AppCompatImageView gridButton;
    @NonNull
    public final FrameLayout stickerContainer;
    @NonNull
    public final ZoomStickerView stickerView;
    @NonNull
    public final ZoomableLayout zoomableLayout;

    public EditorActivityBinding(final View view, final FrameLayout container, final IEditorBackgroundView backgroundView,
                                 final AppCompatImageView undoButton, final AppCompatImageView redoButton, final AppCompatImageView toolButton,
                                 final AppCompatImageView closeButton, final CardView cardView, final AppCompatImageView zoomButton,
                                 final AppCompatImageView gridButton, final FrameLayout stickerContainer, final ZoomStickerView stickerView,
                                 final ZoomableLayout zoomableLayout) {
        // No DataBindingComponent is passed; 8 is the number of observable local fields the
        // binding can track for change callbacks.
        super(null, view, 8);

        this.container = container;
        this.backgroundView = backgroundView;
        this.undoButton = undoButton;
        this.redoButton = redoButton;
        this.toolButton = toolButton;
        this.closeButton = closeButton;
        this.cardView = cardView;
        this.zoomButton = zoomButton;
        this.gridButton = gridButton;
        this.stickerContainer = stickerContainer;
        this.stickerView = stickerView;
        this.zoomableLayout = zoomableLayout;
    }
}

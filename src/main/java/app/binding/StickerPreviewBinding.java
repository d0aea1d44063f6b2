/*
 * Base binding that holds two image views, a divider and a StickerPreviewView given by its
 * subclass, plus UiEvent model, text and visible fields for subclasses to bind. The constructor
 * only stores the views and passes 0 observed fields to ViewDataBinding.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import com.albevio.piceditor.photoeffect.view.StickerPreviewView;

import events.UiEvent;

public abstract class StickerPreviewBinding extends ViewDataBinding {

    public UiEvent model;

    public String text;

    public Boolean visible;

    @NonNull
    public final AppCompatImageView imageLeft;

    @NonNull
    public final AppCompatImageView imageRight;

    @NonNull
    public final View divider;

    @NonNull
    public final StickerPreviewView preview;

    public StickerPreviewBinding(View _root, AppCompatImageView imageLeft, AppCompatImageView imageRight, View divider, StickerPreviewView preview) {
        super(null, _root, 0);
        this.imageLeft = imageLeft;
        this.imageRight = imageRight;
        this.divider = divider;
        this.preview = preview;
    }
}

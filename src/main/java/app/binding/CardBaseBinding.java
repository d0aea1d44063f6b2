/*
 * Abstract data-binding base that holds a card, the frame inside it and a ConfirmDialogFragment
 * model, which ClickableCardBinding reads when handling clicks.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import app.dialog.confirm.ConfirmDialogFragment;

public abstract class CardBaseBinding extends ViewDataBinding {

    @NonNull
    public final CardView card;
    @NonNull
    public final FrameLayout container;
    public ConfirmDialogFragment model;

    public CardBaseBinding(View view, CardView cardView, FrameLayout frameLayout) {
        // Passes no binding component and zero observed local fields, so no model field is watched
        // for changes.
        super(null, view, 0);
        this.card = cardView;
        this.container = frameLayout;
    }
}

/*
 * Binds a decorations list panel that has an expand card. Clicking the card opens an
 * ExpandItemsDialog for the fragment's current pack, and results come back to that fragment
 * through UrlResultCallback. Bit 2 follows the fragment variable and bit 4 is the full bind that
 * attaches the click listener. The recycler view and the network-state view are mapped into locals
 * only.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import ji.common.ui.StateNetworkView;

import checks.NonNullChecks;
import app.decorator.DecoratorItemsFragment;
import app.decorator.DecoratorViewModel;
import app.decorator.UrlResultCallback;
import app.editor.dialog.ExpandItemsDialog;
import app.editor.Style;
import callback.ClickListener;
import app.model.DecorationsPack;
import timewarp.scan.video.timewarpscan.R;

public final class NetworkListBinding extends FrameContainerBinding implements ClickListener.ClickHandler {

    @Nullable
    public static final SparseIntArray viewIds = new SparseIntArray();
    public long dirtyFlags = -1;

    @Nullable
    public final ClickListener clickCallback;

    @NonNull
    public final CardView cardView;

    static {
        viewIds.put(R.id.buttonExpand, 2);
        viewIds.put(R.id.recyclerView, 3);
        viewIds.put(R.id.errorNetworkView, 4);
    }

    public NetworkListBinding(@NonNull View root) {
        // Five slots: 0 is the root, 1 the expand card, 2 the view with id buttonExpand cast to
        // FrameLayout and kept as the base container, and 3 and 4 found by id.
        this(root, mapBindings(null, root, 5, null, viewIds));
    }

    private NetworkListBinding(View root, Object[] bindings) {
        super(root, (FrameLayout) bindings[2]);
        StateNetworkView errorNetworkView = (StateNetworkView) bindings[4];
        RecyclerView recyclerView = (RecyclerView) bindings[3];

        // container
        ((ConstraintLayout) bindings[0]).setTag(null);
        // expand
        this.cardView = (CardView) bindings[1];
        this.cardView.setTag(null);
        root.setTag(R.id.dataBinding, this);

        // The callback is created before requestRebind, so the first pass can attach it.
        this.clickCallback = new ClickListener(this, 1);

        synchronized(this) {
            dirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {

        boolean variableSet = false;
        if (11 == variableId) {
            DecoratorViewModel value = (DecoratorViewModel) variable;
            variableSet = true;

        } else if (3 == variableId) {
            // Id 3 is the fragment. Its bit 2 lies outside mask 4, so setting it changes no view;
            // onClick reads it when a click happens.
            this.contentModel = (DecoratorItemsFragment) variable;
            synchronized(this) {
                dirtyFlags |= 2;
            }
            notifyPropertyChanged(3);
            requestRebind();
            variableSet = true;
        }

        return variableSet;
    }

    @Override
    public final void onClick(int event, View view) {

        DecoratorItemsFragment presenter = this.contentModel;
        boolean sourceListener = (presenter != null);

        if (sourceListener) {
            // A null pack, or a pack with a null id, makes the click do nothing.
            DecorationsPack item = presenter.getTransitionData();

            if (item != null) {
                String id = item.getId();
                if (id != null) {
                    // The pack id is wrapped in Style.Decoration and set as the dialog's
                    // expandType.
                    Style.Decoration arguments = new Style.Decoration(id);
                    ExpandItemsDialog dialog = new ExpandItemsDialog<>();

                    dialog.expandType = arguments;
                    dialog.countSelector = null;
                    // Dialog results are passed to UrlResultCallback, which holds the fragment.
                    UrlResultCallback target = new UrlResultCallback(presenter);
                    dialog.setCallback(target);

                    // The fragment's child manager is used, so the dialog belongs to this fragment
                    // rather than to its activity.
                    FragmentManager parentFragmentManager = presenter.getChildFragmentManager();
                    NonNullChecks.checkValue(parentFragmentManager, "childFragmentManager");
                    dialog.showOnce(parentFragmentManager);
                }
            }
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object observable, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        // The listener is attached only on a full bind; later fragment changes need no rewiring.
        if ((dirtyFlags & 4) != 0) {
            this.cardView.setOnClickListener(this.clickCallback);
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            return (dirtyFlags != 0);
        }
    }
}

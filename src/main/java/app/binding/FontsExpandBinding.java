/*
 * Binds a card that opens an ExpandItemsDialog of fonts for the TextFontsFragmentEditor set as
 * variable 3. The constructor maps four views, using sViewsWithIds to place the expand button and
 * the recycler view at slots 2 and 3. It also creates one ClickListener with id 1 that routes card
 * clicks back to onClick. executeBindings attaches that listener only when bit 0x2 is set, which
 * the constructor and invalidateAll set. Setting the fragment only marks bit 0x1; onClick reads
 * the field itself when the card is clicked.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.albevio.piceditor.photoeffect.ui.editor.feature.text.fonts.TextFontsFragmentEditor;

import app.editor.Style;
import app.editor.dialog.ExpandItemsDialog;
import app.fonts.ui.FontEventHandler;
import app.fonts.ui.FontIndexFinder;
import callback.ClickListener;
import collections.CollectionUtils;
import checks.NonNullChecks;
import ui.items.BaseItem;
import ui.items.ExpandFontRemoteItem;
import ui.items.ExpandFontLocalItem;
import ui.items.ExpandFontAssetItem;

import app.model.AssetFontInfo;
import app.model.FileItem;
import app.model.FontResponse;

import timewarp.scan.video.timewarpscan.R;

public final class FontsExpandBinding extends FontsBinding implements ClickListener.ClickHandler {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    public long dirtyFlags = -1;

    @Nullable
    public final ClickListener callback;

    @NonNull
    public final CardView card;

    static {
        sViewsWithIds = new SparseIntArray();
        // These ids have no tags of their own, so they get fixed slots. Slots 0 and 1 are the root
        // ConstraintLayout and the card, which mapBindings finds by tag.
        sViewsWithIds.put(R.id.buttonExpand, 2);
        sViewsWithIds.put(R.id.recyclerView, 3);
    }

    public FontsExpandBinding(@NonNull View bindingComponent) {
        this(bindingComponent, ViewDataBinding.mapBindings(null, bindingComponent, 4, null, sViewsWithIds));
    }

    private FontsExpandBinding(View bindingComponent, Object[] bindings) {
        // The expand button at slot 2 goes to the superclass constructor, which takes it as a
        // FrameLayout.
        super(bindingComponent, (FrameLayout) bindings[2]);
        FrameLayout buttonExpand = (FrameLayout) bindings[2];
        RecyclerView recyclerView = (RecyclerView) bindings[3];
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.card = (CardView) bindings[1];
        this.card.setTag(null);
        bindingComponent.setTag(R.id.dataBinding, this);
        // The id 1 passed here comes back as the id argument of onClick.
        callback = new ClickListener(this, 1);
        synchronized (this) {
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        if ((dirtyFlags & 0x2L) != 0) {
            // Bit 0x2 is set only by the constructor and invalidateAll, so the listener is
            // attached on the first bind and after each full invalidation.
            this.card.setOnClickListener(this.callback);
        }
    }

    // Opens the expanded font list, pointing it at the currently selected font if there is one.
    @Override
    public void onClick(int id, View view) {
        // If no fragment has been set, the click does nothing.
        TextFontsFragmentEditor fragment = this.fragment;
        if (fragment != null) {
            final String selectedFont;
            if (fragment.getAdapter().getItemCount() > 0 && !fragment.getAdapter().getSelectedPositions().isEmpty()) {
                // The first selected index is used; the check guards against an empty adapter
                // and against an empty selection.
                BaseItem item = (BaseItem) fragment.getAdapter().getItem(((Number) CollectionUtils.first(fragment.getAdapter().getSelectedPositions())).intValue());
                if (item instanceof ExpandFontLocalItem) {
                    // Each item kind yields its font identifier: the file path for a local item,
                    // the asset URI for an asset item, and the path for a remote item.
                    selectedFont = ((FileItem) ((ExpandFontLocalItem) item).getData()).getFilePath();
                } else if (item instanceof ExpandFontAssetItem) {
                    selectedFont = ((AssetFontInfo) ((ExpandFontAssetItem) item).getData()).getAssetUri();
                } else if (item instanceof ExpandFontRemoteItem) {
                    selectedFont = ((FontResponse.FontItem) ((ExpandFontRemoteItem) item).getData()).getPath();
                } else {
                    // Any other item type leaves no selected font.
                    selectedFont = null;
                }
            } else {
                selectedFont = null;
            }
            Style.CenterStyle style = Style.CenterStyle.INSTANCE;
            // A missing selection becomes the empty string, so FontIndexFinder always receives a
            // non-null value.
            FontIndexFinder indexFinder = new FontIndexFinder(selectedFont != null ? selectedFont : "");
            ExpandItemsDialog dialog = new ExpandItemsDialog<>();
            dialog.expandType = style;
            dialog.countSelector = indexFinder;
            // FontEventHandler wraps the fragment, so the dialog's events are handled against that
            // fragment.
            dialog.setCallback(new FontEventHandler(fragment));
            FragmentManager childFragmentManager = fragment.getChildFragmentManager();
            NonNullChecks.checkNotNullExpressionValue(childFragmentManager, "childFragmentManager");
            // The dialog is shown through the fragment's child fragment manager, which ties it to
            // that fragment.
            dialog.showOnce(childFragmentManager);
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only id 3 is accepted, and the value must be a TextFontsFragmentEditor or null, or the
        // cast throws.
        if (3 == variableId) {
            fragment = (TextFontsFragmentEditor) variable;
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(3);
            requestRebind();
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}

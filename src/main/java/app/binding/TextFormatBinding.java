/*
 * Binds a text-format toolbar of seven icons, four style toggles and three alignments, to a
 * TextFormatFragmentEditor stored in mEditor. Each icon gets a BindingClickListener carrying a
 * source id, and onClick maps that id to toggleStyle or selectAlignment on the editor, passing the
 * clicked view. Listeners are attached only on the full-refresh bit 0x4 from the constructor or
 * invalidateAll. Changing the editor sets bit 0x2 and takes effect at the next click, because
 * onClick reads mEditor at that moment.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;


import com.albevio.piceditor.photoeffect.ui.editor.feature.text.format.TextFormatFragmentEditor;

import callback.BindingClickListener;
import app.brush2.TextAlignment;
import app.brush2.TextStyle;

import timewarp.scan.video.timewarpscan.R;

public final class TextFormatBinding extends TextFormatBindingBase implements BindingClickListener.BindingClickCallback {

    @Nullable
    public final BindingClickListener mCallback11;
    @Nullable
    public final BindingClickListener mCallback12;
    @Nullable
    public final BindingClickListener mCallback13;
    @Nullable
    public final BindingClickListener mCallback14;
    @Nullable
    public final BindingClickListener mCallback15;
    @Nullable
    public final BindingClickListener mCallback16;
    @Nullable
    public final BindingClickListener mCallback17;
    /**
     * Bits: 0x2 editor changed, 0x4 full refresh; only 0x4 does work in executeBindings.
     */
    public long mDirtyFlags = -1L;

    public TextFormatBinding(@NonNull View root) {
        // No viewIds table: all eight slots are found through layout tags, with 0 the root and 1
        // to 7 the icons.
        this(root, ViewDataBinding.mapBindings(null, root, 8, null, null));
    }

    private TextFormatBinding(View root, Object[] bindings) {
        // Slot order is bold 1, italic 2, underline 3, strike 4, align left 5, align center 6,
        // align right 7, reordered here to match the base constructor's parameter order.
        super(root, ((AppCompatImageView) bindings[6]), ((AppCompatImageView) bindings[5]), ((AppCompatImageView) bindings[7]), ((AppCompatImageView) bindings[1]), ((AppCompatImageView) bindings[2]), ((AppCompatImageView) bindings[4]), ((AppCompatImageView) bindings[3]));
        this.alignCenterIcon.setTag(null);
        this.alignLeftIcon.setTag(null);
        this.alignRightIcon.setTag(null);
        this.boldIcon.setTag(null);
        this.italicIcon.setTag(null);
        this.strikeIcon.setTag(null);
        this.underlineIcon.setTag(null);
        ((LinearLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Field suffixes do not match source ids: 11 carries id 1 (bold), 12 id 2 (italic), 13 id
        // 3 (underline), 15 id 4 (strike), 16 id 5 (left), 14 id 6 (center), 17 id 7 (right).
        mCallback15 = new BindingClickListener(this, 4);
        mCallback16 = new BindingClickListener(this, 5);
        mCallback12 = new BindingClickListener(this, 2);
        mCallback13 = new BindingClickListener(this, 3);
        mCallback11 = new BindingClickListener(this, 1);
        mCallback17 = new BindingClickListener(this, 7);
        mCallback14 = new BindingClickListener(this, 6);
        synchronized (TextFormatBinding.this) {
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public final void onClick(int sourceId, View view) {
        TextFormatFragmentEditor go_ahead;
        switch (sourceId) {
            // Ids 1 to 4 toggle bold, italic, underline and strike; ids 5 to 7 select left, center
            // and right alignment; with no editor every click is ignored.
            case 1: {
                go_ahead = this.mEditor;
                boolean hasEditor = (go_ahead != null ? true : false);
                if (hasEditor) {
                    go_ahead.toggleStyle(view, TextStyle.BoldStyle);
                }
                break;
            }
            case 2: {
                go_ahead = this.mEditor;
                boolean hasEditor = (go_ahead != null ? true : false);
                if (hasEditor) {
                    go_ahead.toggleStyle(view, TextStyle.ItalicStyle);
                }
                break;
            }
            case 3: {
                go_ahead = this.mEditor;
                boolean hasEditor = (go_ahead != null ? true : false);
                if (hasEditor) {
                    go_ahead.toggleStyle(view, TextStyle.UnderScoreStyle);
                }
                break;
            }
            case 4: {
                go_ahead = this.mEditor;
                boolean hasEditor = (go_ahead != null ? true : false);
                if (hasEditor) {
                    go_ahead.toggleStyle(view, TextStyle.StrikeStyle);
                }
                break;
            }
            case 5: {
                go_ahead = this.mEditor;
                boolean hasEditor = (go_ahead != null ? true : false);
                if (hasEditor) {
                    go_ahead.selectAlignment(view, TextAlignment.ALIGN_LEFT);
                }
                break;
            }
            case 6: {
                go_ahead = this.mEditor;
                boolean hasEditor = (go_ahead != null ? true : false);
                if (hasEditor) {
                    go_ahead.selectAlignment(view, TextAlignment.ALIGN_CENTER);
                }
                break;
            }
            case 7: {
                go_ahead = this.mEditor;
                boolean hasEditor = (go_ahead != null ? true : false);
                if (hasEditor) {
                    go_ahead.selectAlignment(view, TextAlignment.ALIGN_RIGHT);
                }
                break;
            }
        }
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (TextFormatBinding.this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // Each icon receives the listener whose id matches its action; for example,
            // alignCenterIcon gets mCallback14, which carries id 6.
            this.alignCenterIcon.setOnClickListener(this.mCallback14);
            this.alignLeftIcon.setOnClickListener(this.mCallback16);
            this.alignRightIcon.setOnClickListener(this.mCallback17);
            this.boldIcon.setOnClickListener(this.mCallback11);
            this.italicIcon.setOnClickListener(this.mCallback12);
            this.strikeIcon.setOnClickListener(this.mCallback15);
            this.underlineIcon.setOnClickListener(this.mCallback13);
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (TextFormatBinding.this) {
            // Stays true after setVariable(3, ...) until executeBindings runs, even though that
            // run changes no view.
            return (mDirtyFlags != 0);
        }
    }

    @Override
    public final boolean setVariable(int variable, @Nullable Object value) {
        switch (variable) {
            // Variable 11 is accepted and ignored.
            case 11:
                return true;
            case 3:
                // A value that is not an editor throws ClassCastException; null makes later clicks
                // no-ops.
                this.mEditor = (TextFormatFragmentEditor) value;
                synchronized (TextFormatBinding.this) {
                    mDirtyFlags |= 0x2L;
                }
                notifyPropertyChanged(3);
                requestRebind();
                return true;
        }
        return false;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}

/*
 * Swaps text watchers on a CustomSizeDialog as its width field gains or loses focus, so that only
 * the focused size field reacts to typing. On focus, the width watcher is attached, the height
 * watcher is detached and custom mode is switched on. On losing focus, the width watcher is
 * detached.
 */
package app.editor.dialog;

import android.view.View;

import com.albevio.piceditor.photoeffect.view.IEditText;

import timewarp.scan.video.timewarpscan.R;

public final class WidthFocusListener implements View.OnFocusChangeListener {

    public final CustomSizeDialog owner;

    public WidthFocusListener(CustomSizeDialog owner) {
        this.owner = owner;
    }

    @Override
    public void onFocusChange(View view, boolean result) {
        final CustomSizeDialog owner = this.owner;
        if (result) {
            ((IEditText) owner.findCachedViewById(R.id.edtCustomWidth)).addTextChangedListener(owner.getWidthWatcher());
            ((IEditText) owner.findCachedViewById(R.id.edtCustomHeight)).removeTextChangedListener(owner.getHeightWatcher());
            owner.setCustomMode(true);
        } else {
            ((IEditText) owner.findCachedViewById(R.id.edtCustomWidth)).removeTextChangedListener(owner.getWidthWatcher());
        }
    }
}

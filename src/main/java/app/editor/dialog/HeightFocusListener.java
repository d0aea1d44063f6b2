/*
 * Swaps text watchers on a CustomSizeDialog as its height field gains or loses focus, so that only
 * the focused size field reacts to typing. On focus, the height watcher is attached, the width
 * watcher is detached and custom mode is switched on. On losing focus, the height watcher is
 * detached.
 */
package app.editor.dialog;

import android.view.View;

import com.albevio.piceditor.photoeffect.view.IEditText;

import timewarp.scan.video.timewarpscan.R;

public final class HeightFocusListener implements View.OnFocusChangeListener {

    public final CustomSizeDialog owner;

    public HeightFocusListener(CustomSizeDialog owner) {
        this.owner = owner;
    }

    @Override
    public void onFocusChange(View view, boolean result) {
        final CustomSizeDialog owner = this.owner;
        if (result) {
            ((IEditText) owner.findCachedViewById(R.id.edtCustomHeight)).addTextChangedListener(owner.getHeightWatcher());
            ((IEditText) owner.findCachedViewById(R.id.edtCustomWidth)).removeTextChangedListener(owner.getWidthWatcher());
            owner.setCustomMode(true);
        } else {
            ((IEditText) owner.findCachedViewById(R.id.edtCustomHeight)).removeTextChangedListener(owner.getHeightWatcher());
        }
    }
}

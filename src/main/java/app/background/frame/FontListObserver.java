/*
 * Shared LiveData observer whose branch is chosen by kind. Kind 0 reacts to a BackgroundFrame
 * change by scrolling the BackgroundFrameFragment to its selected frame. Any other kind loads a
 * font list into the TextFontsFragmentEditor's adapter and then scrolls to the current font. The
 * target is cast inside each branch, so kind and target type must be paired correctly at
 * construction.
 */
package app.background.frame;

import androidx.lifecycle.Observer;

import com.albevio.piceditor.photoeffect.ui.editor.feature.background.frame.BackgroundFrameFragment;
import com.albevio.piceditor.photoeffect.ui.editor.feature.text.fonts.TextFontsFragmentEditor;

import app.background2.BackgroundFrame;

import app.ui.fragment.BaseEditorFragment;

import adapter2.ItemAdapter;

import ui.items.BaseItem;

import checks.NonNullChecks;

import java.util.List;

public final class FontListObserver implements Observer<Object> {
    public final int kind;
    public final BaseEditorFragment target;

    @Override
    public final void onChanged(Object o) {
        switch (kind) {
            case 0:
                BackgroundFrameFragment f = (BackgroundFrameFragment) this.target;
                // The frame value itself is not read; only the fact that it changed matters here.
                BackgroundFrame it = (BackgroundFrame) o;
                int i = BackgroundFrameFragment.defaultPage;
                NonNullChecks.checkParameter(f, "this$0");
                f.scrollToSelectedFrame();
                break;
            default:
                TextFontsFragmentEditor this$0 = (TextFontsFragmentEditor) this.target;
                List items = (List) o;
                int flag = TextFontsFragmentEditor.initialFlag;
                NonNullChecks.checkParameter(this$0, "this$0");
                ItemAdapter<BaseItem> adapter = this$0.getAdapter();
                NonNullChecks.checkValue(items, "it");
                // Items are set first, so setupAdapter and scrollToCurrentFont work on the new
                // list.
                adapter.setItems(items);
                this$0.setupAdapter();
                this$0.scrollToCurrentFont();
                break;
        }
    }

    public FontListObserver(BaseEditorFragment target, int kind) {
        this.kind = kind;
        this.target = target;
    }
}

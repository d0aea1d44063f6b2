/*
 * On any touch of the view it is attached to, shows the input for the activity's edit text. The
 * edit text is looked up by id through the activity's view cache.
 */
package edittext;

import android.view.MotionEvent;
import android.view.View;

import com.albevio.piceditor.photoeffect.ui.editor.feature.text.edit_text.EditTextActivity;
import com.albevio.piceditor.photoeffect.view.IEditText;

import util.ShowInputKt;

import timewarp.scan.video.timewarpscan.R;

public final class EditTextTouchListener implements View.OnTouchListener {
    public final EditTextActivity activity;
    public EditTextTouchListener(EditTextActivity activity){this.activity = activity;}
    
@Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        ShowInputKt.showInput((IEditText) this.activity.findCachedViewById(R.id.editText));
        // Returning false leaves the event unconsumed, so the view still receives the touch.
        return false;
    }
}

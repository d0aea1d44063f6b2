/*
 * A click listener shared by three fragments, where kind chooses the action. Kind 0 marks a
 * CustomSizeDialog's custom container as selected, and kind 1 dismisses a HostEntryPoint. Any
 * other kind toggles the scan screen's flash: it prepares the fragment, sends message 4 to the
 * camera handler while preview runs, then copies the controller's flash flag into the flash
 * button's activated state.
 */
package app.editor.dialog;

import android.os.Handler;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.google.android.material.button.MaterialButton;

import app.camera.CameraHandler;
import camera.CameraManager;

import timewarp.scan.video.timewarpscan.R;
import timewarp.scan.video.timewarpscan.ui.feature.scan.ScanFragment;

import app.ui.HostEntryPoint;

public final class ActionClickListener implements View.OnClickListener {

    public final int kind;

    public final Fragment target;

    public ActionClickListener(Fragment target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 0:
                ((CustomSizeDialog) target).setCustomContainerSelected(true);
                break;
            case 1:
                ((HostEntryPoint) target).dismiss();
                break;
            default:
                ScanFragment scan = (ScanFragment) target;
                scan.prepareFlashToggle();
                CameraManager manager = scan.cameraManager;
                // Without a camera manager, a running preview or a handler, no message is sent and
                // the button is still refreshed below.
                if (manager != null && manager.previewing) {
                    Handler handler = manager.handler;
                    if (handler != null) {
                        // message 4 is handled on the camera thread
                        handler.sendMessage(handler.obtainMessage(4));
                    }
                }
                MaterialButton flashButton = (MaterialButton) scan.findCachedViewById(R.id.buttonFlash);
                // The field is read again here rather than reusing manager, so the button follows
                // whatever manager the fragment holds now.
                CameraManager current = scan.cameraManager;
                // Stays false when the manager, the preview or the handler is missing, so the
                // button then shows as inactive.
                boolean torchOn = false;
                if (current != null && current.previewing) {
                    CameraHandler cameraHandler = current.handler;
                    if (cameraHandler != null) {
                        torchOn = cameraHandler.controller.flashOn;
                    }
                }
                flashButton.setActivated(torchOn);
                break;
        }
    }
}

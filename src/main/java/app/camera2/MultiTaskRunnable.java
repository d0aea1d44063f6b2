/*
 * Runs one of four callbacks chosen by taskType, with target and argument cast per tag. Tag 0
 * attaches a list of use cases to a camera. Tag 1 reports a camera ID as available, and tag 2
 * passes a surface, wrapped together with the value 3, to a consumer. Any other tag notifies a
 * holder's update listener.
 */
package app.camera2;

import android.view.Surface;

import camera2compat.CameraManagerCompat;
import coreutil.Consumer;
import media.ListenerHolder;
import media.UpdateSource;

import java.util.Collections;
import java.util.List;

public final class MultiTaskRunnable implements Runnable {
    public final int taskType;
    public final Object target;
    public final Object argument;

    @Override
    public final void run() {
        switch (this.taskType) {
            case 0: {
                CameraImpl camera = (CameraImpl) this.target;
                List list = (List) this.argument;
                // The finally block lowers the camera control's use count once per run, whether
                // attachUseCases returns or throws.
                try {
                    camera.attachUseCases(list);
                    return;
                } finally {
                    camera.cameraControl.decrementUseCount();
                }
            }
            case 1: {
                CameraManagerCompat.AvailabilityCallbackWrapper wrapper = (CameraManagerCompat.AvailabilityCallbackWrapper) this.target;
                String cameraId = (String) this.argument;
                wrapper.callback.onCameraAvailable(cameraId);
                return;
            }
            case 2: {
                Consumer consumer = (Consumer) this.target;
                Surface surface = (Surface) this.argument;
                consumer.accept(new androidx.camera.core.b_2(3, surface));
                return;
            }
            default: {
                UpdateSource.Listener listener = ((ListenerHolder) this.target).listener;
                Collections.emptyList();
                listener.onUpdate();
                return;
            }
        }
    }

    /**
     * Same argument order as DispatchRunnable: target, argument, then the tag.
     */
    public MultiTaskRunnable(Object obj, Object obj2, int i) {
        this.taskType = i;
        this.target = obj;
        this.argument = obj2;
    }
}

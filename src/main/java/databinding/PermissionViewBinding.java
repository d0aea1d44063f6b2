package databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import timewarp.scan.video.timewarpscan.R;

/**
 * Binding of layout layout_permission_view (written as the binding compiler would generate it):
 * the permission's text, its switch and the finger hint.
 */
public final class PermissionViewBinding implements androidx.viewbinding.ViewBinding {
    private final View root;
    public final TextView tvPermission;
    public final SwitchCompat sw;
    public final ImageView imgFinger;

    private PermissionViewBinding(View root) {
        this.root = root;
        this.tvPermission = root.findViewById(R.id.tvPermission);
        this.sw = root.findViewById(R.id.sw);
        this.imgFinger = root.findViewById(R.id.imgFinger);
    }

    @Override
    public View getRoot() {
        return root;
    }

    public static PermissionViewBinding bind(View root) {
        return new PermissionViewBinding(root);
    }
}

package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import timewarp.scan.video.timewarpscan.R;

/**
 * Binding of layout item_select_language (written as the binding compiler would generate it): one
 * language row with its flag and name.
 */
public final class ItemSelectLanguageBinding implements ViewBinding {
    private final View root;
    public final ImageView image;
    public final TextView text;

    private ItemSelectLanguageBinding(View root) {
        this.root = root;
        this.image = root.findViewById(R.id.image);
        this.text = root.findViewById(R.id.text);
    }

    @Override
    public View getRoot() {
        return root;
    }

    public static ItemSelectLanguageBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return new ItemSelectLanguageBinding(inflater.inflate(R.layout.item_select_language, parent, attachToParent));
    }
}

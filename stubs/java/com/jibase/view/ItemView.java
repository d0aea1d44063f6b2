package com.jibase.view;

import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;

/**
 * Stands in for the developer's base library view (com.jibase, not served by any registry): an icon
 * above a label, as the editor's feature and option lists show them. The icon is a drawable
 * resource or an image path / URI; the label a string resource or text.
 */
public class ItemView extends LinearLayout {
    private final ImageView icon;
    private final TextView text;
    private String itemIcon;

    public ItemView(Context context) {
        this(context, null);
    }

    public ItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        icon = new ImageView(context);
        text = new TextView(context);
        text.setGravity(Gravity.CENTER);
        text.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
        addView(icon, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        addView(text, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    public void setItemIcon(int resId) {
        itemIcon = null;
        icon.setImageResource(resId);
    }

    public void setItemIcon(String path) {
        itemIcon = path;
        Glide.with(icon).load(Uri.parse(path)).into(icon);
    }

    public String getItemIcon() {
        return itemIcon;
    }

    public void setItemText(int resId) {
        text.setText(resId);
    }

    public void setItemText(String value) {
        text.setText(value);
    }

    public String getItemText() {
        return text.getText().toString();
    }

    public void setItemTextColor(int color) {
        text.setTextColor(color);
    }

    /** The icon's size and its gap to the label, in pixels. */
    public void setIconDimensions(float size, int gap) {
        LayoutParams params = (LayoutParams) icon.getLayoutParams();
        params.width = (int) size;
        params.height = (int) size;
        params.bottomMargin = gap;
        icon.setLayoutParams(params);
    }
}

/*
 * Abstract binding for a layout with a container and a title view. It carries public slots for a
 * subtitle string, a ColorData model and a Boolean selection flag, which a subclass binds.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import app.model.ColorData;

public abstract class ModelItemBinding extends ViewDataBinding {

    public String subtitle;

    public ColorData model;

    public Boolean selectedFlag;

    @NonNull
    public final LinearLayout container;

    @NonNull
    public final TextView titleView;


    public ModelItemBinding(View root, LinearLayout container, TextView titleView) {
        super(null, root, 0);
        this.container = container;
        this.titleView = titleView;
    }
}

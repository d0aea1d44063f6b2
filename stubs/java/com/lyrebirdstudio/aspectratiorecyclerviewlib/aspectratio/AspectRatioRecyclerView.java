package com.lyrebirdstudio.aspectratiorecyclerviewlib.aspectratio;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.view.LayoutInflater;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.aspect.AspectRatioItemBinding;
import app.viewstate.AspectRatioItemViewState;
import aspectratio.AspectRatioItem;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import ratios.AspectRatioType;
import timewarp.scan.video.timewarpscan.R;

/**
 * Stand-in for the crop library's ratio list view (lyrebirdstudio's aspectratiorecyclerviewlib, not served by
 * Maven Central): one row per ratios.AspectRatioType (the fit ratio screen, FitRationFragment, fills it), each the
 * library's own item binding (app.aspect.AspectRatioItemBindingImpl, layout item_aspect_ratio) on an AspectRatioItem;
 * [a] marks the chosen row, a tap marks it and hands it to the item-selected listener.
 */
public class AspectRatioRecyclerView extends RecyclerView {

    /** A tapped row: the ratio it stands for. */
    public static final class Item {
        public final AspectRatioType aspectRatio;

        Item(AspectRatioType aspectRatio) {
            this.aspectRatio = aspectRatio;
        }

        public AspectRatioType getAspectRatio() {
            return aspectRatio;
        }
    }

    private AspectRatioType selected;
    private Function1<? super Item, Unit> listener;

    public AspectRatioRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        setAdapter(new Adapter<ViewHolder>() {
            @NonNull
            @Override
            public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                AspectRatioItemBinding row = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                        R.layout.item_aspect_ratio, parent, false);
                return new ViewHolder(row.getRoot()) { };
            }

            @Override
            public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
                AspectRatioType type = AspectRatioType.values()[position];
                AspectRatioItemBinding row = DataBindingUtil.getBinding(holder.itemView);
                row.setViewState(new AspectRatioItemViewState(item(type), type == selected));
                row.executePendingBindings();
                holder.itemView.setOnClickListener(v -> {
                    a(type);
                    if (listener != null) listener.invoke(new Item(type));
                });
            }

            @Override
            public int getItemCount() {
                return AspectRatioType.values().length;
            }
        });
    }

    /** The row of [type]: a box of one size, named by its ratio, white when chosen. */
    private AspectRatioItem item(AspectRatioType type) {
        int[] names = {R.string.aspect_free, R.string.aspect_1_1, R.string.aspect_4_5, R.string.aspect_16_9, R.string.aspect_9_16};
        int on = ContextCompat.getColor(getContext(), R.color.aspect_selected);
        int off = ContextCompat.getColor(getContext(), R.color.aspect_unselected);
        return new AspectRatioItem(R.dimen.aspect_lib_item_size, R.dimen.aspect_lib_item_size, 0, names[type.ordinal()],
                on, off, off, on, type.getRatio());
    }

    /** Marks [type]'s row as the chosen one (without telling the listener). */
    public void a(AspectRatioType type) {
        selected = type;
        getAdapter().notifyDataSetChanged();
    }

    public void setItemSelectedListener(Function1<? super Item, Unit> listener) {
        this.listener = listener;
    }
}

package com.lyrebirdstudio.aspectratiorecyclerviewlib.aspectratio;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import ratios.AspectRatioType;

/**
 * Stand-in for the crop library's ratio list view (lyrebirdstudio's aspectratiorecyclerviewlib, not served by
 * Maven Central): one text row per ratios.AspectRatioType (the fit ratio screen, FitRationFragment, fills it);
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
                TextView row = new TextView(parent.getContext());
                row.setPadding(24, 24, 24, 24);
                return new ViewHolder(row) { };
            }

            @Override
            public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
                AspectRatioType type = AspectRatioType.values()[position];
                TextView row = (TextView) holder.itemView;
                row.setText(type.getRatio().widthRatio == 0f ? "Free"
                        : (int) type.getRatio().widthRatio + ":" + (int) type.getRatio().heightRatio);
                row.setSelected(type == selected);
                row.setOnClickListener(v -> {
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

    /** Marks [type]'s row as the chosen one (without telling the listener). */
    public void a(AspectRatioType type) {
        selected = type;
        getAdapter().notifyDataSetChanged();
    }

    public void setItemSelectedListener(Function1<? super Item, Unit> listener) {
        this.listener = listener;
    }
}

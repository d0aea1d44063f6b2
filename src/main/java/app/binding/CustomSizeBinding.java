/*
 * Drives a size-and-format export dialog. The binding wires two click listeners and labels two
 * radio buttons, then turns clicks into a chosen Size and image format. The CustomSizeDialog set
 * as variable 3 is kept in viewModel and read only when a click arrives, so setting it leads to no
 * view updates beyond the rebind request. Click source 1 just dismisses the dialog. Click source 2
 * builds a size from either the typed width and height or the selected preset row, reports it with
 * JPEG or PNG to the dialog's listener, and dismisses the dialog.
 */
package app.binding;

import android.util.Size;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.albevio.piceditor.photoeffect.view.IEditText;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.editor.ResolutionPreset;
import app.editor.ImageFormat;
import ui.items.ExportSizeItem;
import callback.BindingClickListener;
import app.editor.dialog.CustomSizeDialog;
import adapter2.ItemAdapter;
import collections.CollectionUtils;

import timewarp.scan.video.timewarpscan.R;

public final class CustomSizeBinding extends RadioGroupBinding implements BindingClickListener.BindingClickCallback {

    @Nullable
    public static final SparseIntArray viewIds;

    @NonNull
    public final FrameLayout mboundView0;
    @NonNull
    public final AppCompatImageView mboundView1;
    @Nullable
    public final BindingClickListener mCallback4;
    @Nullable
    public final BindingClickListener mCallback3;
    /**
     * Bit 0x2 means a full refresh and is the only bit executeBindings checks; bit 0x1 is set when
     * the dialog variable changes.
     */
    public long mDirtyFlags = -1L;

    static {
        viewIds = new SparseIntArray();
        viewIds.put(R.id.recyclerView, 5);
        viewIds.put(R.id.llCustomContainer, 6);
        viewIds.put(R.id.imageSelectedCustom, 7);
        viewIds.put(R.id.edtCustomWidth, 8);
        viewIds.put(R.id.edtCustomHeight, 9);
        viewIds.put(R.id.radioGroupMimeType, 10);
        viewIds.put(R.id.tvConfirm, 11);
    }

    public CustomSizeBinding(@NonNull View root) {
        // Twelve slots: 0 to 4 hold the root frame, the image whose click dismisses, two radio
        // buttons and the base frame, and viewIds places the other seven views at 5 to 11.
        this(root, ViewDataBinding.mapBindings(null, root, 12, null, viewIds));
    }

    private CustomSizeBinding(View root, Object[] bindings) {
        super(root, ((FrameLayout) bindings[4]), ((RadioButton) bindings[3]), ((RadioButton) bindings[2]));
        IEditText edtCustomHeight = (IEditText) bindings[9];
        IEditText edtCustomWidth = (IEditText) bindings[8];
        AppCompatImageView imageSelectedCustom = (AppCompatImageView) bindings[7];
        LinearLayout llCustomContainer = (LinearLayout) bindings[6];
        RadioGroup radioGroupMimeType = (RadioGroup) bindings[10];
        RecyclerView recyclerView = (RecyclerView) bindings[5];
        TextView tvConfirm = (TextView) bindings[11];
        frame.setTag(null);
        mboundView0 = (android.widget.FrameLayout) bindings[0];
        mboundView0.setTag(null);
        mboundView1 = (androidx.appcompat.widget.AppCompatImageView) bindings[1];
        mboundView1.setTag(null);
        radioFirst.setTag(null);
        radioSecond.setTag(null);
        // Lets the binding be looked up again from its root view.
        root.setTag(R.id.dataBinding, this);
        // Source id 1 goes to the dismissing image and source id 2 to the confirming frame; the
        // field suffixes do not match these ids.
        mCallback4 = new BindingClickListener(this, 1);
        mCallback3 = new BindingClickListener(this, 2);
        synchronized (CustomSizeBinding.this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (CustomSizeBinding.this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String viewModel_First = (null);
        String viewModel_Second = (null);
        // Only a full refresh sets the radio labels and click listeners; a later dialog change
        // reaches onClick through viewModel instead.
        if ((dirtyFlags & 0x2L) != 0) {
            viewModel_First = "JPEG";
            viewModel_Second = "PNG";
            this.frame.setOnClickListener(this.mCallback3);
            this.mboundView1.setOnClickListener(this.mCallback4);
        }
        if ((dirtyFlags & 0x2L) != 0) {
            TextViewBindingAdapter.setText(this.radioFirst, viewModel_First);
            TextViewBindingAdapter.setText(this.radioSecond, viewModel_Second);
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (CustomSizeBinding.this) {
            return (mDirtyFlags != 0);
        }
    }

    @Override
    public final boolean setVariable(int variable, @Nullable Object value) {
        switch (variable) {
            case 3:
                this.viewModel = (CustomSizeDialog) value;
                synchronized (CustomSizeBinding.this) {
                    mDirtyFlags |= 0x1L;
                }
                notifyPropertyChanged(3);
                requestRebind();
                return true;
        }
        return false;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void onClick(int sourceId, View view) {
        Size size;
        switch (sourceId) {
            case 1: {
                CustomSizeDialog viewModel_1 = this.viewModel;
                // Without a dialog the click does nothing.
                boolean hasViewModel_1 = (viewModel_1 != null ? true : false);
                if (hasViewModel_1) {
                    viewModel_1.dismiss();
                }
                break;
            }
            case 2: {
                CustomSizeDialog viewModel_2 = this.viewModel;
                boolean hasViewModel_2 = (viewModel_2 != null ? true : false);
                if (hasViewModel_2) {
                    LinearLayout customContainer = ((LinearLayout) viewModel_2.findCachedView(R.id.llCustomContainer));
                    // A selected custom container means the typed dimensions take priority over
                    // the preset list.
                    boolean customSelected = customContainer.isSelected();
                    if (customSelected) {
                        IEditText widthInput = ((IEditText) viewModel_2.findCachedView(R.id.edtCustomWidth));
                        String widthText = String.valueOf(widthInput.getText());
                        int parsedWidth = 0;
                        try {
                            // toIntOrNull gives null for empty or non-numeric text such as "12a",
                            // or for a value outside Int range, and that null becomes 0.
                            Integer width = kotlin.text.StringsKt.toIntOrNull(widthText);
                            if (width != null) {
                                parsedWidth = width;
                            } else {
                                parsedWidth = 0;
                            }
                        } catch (Exception e) {
                            parsedWidth = 0;
                        }
                        int customWidth = parsedWidth;
                        IEditText heightInput = ((IEditText) viewModel_2.findCachedView(R.id.edtCustomHeight));
                        String heightText = String.valueOf(heightInput.getText());
                        int parsedHeight = 0;
                        try {
                            Integer height = kotlin.text.StringsKt.toIntOrNull(heightText);
                            if (height != null) {
                                parsedHeight = height;
                            }
                        } catch (Exception e) {
                            parsedHeight = 0;
                        }
                        // For example, "1080" and "abc" give 1080 and 0, so the ternary below
                        // falls back to scaleSize(-1, ...) with the dialog's custom-or-default
                        // size.
                        int customHeight = parsedHeight;
                        // a custom size needs both dimensions, otherwise the default size is used
                        size = ((customWidth > 0) && (customHeight > 0)) ? (new Size(customWidth, customHeight)) : (viewModel_2.getSizeHelper().scaleSize(-1, viewModel_2.getCustomSizeOrDefault()));
                    } else {
                        // Each break below leaves the switch, so a missing adapter, selection,
                        // item or preset skips the listener and leaves the dialog open.
                        ItemAdapter<?> selectionItem = viewModel_2.getSizeAdapter();
                        if (selectionItem == null)
                            break;
                        // Only the first selected position is used; an empty selection gives null.
                        Integer selectedPosition = CollectionUtils.firstOrNull(selectionItem.selectedPositions());
                        if (selectedPosition == null)
                            break;
                        int position = selectedPosition;
                        ItemAdapter<?> sizeAdapter = selectionItem;
                        if (sizeAdapter == null)
                            break;
                        ExportSizeItem gradientItemData = (ExportSizeItem) sizeAdapter.getItem(position);
                        if (gradientItemData == null)
                            break;
                        ResolutionPreset exportSize = gradientItemData.getSizeData();
                        if (exportSize == null)
                            break;
                        // Only the preset's height is passed to scaleSize, together with the
                        // dialog's custom-or-default size.
                        size = viewModel_2.getSizeHelper().scaleSize(exportSize.getHeight(), viewModel_2.getCustomSizeOrDefault());
                    }
                    // With no listener set, the size is still computed and the dialog is still
                    // dismissed, but nothing is reported.
                    CustomSizeDialog.OnSizeSelectedListener sizeListener = viewModel_2.getCallback();
                    if (sizeListener != null) {
                        RadioGroup mimeTypeGroup = ((RadioGroup) viewModel_2.findCachedView(R.id.radioGroupMimeType));
                        // Any checked id other than rdJpg reports PNG, including -1 when no button
                        // is checked.
                        sizeListener.onSizeSelected(size, (mimeTypeGroup.getCheckedRadioButtonId() == R.id.rdJpg) ? (ImageFormat.JPEG) : (ImageFormat.PNG));
                    }
                    viewModel_2.dismiss();
                }
                break;
            }
        }
    }
}

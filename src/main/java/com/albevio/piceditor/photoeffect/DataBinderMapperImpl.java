/*
 * Maps this module's layout resources to generated data binding classes, so the data binding
 * runtime can build a binding for an inflated root view. A static SparseIntArray gives each of 122
 * layout ids a binding index from 1 to 122. getDataBinder looks up that index, checks that the
 * root view's tag reads "layout/<name>_0" for the same layout, and constructs the matching class;
 * indices 101 to 122 are passed on to createDataBinderByTag. getLayoutId works the other way, from
 * a tag to a layout id, and both directions answer 0 or null for layouts outside the table. The
 * table and both switches share one numbering, so an index added or moved in one place must change
 * in all three.
 */
package com.albevio.piceditor.photoeffect;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.applovin.exoplayer2.common.a.f0_2;

import app.binding.AdjustFilterActivityBinding;
import binding.AdjustProgressGlitchBinding;
import app.binding.EditTextBinding;
import app.binding.EditorMainBinding;
import app.binding.EditorBackgroundBinding;
import app.binding.AlnoZaActivityBinding;
import app.binding.ShapeCutoutBinding2;
import app.binding.CustomSizeBinding;
import app.binding.ClickableCardBinding;
import app.binding.SearchToolbarBinding;
import app.binding.ProgressFrameBinding;
import app.binding.ColorPickerBinding;
import app.binding.ProgressBinding2;
import app.binding.MelmeDorBindingImpl;
import app.binding.EraseBrushBinding;
import app.binding.SeekBarTabsBinding;
import app.binding.NeonBrushBinding;
import app.binding.EditorFeatureBinding;
import app.binding.BackgroundBlurBinding2;
import app.binding.BackgroundCropBinding;
import app.binding.BackgroundFilterBinding;
import app.binding.ListBinding;
import app.binding.BackgroundFrameBinding;
import app.binding.TabEditorBinding;
import app.binding.RecyclerFrameBinding2;
import app.binding.BackgroundMaskBinding;
import binding.FeaturePerspectiveBinding;
import app.binding.RecyclerFrameBindingImpl;
import app.binding.BorderBinding;
import app.binding.RecyclerFrameBinding;
import app.binding.ColorPaletteFragmentBinding;
import app.binding.TextCurveBinding;
import app.binding.NetworkListBinding;
import binding.FeatureDecoratorsBinding;
import app.binding.PagerItemBinding;
import app.binding.GradientsBinding;
import app.binding.NeonSeekBarBinding;
import app.binding.OpacityBinding2;
import app.binding.RotateBinding;
import app.binding.PositionManualBinding;
import app.binding.PositionRelativeBinding;
import binding.FeatureShadowBinding;
import app.binding.NetworkStateBindingImpl;
import app.binding.AutoSelectBinding;
import app.binding.ViewPagerStateBinding;
import app.binding.DualSeekBarTextBinding;
import binding.FeatureTextBackgroundRoundCornerBinding;
import binding.FeatureTextColorPaletteBinding;
import app.binding.TextPreviewBinding;
import app.binding.FontsExpandBinding;
import app.binding.TextFormatBinding;
import app.binding.TextResizeBinding;
import app.binding.TextTemplateColorsBinding;
import app.binding.TemplateStyleBinding;
import app.binding.ElriTecBindingImpl;
import app.binding.ElriTecAdjustBinding2;
import app.binding.ElriTecColorsBinding2;
import app.binding.ExpandableGradientsBinding;
import app.binding.SeekBarRecyclerBinding;
import app.binding.FitFeatureBinding2;
import app.binding.AspectRatioListBinding;
import app.binding.TabLayoutBinding;
import app.binding.ImageIconBinding;
import app.binding.ImageItemBinding;
import app.binding.CardFrameBinding;
import app.binding.FrameOnlyBinding;
import app.binding.ColorPaletteBinding;
import app.binding.EmptyFrameBinding;
import app.binding.CardFrameBinding2;
import app.binding.FrameBinding3;
import app.binding.CardViewBinding3;
import app.binding.FitWidthCardBinding;
import app.binding.ImageItemBindingImpl;
import app.binding.ItemViewBinding2;
import app.binding.SingleRecyclerBinding;
import app.binding.FitCardImageBinding;
import app.binding.ColorPaletteItemBinding;
import app.binding.CardBinding;
import app.binding.FitWidthCardItemBinding;
import app.binding.TextInfoBinding;
import app.binding.ColorCardBinding;
import app.binding.GradientPreviewBinding;
import app.binding.ImageCardBinding2;
import app.binding.FrameBinding2;
import app.binding.ImageCardBinding3;
import app.binding.ImageTextBinding;
import app.binding.ItemViewBinding6;
import app.binding.ImagePreviewFilterBinding;
import app.binding.ItemViewBinding7;
import app.binding.GlitchPreviewBinding;
import app.binding.CardViewBinding;
import app.binding.FrameCardBinding;
import app.binding.GradientColorsItemBinding;
import app.binding.ImageTextItemBinding;
import app.binding.ItemViewBinding3;
import app.binding.CardTextItemBinding;
import app.binding.FrameCardBinding2;
import app.binding.SingleFrameBinding2;
import app.binding.SingleFrameBinding3;
import app.binding.ShareBinding;
import app.binding.MessageBinding;
import app.binding.LabelBinding;
import app.binding.ProgressViewBinding;
import app.binding.ProItemBinding;
import app.binding.CardImageBinding;
import app.binding.RecyclerListBinding2;
import app.binding.GradientPreviewBinding2;
import app.binding.StatusItemBindingImpl;
import app.binding.SingleFrameBinding;
import app.binding.TitleTextBinding;
import app.binding.CategoryListBinding;
import app.binding.ImagePreviewBinding;
import app.binding.CardViewBinding2;
import app.binding.ImageCardItemBinding;
import app.binding.LabelItemBinding;
import app.binding.RecyclerListBinding;
import app.binding.FrameImageItemBinding;
import app.binding.ImageCardBinding;
import app.binding.ItemViewBinding5;
import app.binding.StickerBinding;
import app.binding.ListItemBinding;
import app.binding.PaletteItemBinding;

import java.util.ArrayList;
import java.util.List;

import timewarp.scan.video.timewarpscan.R;

/**
 * Holds no instance state; everything it answers comes from the static table and the two switches,
 * so one instance can serve any number of lookups.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Maps a layout resource id to its binding index. It is static, so it is filled once when the
     * class loads. SparseIntArray.get returns 0 for a missing key, which is why the indices start
     * at 1: a result of 0 means the layout has no binding in this module.
     */
    public static final SparseIntArray layoutIds;

    static {
        // The initial capacity of 122 equals the number of put calls below, so the array does not
        // have to grow while it is filled.
        SparseIntArray sparseIntArray = new SparseIntArray(122);
        // The field and the local name the same array, so every put below lands in layoutIds.
        layoutIds = sparseIntArray;
        // Indices follow the order of the puts: activities take 1 to 7, dialogs 8 to 12, fragments
        // 13 to 62 and items 63 to 122. Each index must equal the case label that builds the
        // binding for the same layout in getDataBinder or createDataBinderByTag.
        sparseIntArray.put(R.layout.activity_adjust_filter, 1);
        sparseIntArray.put(R.layout.activity_adjust_progress_glitch, 2);
        sparseIntArray.put(R.layout.activity_edit_text, 3);
        // Index 4 leads to case 4 below, which builds EditorMainBinding. The pairing is kept only
        // by the number, not by any match between the layout name and the class name.
        sparseIntArray.put(R.layout.activity_editor, 4);
        sparseIntArray.put(R.layout.activity_fit_background, 5);
        sparseIntArray.put(R.layout.activity_hand_draw, 6);
        sparseIntArray.put(R.layout.activity_shape_cutout, 7);
        // The dialog layouts take 8 to 12. Their cases sit in the first switch together with the
        // activities and fragments.
        sparseIntArray.put(R.layout.dialog_choose_size_export, 8);
        sparseIntArray.put(R.layout.dialog_editor_confirm, 9);
        sparseIntArray.put(R.layout.dialog_expand_items, 10);
        sparseIntArray.put(R.layout.dialog_new_progress, 11);
        sparseIntArray.put(R.layout.dialog_pick_color, 12);
        // The fragment block starts at 13 and runs without gaps to fragment_nav_feature at 62.
        sparseIntArray.put(R.layout.fragment_adjust_filter_progress, 13);
        sparseIntArray.put(R.layout.fragment_brush_dash, 14);
        sparseIntArray.put(R.layout.fragment_brush_erase, 15);
        sparseIntArray.put(R.layout.fragment_brush_line, 16);
        sparseIntArray.put(R.layout.fragment_brush_neon, 17);
        sparseIntArray.put(R.layout.fragment_editor_feature, 18);
        sparseIntArray.put(R.layout.fragment_feature_background_blur, 19);
        sparseIntArray.put(R.layout.fragment_feature_background_crop, 20);
        sparseIntArray.put(R.layout.fragment_feature_background_filter, 21);
        sparseIntArray.put(R.layout.fragment_feature_background_filter_item, 22);
        sparseIntArray.put(R.layout.fragment_feature_background_frame, 23);
        sparseIntArray.put(R.layout.fragment_feature_background_layer, 24);
        sparseIntArray.put(R.layout.fragment_feature_background_layer_detail, 25);
        sparseIntArray.put(R.layout.fragment_feature_background_mask, 26);
        sparseIntArray.put(R.layout.fragment_feature_background_perspective, 27);
        // Index 28 builds RecyclerFrameBindingImpl, a class whose name is close to the classes
        // built for 25 and 30. Only the index decides which one a layout gets.
        sparseIntArray.put(R.layout.fragment_feature_bitmap_editor, 28);
        sparseIntArray.put(R.layout.fragment_feature_border, 29);
        sparseIntArray.put(R.layout.fragment_feature_colors, 30);
        sparseIntArray.put(R.layout.fragment_feature_create_color_palette, 31);
        sparseIntArray.put(R.layout.fragment_feature_curve, 32);
        sparseIntArray.put(R.layout.fragment_feature_decorator_items, 33);
        sparseIntArray.put(R.layout.fragment_feature_decorators, 34);
        sparseIntArray.put(R.layout.fragment_feature_emoji, 35);
        sparseIntArray.put(R.layout.fragment_feature_gradients, 36);
        sparseIntArray.put(R.layout.fragment_feature_neon, 37);
        sparseIntArray.put(R.layout.fragment_feature_opacity, 38);
        sparseIntArray.put(R.layout.fragment_feature_position, 39);
        sparseIntArray.put(R.layout.fragment_feature_position_manual, 40);
        sparseIntArray.put(R.layout.fragment_feature_position_relative, 41);
        sparseIntArray.put(R.layout.fragment_feature_shadow, 42);
        sparseIntArray.put(R.layout.fragment_feature_sticker_items, 43);
        sparseIntArray.put(R.layout.fragment_feature_sticker_layers, 44);
        sparseIntArray.put(R.layout.fragment_feature_stickers, 45);
        sparseIntArray.put(R.layout.fragment_feature_text_background_padding, 46);
        sparseIntArray.put(R.layout.fragment_feature_text_background_round_corner, 47);
        sparseIntArray.put(R.layout.fragment_feature_text_color_palette, 48);
        sparseIntArray.put(R.layout.fragment_feature_text_color_word, 49);
        sparseIntArray.put(R.layout.fragment_feature_text_fonts, 50);
        sparseIntArray.put(R.layout.fragment_feature_text_format, 51);
        sparseIntArray.put(R.layout.fragment_feature_text_resize, 52);
        sparseIntArray.put(R.layout.fragment_feature_text_template_colors, 53);
        sparseIntArray.put(R.layout.fragment_feature_text_template_style, 54);
        // The fit-background fragments take 55 to 58, directly before fragment_fit_border at 59.
        sparseIntArray.put(R.layout.fragment_fit_background, 55);
        sparseIntArray.put(R.layout.fragment_fit_background_adjust, 56);
        sparseIntArray.put(R.layout.fragment_fit_background_colors, 57);
        sparseIntArray.put(R.layout.fragment_fit_background_gradient, 58);
        sparseIntArray.put(R.layout.fragment_fit_border, 59);
        sparseIntArray.put(R.layout.fragment_fit_features, 60);
        sparseIntArray.put(R.layout.fragment_fit_ratio, 61);
        sparseIntArray.put(R.layout.fragment_nav_feature, 62);
        // The item block starts at 63 and runs to 122. It is split at 100: items 63 to 100 are
        // built in getDataBinder's switch, and 101 onward are built in createDataBinderByTag.
        sparseIntArray.put(R.layout.item_back_feature, 63);
        sparseIntArray.put(R.layout.item_brush, 64);
        sparseIntArray.put(R.layout.item_color, 65);
        sparseIntArray.put(R.layout.item_color_none, 66);
        sparseIntArray.put(R.layout.item_color_palette, 67);
        sparseIntArray.put(R.layout.item_color_palette_create, 68);
        sparseIntArray.put(R.layout.item_color_palette_custom, 69);
        sparseIntArray.put(R.layout.item_color_pick, 70);
        sparseIntArray.put(R.layout.item_colorword_color, 71);
        sparseIntArray.put(R.layout.item_decoration, 72);
        sparseIntArray.put(R.layout.item_emoji, 73);
        sparseIntArray.put(R.layout.item_emoji_feature, 74);
        sparseIntArray.put(R.layout.item_emoji_list, 75);
        sparseIntArray.put(R.layout.item_expand_color, 76);
        sparseIntArray.put(R.layout.item_expand_color_palette, 77);
        sparseIntArray.put(R.layout.item_expand_decoration, 78);
        sparseIntArray.put(R.layout.item_expand_font_asset, 79);
        sparseIntArray.put(R.layout.item_expand_font_local, 80);
        sparseIntArray.put(R.layout.item_expand_font_remote, 81);
        sparseIntArray.put(R.layout.item_expand_gradient_color, 82);
        sparseIntArray.put(R.layout.item_expand_gradient_image, 83);
        sparseIntArray.put(R.layout.item_expand_progress, 84);
        sparseIntArray.put(R.layout.item_expand_text_template, 85);
        sparseIntArray.put(R.layout.item_export_size, 86);
        sparseIntArray.put(R.layout.item_feature, 87);
        sparseIntArray.put(R.layout.item_filter, 88);
        sparseIntArray.put(R.layout.item_filter_adjust, 89);
        sparseIntArray.put(R.layout.item_filter_glitch, 90);
        sparseIntArray.put(R.layout.item_filter_none, 91);
        sparseIntArray.put(R.layout.item_fit_background_color, 92);
        sparseIntArray.put(R.layout.item_fit_background_gradient_color, 93);
        sparseIntArray.put(R.layout.item_fit_background_gradient_image, 94);
        sparseIntArray.put(R.layout.item_fit_background_group, 95);
        sparseIntArray.put(R.layout.item_fit_background_group_color, 96);
        sparseIntArray.put(R.layout.item_fit_border_color, 97);
        sparseIntArray.put(R.layout.item_fit_border_none, 98);
        sparseIntArray.put(R.layout.item_fit_border_pick, 99);
        // item_folder at 100 is the last index handled by the first switch, since (100 - 1) / 50
        // is 1 and does not take the branch to createDataBinderByTag.
        sparseIntArray.put(R.layout.item_folder, 100);
        // item_font_asset at 101 is the first index for which (index - 1) / 50 equals 2, so its
        // binding is built in createDataBinderByTag.
        sparseIntArray.put(R.layout.item_font_asset, 101);
        sparseIntArray.put(R.layout.item_font_local, 102);
        sparseIntArray.put(R.layout.item_font_progress, 103);
        sparseIntArray.put(R.layout.item_font_remote, 104);
        sparseIntArray.put(R.layout.item_frame, 105);
        sparseIntArray.put(R.layout.item_frame_category, 106);
        sparseIntArray.put(R.layout.item_gradient_color, 107);
        sparseIntArray.put(R.layout.item_gradient_image, 108);
        sparseIntArray.put(R.layout.item_gradient_none, 109);
        sparseIntArray.put(R.layout.item_group_layer, 110);
        // These two entries keep the layout names exactly as registered; the tags compared in
        // cases 111 and 112 must spell them the same way.
        sparseIntArray.put(R.layout.item_alnoza_category, 111);
        sparseIntArray.put(R.layout.item_alnoza_image, 112);
        sparseIntArray.put(R.layout.item_layer_color, 113);
        sparseIntArray.put(R.layout.item_layer_image, 114);
        sparseIntArray.put(R.layout.item_quote, 115);
        sparseIntArray.put(R.layout.item_quote_category, 116);
        sparseIntArray.put(R.layout.item_shape_cutout, 117);
        sparseIntArray.put(R.layout.item_sticker, 118);
        sparseIntArray.put(R.layout.item_sticker_category, 119);
        sparseIntArray.put(R.layout.item_sticker_layer, 120);
        sparseIntArray.put(R.layout.item_sticker_list, 121);
        // 122 is also the highest case in createDataBinderByTag. A layout appended here would get
        // 123 and needs a matching case there, because (123 - 1) / 50 is still 2 and routes it to
        // that method.
        sparseIntArray.put(R.layout.item_text_template, 122);
    }

    /**
     * Returns the mappers of three library modules. The data binding runtime consults them as
     * well, so a layout from one of those modules, which gets 0 from layoutIds here, can still be
     * bound. A new list is built on every call, and the capacity of 3 fits the three entries
     * exactly.
     */
    @Override
    public final List<DataBinderMapper> collectDependencies() {
        ArrayList<DataBinderMapper> arrayList = new ArrayList<>(3);
        // The first dependency is the data binding library's own base-adapters mapper, added
        // before the two library modules.
        arrayList.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        arrayList.add(new com.lyrebirdstudio.aspectratiorecyclerviewlib.DataBinderMapperImpl());
        arrayList.add(new com.lyrebirdstudio.croppylib.DataBinderMapperImpl());
        return arrayList;
    }

    /**
     * Builds the binding for one inflated root view. The layout id picks a binding index from
     * layoutIds, the view's tag must name the same layout, and the index selects the class.
     * Indices 1 to 100 are built in the switch here; 101 to 122 pass through it unmatched and are
     * built by createDataBinderByTag. A layout id that is not in the table returns null without
     * the tag being read.
     */
    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // Stays null when no case matches. That is the path indices above 100 take to the range
        // check after the switch.
        ViewDataBinding viewDataBinding = null;
        // An id outside the table, for example a layout from one of the dependency modules, reads
        // back as 0, and the test below skips it.
        int bindingIndex = layoutIds.get(layoutId);
        if (bindingIndex > 0) {
            // The tag is read once and checked for null before the switch, so no case below needs
            // its own null test. A tag that is not a String fails every equals call and ends in
            // the IllegalArgumentException of its case.
            Object tag = view.getTag();
            if (tag == null) {
                // A known layout whose root has no tag throws instead of returning null. Lookup
                // for this module's layouts therefore ends here with an error rather than going on
                // as if the layout were unknown.
                throw new RuntimeException("view must have a tag");
            }
            // Case labels are the indices from the static table, not layout ids. The pairing of
            // layout name to binding class exists only in these cases: index 6, for
            // activity_hand_draw, builds AlnoZaActivityBinding. Changing a binding class therefore
            // means editing its case, not the table.
            switch (bindingIndex) {
                case 1:
                    // Each case accepts exactly one tag: "layout/", then the layout name, then
                    // "_0". Any other string goes to the else branch, including the tag of a
                    // different layout inflated under this id.
                    if ("layout/activity_adjust_filter_0".equals(tag)) {
                        viewDataBinding = new AdjustFilterActivityBinding(view);
                        // break leaves the switch with the binding set. The range check after the
                        // switch is false for every index up to 100, so this binding is the one
                        // returned.
                        break;
                    } else {
                        // The fixed text naming activity_adjust_filter and the tag that was
                        // received are both passed to f0_2.b. Its result becomes the message of
                        // the IllegalArgumentException.
                        throw new IllegalArgumentException(f0_2.b("The tag for activity_adjust_filter is invalid. Received: ", tag));
                    }
                // AdjustProgressGlitchBinding is imported from the binding package, while most
                // classes here come from app.binding. The case follows the same tag rule.
                case 2:
                    if ("layout/activity_adjust_progress_glitch_0".equals(tag)) {
                        viewDataBinding = new AdjustProgressGlitchBinding(view);
                        break;
                    } else {
                        throw new IllegalArgumentException(f0_2.b("The tag for activity_adjust_progress_glitch is invalid. Received: ", tag));
                    }
                case 3:
                    if ("layout/activity_edit_text_0".equals(tag)) {
                        viewDataBinding = new EditTextBinding(view);
                        break;
                    } else {
                        throw new IllegalArgumentException(f0_2.b("The tag for activity_edit_text is invalid. Received: ", tag));
                    }
                case 4:
                    if ("layout/activity_editor_0".equals(tag)) {
                        viewDataBinding = new EditorMainBinding(view);
                        break;
                    } else {
                        throw new IllegalArgumentException(f0_2.b("The tag for activity_editor is invalid. Received: ", tag));
                    }
                // Index 5, for activity_fit_background, builds EditorBackgroundBinding. The
                // fragment with a similar name, fragment_fit_background at 55, builds a different
                // class.
                case 5:
                    if ("layout/activity_fit_background_0".equals(tag)) {
                        viewDataBinding = new EditorBackgroundBinding(view);
                        break;
                    } else {
                        throw new IllegalArgumentException(f0_2.b("The tag for activity_fit_background is invalid. Received: ", tag));
                    }
                case 6:
                    if ("layout/activity_hand_draw_0".equals(tag)) {
                        viewDataBinding = new AlnoZaActivityBinding(view);
                        break;
                    } else {
                        throw new IllegalArgumentException(f0_2.b("The tag for activity_hand_draw is invalid. Received: ", tag));
                    }
                case 7:
                    if ("layout/activity_shape_cutout_0".equals(tag)) {
                        viewDataBinding = new ShapeCutoutBinding2(view);
                        break;
                    } else {
                        throw new IllegalArgumentException(f0_2.b("The tag for activity_shape_cutout is invalid. Received: ", tag));
                    }
                // The dialog cases 8 to 12 follow the same compare-then-construct pattern. A
                // dialog view inflated with a tag for another layout throws here, not later when
                // the binding is used.
                case 8:
                    if ("layout/dialog_choose_size_export_0".equals(tag)) {
                        viewDataBinding = new CustomSizeBinding(view);
                        break;
                    } else {
                        throw new IllegalArgumentException(f0_2.b("The tag for dialog_choose_size_export is invalid. Received: ", tag));
                    }
                case 9:
                    if ("layout/dialog_editor_confirm_0".equals(tag)) {
                        viewDataBinding = new ClickableCardBinding(view);
                        break;
                    } else {
                        throw new IllegalArgumentException(f0_2.b("The tag for dialog_editor_confirm is invalid. Received: ", tag));
                    }
                case 10:
                    if ("layout/dialog_expand_items_0".equals(tag)) {
                        viewDataBinding = new SearchToolbarBinding(view);
                        break;
                    } else {
                        throw new IllegalArgumentException(f0_2.b("The tag for dialog_expand_items is invalid. Received: ", tag));
                    }
                case 11:
                    if ("layout/dialog_new_progress_0".equals(tag)) {
                        viewDataBinding = new ProgressFrameBinding(view);
                        break;
                    } else {
                        throw new IllegalArgumentException(f0_2.b("The tag for dialog_new_progress is invalid. Received: ", tag));
                    }
                case 12:
                    if ("layout/dialog_pick_color_0".equals(tag)) {
                        viewDataBinding = new ColorPickerBinding(view);
                        break;
                    } else {
                        throw new IllegalArgumentException(f0_2.b("The tag for dialog_pick_color is invalid. Received: ", tag));
                    }
                case 13:
                    if ("layout/fragment_adjust_filter_progress_0".equals(tag)) {
                        viewDataBinding = new ProgressBinding2(view);
                        break;
                    } else {
                        throw new IllegalArgumentException(f0_2.b("The tag for fragment_adjust_filter_progress is invalid. Received: ", tag));
                    }
                // fragment_brush_dash is built by MelmeDorBindingImpl. The class name does not
                // point to the layout, so the tag string and the index are the only links between
                // them.
                case 14:
                    if ("layout/fragment_brush_dash_0".equals(tag)) {
                        viewDataBinding = new MelmeDorBindingImpl(view);
                        break;
                    } else {
                        throw new IllegalArgumentException(f0_2.b("The tag for fragment_brush_dash is invalid. Received: ", tag));
                    }
                case 15:
                    if ("layout/fragment_brush_erase_0".equals(tag)) {
                        viewDataBinding = new EraseBrushBinding(view);
                        break;
                    } else {
                        throw new IllegalArgumentException(f0_2.b("The tag for fragment_brush_erase is invalid. Received: ", tag));
                    }
                // fragment_brush_line builds SeekBarTabsBinding. Each of the four brush layouts,
                // 14 to 17, has its own class.
                case 16:
                    if ("layout/fragment_brush_line_0".equals(tag)) {
                        viewDataBinding = new SeekBarTabsBinding(view);
                        break;
                    } else {
                        throw new IllegalArgumentException(f0_2.b("The tag for fragment_brush_line is invalid. Received: ", tag));
                    }
                case 17:
                    if ("layout/fragment_brush_neon_0".equals(tag)) {
                        viewDataBinding = new NeonBrushBinding(view);
                        break;
                    } else {
                        throw new IllegalArgumentException(f0_2.b("The tag for fragment_brush_neon is invalid. Received: ", tag));
                    }
                case 18:
                    if ("layout/fragment_editor_feature_0".equals(tag)) {
                        viewDataBinding = new EditorFeatureBinding(view);
                        break;
                    } else {
                        throw new IllegalArgumentException(f0_2.b("The tag for fragment_editor_feature is invalid. Received: ", tag));
                    }
                case 19:
                    if ("layout/fragment_feature_background_blur_0".equals(tag)) {
                        viewDataBinding = new BackgroundBlurBinding2(view);
                        break;
                    } else {
                        throw new IllegalArgumentException(f0_2.b("The tag for fragment_feature_background_blur is invalid. Received: ", tag));
                    }
                case 20:
                    if ("layout/fragment_feature_background_crop_0".equals(tag)) {
                        viewDataBinding = new BackgroundCropBinding(view);
                        break;
                    } else {
                        throw new IllegalArgumentException(f0_2.b("The tag for fragment_feature_background_crop is invalid. Received: ", tag));
                    }
                case 21:
                    if ("layout/fragment_feature_background_filter_0".equals(tag)) {
                        viewDataBinding = new BackgroundFilterBinding(view);
                        break;
                    } else {
                        throw new IllegalArgumentException(f0_2.b("The tag for fragment_feature_background_filter is invalid. Received: ", tag));
                    }
                // fragment_feature_background_filter_item sits in the fragment block at 22,
                // although its name ends in item, and builds ListBinding.
                case 22:
                    if ("layout/fragment_feature_background_filter_item_0".equals(tag)) {
                        viewDataBinding = new ListBinding(view);
                        break;
                    } else {
                        throw new IllegalArgumentException(f0_2.b("The tag for fragment_feature_background_filter_item is invalid. Received: ", tag));
                    }
                case 23:
                    if ("layout/fragment_feature_background_frame_0".equals(tag)) {
                        viewDataBinding = new BackgroundFrameBinding(view);
                        break;
                    } else {
                        throw new IllegalArgumentException(f0_2.b("The tag for fragment_feature_background_frame is invalid. Received: ", tag));
                    }
                case 24:
                    if ("layout/fragment_feature_background_layer_0".equals(tag)) {
                        viewDataBinding = new TabEditorBinding(view);
                        break;
                    } else {
                        throw new IllegalArgumentException(f0_2.b("The tag for fragment_feature_background_layer is invalid. Received: ", tag));
                    }
                // Index 25 builds RecyclerFrameBinding2, 28 builds RecyclerFrameBindingImpl and 30
                // builds RecyclerFrameBinding. Swapping any two of these would construct a binding
                // for the wrong layout.
                case 25:
                    if ("layout/fragment_feature_background_layer_detail_0".equals(tag)) {
                        viewDataBinding = new RecyclerFrameBinding2(view);
                        break;
                    } else {
                        throw new IllegalArgumentException(f0_2.b("The tag for fragment_feature_background_layer_detail is invalid. Received: ", tag));
                    }
                case 26:
                    if ("layout/fragment_feature_background_mask_0".equals(tag)) {
                        viewDataBinding = new BackgroundMaskBinding(view);
                        break;
                    } else {
                        throw new IllegalArgumentException(f0_2.b("The tag for fragment_feature_background_mask is invalid. Received: ", tag));
                    }
                // FeaturePerspectiveBinding is one of the classes imported from the binding
                // package rather than app.binding. Cases 34, 42, 47 and 48 use that package too.
                case 27:
                    if ("layout/fragment_feature_background_perspective_0".equals(tag)) {
                        viewDataBinding = new FeaturePerspectiveBinding(view);
                        break;
                    } else {
                        throw new IllegalArgumentException(f0_2.b("The tag for fragment_feature_background_perspective is invalid. Received: ", tag));
                    }
                case 28:
                    if ("layout/fragment_feature_bitmap_editor_0".equals(tag)) {
                        viewDataBinding = new RecyclerFrameBindingImpl(view);
                        break;
                    } else {
                        throw new IllegalArgumentException(f0_2.b("The tag for fragment_feature_bitmap_editor is invalid. Received: ", tag));
                    }
                case 29:
                    if ("layout/fragment_feature_border_0".equals(tag)) {
                        viewDataBinding = new BorderBinding(view);
                        break;
                    } else {
                        throw new IllegalArgumentException(f0_2.b("The tag for fragment_feature_border is invalid. Received: ", tag));
                    }
                case 30:
                    if ("layout/fragment_feature_colors_0".equals(tag)) {
                        viewDataBinding = new RecyclerFrameBinding(view);
                        break;
                    } else {
                        throw new IllegalArgumentException(f0_2.b("The tag for fragment_feature_colors is invalid. Received: ", tag));
                    }
                case 31:
                    if ("layout/fragment_feature_create_color_palette_0".equals(tag)) {
                        viewDataBinding = new ColorPaletteFragmentBinding(view);
                        break;
                    } else {
                        throw new IllegalArgumentException(f0_2.b("The tag for fragment_feature_create_color_palette is invalid. Received: ", tag));
                    }
                case 32:
                    if ("layout/fragment_feature_curve_0".equals(tag)) {
                        viewDataBinding = new TextCurveBinding(view);
                        break;
                    } else {
                        throw new IllegalArgumentException(f0_2.b("The tag for fragment_feature_curve is invalid. Received: ", tag));
                    }
                // fragment_feature_decorator_items builds NetworkListBinding, while the sticker
                // items layout at 43 builds NetworkStateBindingImpl.
                case 33:
                    if ("layout/fragment_feature_decorator_items_0".equals(tag)) {
                        viewDataBinding = new NetworkListBinding(view);
                        break;
                    } else {
                        throw new IllegalArgumentException(f0_2.b("The tag for fragment_feature_decorator_items is invalid. Received: ", tag));
                    }
                case 34:
                    if ("layout/fragment_feature_decorators_0".equals(tag)) {
                        viewDataBinding = new FeatureDecoratorsBinding(view);
                        break;
                    } else {
                        throw new IllegalArgumentException(f0_2.b("The tag for fragment_feature_decorators is invalid. Received: ", tag));
                    }
                case 35:
                    if ("layout/fragment_feature_emoji_0".equals(tag)) {
                        viewDataBinding = new PagerItemBinding(view);
                        break;
                    } else {
                        throw new IllegalArgumentException(f0_2.b("The tag for fragment_feature_emoji is invalid. Received: ", tag));
                    }
                case 36:
                    if ("layout/fragment_feature_gradients_0".equals(tag)) {
                        viewDataBinding = new GradientsBinding(view);
                        break;
                    } else {
                        throw new IllegalArgumentException(f0_2.b("The tag for fragment_feature_gradients is invalid. Received: ", tag));
                    }
                case 37:
                    if ("layout/fragment_feature_neon_0".equals(tag)) {
                        viewDataBinding = new NeonSeekBarBinding(view);
                        break;
                    } else {
                        throw new IllegalArgumentException(f0_2.b("The tag for fragment_feature_neon is invalid. Received: ", tag));
                    }
                case 38:
                    if ("layout/fragment_feature_opacity_0".equals(tag)) {
                        viewDataBinding = new OpacityBinding2(view);
                        break;
                    } else {
                        throw new IllegalArgumentException(f0_2.b("The tag for fragment_feature_opacity is invalid. Received: ", tag));
                    }
                // fragment_feature_position builds RotateBinding. Its manual and relative variants
                // at 40 and 41 each have their own class.
                case 39:
                    if ("layout/fragment_feature_position_0".equals(tag)) {
                        viewDataBinding = new RotateBinding(view);
                        break;
                    } else {
                        throw new IllegalArgumentException(f0_2.b("The tag for fragment_feature_position is invalid. Received: ", tag));
                    }
                case 40:
                    if ("layout/fragment_feature_position_manual_0".equals(tag)) {
                        viewDataBinding = new PositionManualBinding(view);
                        break;
                    } else {
                        throw new IllegalArgumentException(f0_2.b("The tag for fragment_feature_position_manual is invalid. Received: ", tag));
                    }
                case 41:
                    if ("layout/fragment_feature_position_relative_0".equals(tag)) {
                        viewDataBinding = new PositionRelativeBinding(view);
                        break;
                    } else {
                        throw new IllegalArgumentException(f0_2.b("The tag for fragment_feature_position_relative is invalid. Received: ", tag));
                    }
                case 42:
                    if ("layout/fragment_feature_shadow_0".equals(tag)) {
                        viewDataBinding = new FeatureShadowBinding(view);
                        break;
                    } else {
                        throw new IllegalArgumentException(f0_2.b("The tag for fragment_feature_shadow is invalid. Received: ", tag));
                    }
                case 43:
                    if ("layout/fragment_feature_sticker_items_0".equals(tag)) {
                        viewDataBinding = new NetworkStateBindingImpl(view);
                        break;
                    } else {
                        throw new IllegalArgumentException(f0_2.b("The tag for fragment_feature_sticker_items is invalid. Received: ", tag));
                    }
                case 44:
                    if ("layout/fragment_feature_sticker_layers_0".equals(tag)) {
                        viewDataBinding = new AutoSelectBinding(view);
                        break;
                    } else {
                        throw new IllegalArgumentException(f0_2.b("The tag for fragment_feature_sticker_layers is invalid. Received: ", tag));
                    }
                case 45:
                    if ("layout/fragment_feature_stickers_0".equals(tag)) {
                        viewDataBinding = new ViewPagerStateBinding(view);
                        break;
                    } else {
                        throw new IllegalArgumentException(f0_2.b("The tag for fragment_feature_stickers is invalid. Received: ", tag));
                    }
                // The text feature fragments take 46 to 54. Each has its own class and tag string.
                case 46:
                    if ("layout/fragment_feature_text_background_padding_0".equals(tag)) {
                        viewDataBinding = new DualSeekBarTextBinding(view);
                        break;
                    } else {
                        throw new IllegalArgumentException(f0_2.b("The tag for fragment_feature_text_background_padding is invalid. Received: ", tag));
                    }
                case 47:
                    if ("layout/fragment_feature_text_background_round_corner_0".equals(tag)) {
                        viewDataBinding = new FeatureTextBackgroundRoundCornerBinding(view);
                        break;
                    } else {
                        throw new IllegalArgumentException(f0_2.b("The tag for fragment_feature_text_background_round_corner is invalid. Received: ", tag));
                    }
                case 48:
                    if ("layout/fragment_feature_text_color_palette_0".equals(tag)) {
                        viewDataBinding = new FeatureTextColorPaletteBinding(view);
                        break;
                    } else {
                        throw new IllegalArgumentException(f0_2.b("The tag for fragment_feature_text_color_palette is invalid. Received: ", tag));
                    }
                case 49:
                    if ("layout/fragment_feature_text_color_word_0".equals(tag)) {
                        viewDataBinding = new TextPreviewBinding(view);
                        break;
                    } else {
                        throw new IllegalArgumentException(f0_2.b("The tag for fragment_feature_text_color_word is invalid. Received: ", tag));
                    }
                case 50:
                    if ("layout/fragment_feature_text_fonts_0".equals(tag)) {
                        viewDataBinding = new FontsExpandBinding(view);
                        break;
                    } else {
                        throw new IllegalArgumentException(f0_2.b("The tag for fragment_feature_text_fonts is invalid. Received: ", tag));
                    }
                case 51:
                    if ("layout/fragment_feature_text_format_0".equals(tag)) {
                        viewDataBinding = new TextFormatBinding(view);
                        break;
                    } else {
                        throw new IllegalArgumentException(f0_2.b("The tag for fragment_feature_text_format is invalid. Received: ", tag));
                    }
                case 52:
                    if ("layout/fragment_feature_text_resize_0".equals(tag)) {
                        viewDataBinding = new TextResizeBinding(view);
                        break;
                    } else {
                        throw new IllegalArgumentException(f0_2.b("The tag for fragment_feature_text_resize is invalid. Received: ", tag));
                    }
                case 53:
                    if ("layout/fragment_feature_text_template_colors_0".equals(tag)) {
                        viewDataBinding = new TextTemplateColorsBinding(view);
                        break;
                    } else {
                        throw new IllegalArgumentException(f0_2.b("The tag for fragment_feature_text_template_colors is invalid. Received: ", tag));
                    }
                case 54:
                    if ("layout/fragment_feature_text_template_style_0".equals(tag)) {
                        viewDataBinding = new TemplateStyleBinding(view);
                        break;
                    } else {
                        throw new IllegalArgumentException(f0_2.b("The tag for fragment_feature_text_template_style is invalid. Received: ", tag));
                    }
                // The four fit-background fragments, 55 to 58, build ElriTecBindingImpl,
                // ElriTecAdjustBinding2, ElriTecColorsBinding2 and ExpandableGradientsBinding, in
                // that order.
                case 55:
                    if ("layout/fragment_fit_background_0".equals(tag)) {
                        viewDataBinding = new ElriTecBindingImpl(view);
                        break;
                    } else {
                        throw new IllegalArgumentException(f0_2.b("The tag for fragment_fit_background is invalid. Received: ", tag));
                    }
                case 56:
                    if ("layout/fragment_fit_background_adjust_0".equals(tag)) {
                        viewDataBinding = new ElriTecAdjustBinding2(view);
                        break;
                    } else {
                        throw new IllegalArgumentException(f0_2.b("The tag for fragment_fit_background_adjust is invalid. Received: ", tag));
                    }
                case 57:
                    if ("layout/fragment_fit_background_colors_0".equals(tag)) {
                        viewDataBinding = new ElriTecColorsBinding2(view);
                        break;
                    } else {
                        throw new IllegalArgumentException(f0_2.b("The tag for fragment_fit_background_colors is invalid. Received: ", tag));
                    }
                case 58:
                    if ("layout/fragment_fit_background_gradient_0".equals(tag)) {
                        viewDataBinding = new ExpandableGradientsBinding(view);
                        break;
                    } else {
                        throw new IllegalArgumentException(f0_2.b("The tag for fragment_fit_background_gradient is invalid. Received: ", tag));
                    }
                case 59:
                    if ("layout/fragment_fit_border_0".equals(tag)) {
                        viewDataBinding = new SeekBarRecyclerBinding(view);
                        break;
                    } else {
                        throw new IllegalArgumentException(f0_2.b("The tag for fragment_fit_border is invalid. Received: ", tag));
                    }
                case 60:
                    if ("layout/fragment_fit_features_0".equals(tag)) {
                        viewDataBinding = new FitFeatureBinding2(view);
                        break;
                    } else {
                        throw new IllegalArgumentException(f0_2.b("The tag for fragment_fit_features is invalid. Received: ", tag));
                    }
                case 61:
                    if ("layout/fragment_fit_ratio_0".equals(tag)) {
                        viewDataBinding = new AspectRatioListBinding(view);
                        break;
                    } else {
                        throw new IllegalArgumentException(f0_2.b("The tag for fragment_fit_ratio is invalid. Received: ", tag));
                    }
                // fragment_nav_feature at 62 is the last fragment. The item layouts begin with the
                // next case.
                case 62:
                    if ("layout/fragment_nav_feature_0".equals(tag)) {
                        viewDataBinding = new TabLayoutBinding(view);
                        break;
                    } else {
                        throw new IllegalArgumentException(f0_2.b("The tag for fragment_nav_feature is invalid. Received: ", tag));
                    }
                // item_back_feature at 63 is the first item layout. Items up to 100 are still
                // built in this switch.
                case 63:
                    if ("layout/item_back_feature_0".equals(tag)) {
                        viewDataBinding = new ImageIconBinding(view);
                        break;
                    } else {
                        throw new IllegalArgumentException(f0_2.b("The tag for item_back_feature is invalid. Received: ", tag));
                    }
                // Index 64 builds ImageItemBinding and index 73 builds ImageItemBindingImpl. These
                // are two separate classes for two separate layouts.
                case 64:
                    if ("layout/item_brush_0".equals(tag)) {
                        viewDataBinding = new ImageItemBinding(view);
                        break;
                    } else {
                        throw new IllegalArgumentException(f0_2.b("The tag for item_brush is invalid. Received: ", tag));
                    }
                case 65:
                    if ("layout/item_color_0".equals(tag)) {
                        viewDataBinding = new CardFrameBinding(view);
                        break;
                    } else {
                        throw new IllegalArgumentException(f0_2.b("The tag for item_color is invalid. Received: ", tag));
                    }
                // The "none" item layouts, item_color_none here and item_filter_none at 91, build
                // their own classes rather than sharing the class of their coloured or filtered
                // neighbour.
                case 66:
                    if ("layout/item_color_none_0".equals(tag)) {
                        viewDataBinding = new FrameOnlyBinding(view);
                        break;
                    } else {
                        throw new IllegalArgumentException(f0_2.b("The tag for item_color_none is invalid. Received: ", tag));
                    }
                case 67:
                    if ("layout/item_color_palette_0".equals(tag)) {
                        viewDataBinding = new ColorPaletteBinding(view);
                        break;
                    } else {
                        throw new IllegalArgumentException(f0_2.b("The tag for item_color_palette is invalid. Received: ", tag));
                    }
                case 68:
                    if ("layout/item_color_palette_create_0".equals(tag)) {
                        viewDataBinding = new EmptyFrameBinding(view);
                        break;
                    } else {
                        throw new IllegalArgumentException(f0_2.b("The tag for item_color_palette_create is invalid. Received: ", tag));
                    }
                case 69:
                    if ("layout/item_color_palette_custom_0".equals(tag)) {
                        viewDataBinding = new CardFrameBinding2(view);
                        break;
                    } else {
                        throw new IllegalArgumentException(f0_2.b("The tag for item_color_palette_custom is invalid. Received: ", tag));
                    }
                case 70:
                    if ("layout/item_color_pick_0".equals(tag)) {
                        viewDataBinding = new FrameBinding3(view);
                        break;
                    } else {
                        throw new IllegalArgumentException(f0_2.b("The tag for item_color_pick is invalid. Received: ", tag));
                    }
                case 71:
                    if ("layout/item_colorword_color_0".equals(tag)) {
                        viewDataBinding = new CardViewBinding3(view);
                        break;
                    } else {
                        throw new IllegalArgumentException(f0_2.b("The tag for item_colorword_color is invalid. Received: ", tag));
                    }
                case 72:
                    if ("layout/item_decoration_0".equals(tag)) {
                        viewDataBinding = new FitWidthCardBinding(view);
                        break;
                    } else {
                        throw new IllegalArgumentException(f0_2.b("The tag for item_decoration is invalid. Received: ", tag));
                    }
                case 73:
                    if ("layout/item_emoji_0".equals(tag)) {
                        viewDataBinding = new ImageItemBindingImpl(view);
                        break;
                    } else {
                        throw new IllegalArgumentException(f0_2.b("The tag for item_emoji is invalid. Received: ", tag));
                    }
                case 74:
                    if ("layout/item_emoji_feature_0".equals(tag)) {
                        viewDataBinding = new ItemViewBinding2(view);
                        break;
                    } else {
                        throw new IllegalArgumentException(f0_2.b("The tag for item_emoji_feature is invalid. Received: ", tag));
                    }
                case 75:
                    if ("layout/item_emoji_list_0".equals(tag)) {
                        viewDataBinding = new SingleRecyclerBinding(view);
                        break;
                    } else {
                        throw new IllegalArgumentException(f0_2.b("The tag for item_emoji_list is invalid. Received: ", tag));
                    }
                case 76:
                    if ("layout/item_expand_color_0".equals(tag)) {
                        viewDataBinding = new FitCardImageBinding(view);
                        break;
                    } else {
                        throw new IllegalArgumentException(f0_2.b("The tag for item_expand_color is invalid. Received: ", tag));
                    }
                case 77:
                    if ("layout/item_expand_color_palette_0".equals(tag)) {
                        viewDataBinding = new ColorPaletteItemBinding(view);
                        break;
                    } else {
                        throw new IllegalArgumentException(f0_2.b("The tag for item_expand_color_palette is invalid. Received: ", tag));
                    }
                // The item_expand layouts occupy 76 to 85, one class per case.
                case 78:
                    if ("layout/item_expand_decoration_0".equals(tag)) {
                        viewDataBinding = new CardBinding(view);
                        break;
                    } else {
                        throw new IllegalArgumentException(f0_2.b("The tag for item_expand_decoration is invalid. Received: ", tag));
                    }
                case 79:
                    if ("layout/item_expand_font_asset_0".equals(tag)) {
                        viewDataBinding = new FitWidthCardItemBinding(view);
                        break;
                    } else {
                        throw new IllegalArgumentException(f0_2.b("The tag for item_expand_font_asset is invalid. Received: ", tag));
                    }
                case 80:
                    if ("layout/item_expand_font_local_0".equals(tag)) {
                        viewDataBinding = new TextInfoBinding(view);
                        break;
                    } else {
                        throw new IllegalArgumentException(f0_2.b("The tag for item_expand_font_local is invalid. Received: ", tag));
                    }
                case 81:
                    if ("layout/item_expand_font_remote_0".equals(tag)) {
                        viewDataBinding = new ColorCardBinding(view);
                        break;
                    } else {
                        throw new IllegalArgumentException(f0_2.b("The tag for item_expand_font_remote is invalid. Received: ", tag));
                    }
                case 82:
                    if ("layout/item_expand_gradient_color_0".equals(tag)) {
                        viewDataBinding = new GradientPreviewBinding(view);
                        break;
                    } else {
                        throw new IllegalArgumentException(f0_2.b("The tag for item_expand_gradient_color is invalid. Received: ", tag));
                    }
                case 83:
                    if ("layout/item_expand_gradient_image_0".equals(tag)) {
                        viewDataBinding = new ImageCardBinding2(view);
                        break;
                    } else {
                        throw new IllegalArgumentException(f0_2.b("The tag for item_expand_gradient_image is invalid. Received: ", tag));
                    }
                case 84:
                    if ("layout/item_expand_progress_0".equals(tag)) {
                        viewDataBinding = new FrameBinding2(view);
                        break;
                    } else {
                        throw new IllegalArgumentException(f0_2.b("The tag for item_expand_progress is invalid. Received: ", tag));
                    }
                case 85:
                    if ("layout/item_expand_text_template_0".equals(tag)) {
                        viewDataBinding = new ImageCardBinding3(view);
                        break;
                    } else {
                        throw new IllegalArgumentException(f0_2.b("The tag for item_expand_text_template is invalid. Received: ", tag));
                    }
                case 86:
                    if ("layout/item_export_size_0".equals(tag)) {
                        viewDataBinding = new ImageTextBinding(view);
                        break;
                    } else {
                        throw new IllegalArgumentException(f0_2.b("The tag for item_export_size is invalid. Received: ", tag));
                    }
                case 87:
                    if ("layout/item_feature_0".equals(tag)) {
                        viewDataBinding = new ItemViewBinding6(view);
                        break;
                    } else {
                        throw new IllegalArgumentException(f0_2.b("The tag for item_feature is invalid. Received: ", tag));
                    }
                case 88:
                    if ("layout/item_filter_0".equals(tag)) {
                        viewDataBinding = new ImagePreviewFilterBinding(view);
                        break;
                    } else {
                        throw new IllegalArgumentException(f0_2.b("The tag for item_filter is invalid. Received: ", tag));
                    }
                // item_filter_adjust builds ItemViewBinding7. The numbered ItemViewBinding classes
                // are spread over several unrelated cases, so the number in a class name says
                // nothing about the index.
                case 89:
                    if ("layout/item_filter_adjust_0".equals(tag)) {
                        viewDataBinding = new ItemViewBinding7(view);
                        break;
                    } else {
                        throw new IllegalArgumentException(f0_2.b("The tag for item_filter_adjust is invalid. Received: ", tag));
                    }
                case 90:
                    if ("layout/item_filter_glitch_0".equals(tag)) {
                        viewDataBinding = new GlitchPreviewBinding(view);
                        break;
                    } else {
                        throw new IllegalArgumentException(f0_2.b("The tag for item_filter_glitch is invalid. Received: ", tag));
                    }
                case 91:
                    if ("layout/item_filter_none_0".equals(tag)) {
                        viewDataBinding = new CardViewBinding(view);
                        break;
                    } else {
                        throw new IllegalArgumentException(f0_2.b("The tag for item_filter_none is invalid. Received: ", tag));
                    }
                case 92:
                    if ("layout/item_fit_background_color_0".equals(tag)) {
                        viewDataBinding = new FrameCardBinding(view);
                        break;
                    } else {
                        throw new IllegalArgumentException(f0_2.b("The tag for item_fit_background_color is invalid. Received: ", tag));
                    }
                case 93:
                    if ("layout/item_fit_background_gradient_color_0".equals(tag)) {
                        viewDataBinding = new GradientColorsItemBinding(view);
                        break;
                    } else {
                        throw new IllegalArgumentException(f0_2.b("The tag for item_fit_background_gradient_color is invalid. Received: ", tag));
                    }
                case 94:
                    if ("layout/item_fit_background_gradient_image_0".equals(tag)) {
                        viewDataBinding = new ImageTextItemBinding(view);
                        break;
                    } else {
                        throw new IllegalArgumentException(f0_2.b("The tag for item_fit_background_gradient_image is invalid. Received: ", tag));
                    }
                case 95:
                    if ("layout/item_fit_background_group_0".equals(tag)) {
                        viewDataBinding = new ItemViewBinding3(view);
                        break;
                    } else {
                        throw new IllegalArgumentException(f0_2.b("The tag for item_fit_background_group is invalid. Received: ", tag));
                    }
                case 96:
                    if ("layout/item_fit_background_group_color_0".equals(tag)) {
                        viewDataBinding = new CardTextItemBinding(view);
                        break;
                    } else {
                        throw new IllegalArgumentException(f0_2.b("The tag for item_fit_background_group_color is invalid. Received: ", tag));
                    }
                // The fit-border items at 97 to 99 build FrameCardBinding2, SingleFrameBinding2
                // and SingleFrameBinding3.
                case 97:
                    if ("layout/item_fit_border_color_0".equals(tag)) {
                        viewDataBinding = new FrameCardBinding2(view);
                        break;
                    } else {
                        throw new IllegalArgumentException(f0_2.b("The tag for item_fit_border_color is invalid. Received: ", tag));
                    }
                case 98:
                    if ("layout/item_fit_border_none_0".equals(tag)) {
                        viewDataBinding = new SingleFrameBinding2(view);
                        break;
                    } else {
                        throw new IllegalArgumentException(f0_2.b("The tag for item_fit_border_none is invalid. Received: ", tag));
                    }
                case 99:
                    if ("layout/item_fit_border_pick_0".equals(tag)) {
                        viewDataBinding = new SingleFrameBinding3(view);
                        break;
                    } else {
                        throw new IllegalArgumentException(f0_2.b("The tag for item_fit_border_pick is invalid. Received: ", tag));
                    }
                // Index 100 is the last one built here. (100 - 1) / 50 is 1, so the check after
                // the switch lets this binding be returned.
                case 100:
                    if ("layout/item_folder_0".equals(tag)) {
                        viewDataBinding = new ShareBinding(view);
                        break;
                    } else {
                        throw new IllegalArgumentException(f0_2.b("The tag for item_folder is invalid. Received: ", tag));
                    }
            }
            // Indices 101 to 150 are resolved by createDataBinderByTag
            if ((bindingIndex - 1) / 50 == 2) {
                // Worked example: item_sticker has index 118. It matches no case above, so
                // viewDataBinding stays null, and (118 - 1) / 50 is 2, which sends it here with
                // the same view and the tag already read. Because of integer division the test is
                // true for every index from 101 to 150.
                return createDataBinderByTag(view, bindingIndex, tag);
            }
            // This return is reached for indices 1 to 100, each of which has a case that either
            // sets the binding or throws.
            return viewDataBinding;
        }
        // Reached only when the layout id is missing from layoutIds. Returning null rather than
        // throwing leaves the layout to the other mappers.
        return null;
    }

    /**
     * Overload for layouts whose root is several views. It checks only the first view's tag, and
     * only for a layout in the table, throwing if that tag is missing. Every call that does not
     * throw returns null, because no case here builds a binding from several views.
     */
    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // The length test comes first, so an empty array never reaches views[0]. Because && stops
        // at the first false, the tag is read only for layouts in the table.
        if (views.length != 0 && layoutIds.get(layoutId) > 0 && views[0].getTag() == null) {
            throw new RuntimeException("view must have a tag");
        }
        return null;
    }

    /**
     * The layout id for a root tag "layout/<name>_0", looked up in R.layout; 0 when the tag names
     * no layout of this module.
     */
    @Override
    public final int getLayoutId(String tag) {
        // A tag that passes both string tests has at least nine characters. The prefix ends in '/'
        // and the suffix begins with '_', so they cannot overlap, and the substring below never
        // gets a start index past its end.
        if (tag == null || !tag.startsWith("layout/") || !tag.endsWith("_0")) {
            return 0;
        }
        try {
            // Worked example: "layout/item_emoji_0" has length 19, so substring(7, 17) gives
            // "item_emoji", which is read by reflection as a static int field of R.layout. getInt
            // takes null because the field is static. The tag "layout/_0" gives an empty name,
            // getField throws, and the catch returns 0.
            int id = R.layout.class.getField(tag.substring(7, tag.length() - 2)).getInt(null);
            // An id that exists in R.layout but is missing from layoutIds still gives 0, so this
            // method claims only layouts that getDataBinder can build.
            return layoutIds.get(id) > 0 ? id : 0;
        } catch (ReflectiveOperationException e) {
            // NoSuchFieldException for an unknown name and IllegalAccessException are both
            // ReflectiveOperationExceptions, so a tag naming no field gives 0 instead of an
            // exception.
            return 0;
        }
    }

    /** This module keeps no table of variable names. */
    @Override
    public final String convertBrIdToString(int id) {
        return null;
    }

    /**
     * Second half of the index switch, covering 101 to 122. getDataBinder calls it after its own
     * switch has found no case. Each case keeps the same rule: the tag must be exactly
     * "layout/<name>_0" for that index's layout, or an IllegalArgumentException is thrown. The
     * caller has already checked the tag for null. Any index without a case, including 1 to 100 if
     * the method is called directly, returns null.
     */
    public final ViewDataBinding createDataBinderByTag(View view, int bindingIndex, Object obj) {
        switch (bindingIndex) {
            // Each case returns directly instead of using break, and a mismatch throws, so no case
            // falls through into the next.
            case 101:
                if ("layout/item_font_asset_0".equals(obj)) {
                    return new MessageBinding(view);
                }
                throw new IllegalArgumentException(f0_2.b("The tag for item_font_asset is invalid. Received: ", obj));
            case 102:
                if ("layout/item_font_local_0".equals(obj)) {
                    return new LabelBinding(view);
                }
                throw new IllegalArgumentException(f0_2.b("The tag for item_font_local is invalid. Received: ", obj));
            case 103:
                if ("layout/item_font_progress_0".equals(obj)) {
                    // This class is named with its full package instead of through an import. It
                    // is constructed exactly like the others.
                    return new app.binding.FontProgressBinding(view);
                }
                throw new IllegalArgumentException(f0_2.b("The tag for item_font_progress is invalid. Received: ", obj));
            case 104:
                if ("layout/item_font_remote_0".equals(obj)) {
                    return new ProItemBinding(view);
                }
                throw new IllegalArgumentException(f0_2.b("The tag for item_font_remote is invalid. Received: ", obj));
            // item_frame builds CardImageBinding, and item_frame_category builds
            // RecyclerListBinding2. Category layouts and their items use different classes
            // throughout this switch.
            case 105:
                if ("layout/item_frame_0".equals(obj)) {
                    return new CardImageBinding(view);
                }
                throw new IllegalArgumentException(f0_2.b("The tag for item_frame is invalid. Received: ", obj));
            case 106:
                if ("layout/item_frame_category_0".equals(obj)) {
                    return new RecyclerListBinding2(view);
                }
                throw new IllegalArgumentException(f0_2.b("The tag for item_frame_category is invalid. Received: ", obj));
            case 107:
                if ("layout/item_gradient_color_0".equals(obj)) {
                    return new GradientPreviewBinding2(view);
                }
                throw new IllegalArgumentException(f0_2.b("The tag for item_gradient_color is invalid. Received: ", obj));
            // item_gradient_image builds StatusItemBindingImpl. Its neighbours for the colour and
            // none variants, 107 and 109, build other classes.
            case 108:
                if ("layout/item_gradient_image_0".equals(obj)) {
                    return new StatusItemBindingImpl(view);
                }
                throw new IllegalArgumentException(f0_2.b("The tag for item_gradient_image is invalid. Received: ", obj));
            case 109:
                if ("layout/item_gradient_none_0".equals(obj)) {
                    return new SingleFrameBinding(view);
                }
                throw new IllegalArgumentException(f0_2.b("The tag for item_gradient_none is invalid. Received: ", obj));
            case 110:
                if ("layout/item_group_layer_0".equals(obj)) {
                    return new TitleTextBinding(view);
                }
                throw new IllegalArgumentException(f0_2.b("The tag for item_group_layer is invalid. Received: ", obj));
            // The tag strings for 111 and 112 must match the layout names registered in the table
            // character for character, since equals is case-sensitive.
            case 111:
                if ("layout/item_alnoza_category_0".equals(obj)) {
                    return new CategoryListBinding(view);
                }
                throw new IllegalArgumentException(f0_2.b("The tag for item_alnoza_category is invalid. Received: ", obj));
            case 112:
                if ("layout/item_alnoza_image_0".equals(obj)) {
                    return new ImagePreviewBinding(view);
                }
                throw new IllegalArgumentException(f0_2.b("The tag for item_alnoza_image is invalid. Received: ", obj));
            case 113:
                if ("layout/item_layer_color_0".equals(obj)) {
                    return new CardViewBinding2(view);
                }
                throw new IllegalArgumentException(f0_2.b("The tag for item_layer_color is invalid. Received: ", obj));
            case 114:
                if ("layout/item_layer_image_0".equals(obj)) {
                    return new ImageCardItemBinding(view);
                }
                throw new IllegalArgumentException(f0_2.b("The tag for item_layer_image is invalid. Received: ", obj));
            case 115:
                if ("layout/item_quote_0".equals(obj)) {
                    return new LabelItemBinding(view);
                }
                throw new IllegalArgumentException(f0_2.b("The tag for item_quote is invalid. Received: ", obj));
            case 116:
                if ("layout/item_quote_category_0".equals(obj)) {
                    return new RecyclerListBinding(view);
                }
                throw new IllegalArgumentException(f0_2.b("The tag for item_quote_category is invalid. Received: ", obj));
            // item_shape_cutout at 117 builds FrameImageItemBinding. The activity at index 7 with
            // a similar name builds ShapeCutoutBinding2 instead.
            case 117:
                if ("layout/item_shape_cutout_0".equals(obj)) {
                    return new FrameImageItemBinding(view);
                }
                throw new IllegalArgumentException(f0_2.b("The tag for item_shape_cutout is invalid. Received: ", obj));
            // The sticker layouts take 118 to 121 and build ImageCardBinding, ItemViewBinding5,
            // StickerBinding and ListItemBinding, in that order.
            case 118:
                if ("layout/item_sticker_0".equals(obj)) {
                    return new ImageCardBinding(view);
                }
                throw new IllegalArgumentException(f0_2.b("The tag for item_sticker is invalid. Received: ", obj));
            case 119:
                if ("layout/item_sticker_category_0".equals(obj)) {
                    return new ItemViewBinding5(view);
                }
                throw new IllegalArgumentException(f0_2.b("The tag for item_sticker_category is invalid. Received: ", obj));
            case 120:
                if ("layout/item_sticker_layer_0".equals(obj)) {
                    return new StickerBinding(view);
                }
                throw new IllegalArgumentException(f0_2.b("The tag for item_sticker_layer is invalid. Received: ", obj));
            case 121:
                if ("layout/item_sticker_list_0".equals(obj)) {
                    return new ListItemBinding(view);
                }
                throw new IllegalArgumentException(f0_2.b("The tag for item_sticker_list is invalid. Received: ", obj));
            // 122 is the highest index in the table. A new layout would need a case after this one
            // and a matching put in the static block.
            case 122:
                if ("layout/item_text_template_0".equals(obj)) {
                    return new PaletteItemBinding(view);
                }
                throw new IllegalArgumentException(f0_2.b("The tag for item_text_template is invalid. Received: ", obj));
            // Any index without a case reaches this branch and gives null. For example, 123 to 150
            // would be routed here by the range test in getDataBinder if the table grew without a
            // case being added.
            default:
                return null;
        }
    }
}

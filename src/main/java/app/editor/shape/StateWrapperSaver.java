/*
 * Consumer with four modes. Modes 0 to 2 print a received Throwable. The default mode takes a
 * loaded StateWrapper and copies each file it references into app storage, rewriting the paths in
 * place. It handles, in order, the image background, bitmap stickers, text sticker fonts, the
 * frame and an image layer. A copy failure throws and leaves the later parts untouched. A font
 * that cannot be restored is skipped instead.
 */
package app.editor.shape;

import android.content.Context;

import app.background2.BackgroundFill;
import app.background2.BackgroundFrame;
import app.background2.BackgroundLayer;

import binding.AppContextHolder;

import app.brush2.BitmapSticker;
import app.brush2.StateTextSticker;

import storage.CacheDirs;

import catalog.OverlayRepository;

import com.albevio.piceditor.photoeffect.ui.editor.feature.text.fonts.TextFontsFragmentEditor;

import java.io.File;
import java.io.InputStream;
import java.util.Iterator;
import java.util.List;

import io.reactivex.rxjava3.core.Single;

import kotlin.jvm.internal.Intrinsics;

import app.model.AssetFontInfo;

import io.reactivex.rxjava3.functions.Consumer;

import app.editor.state.StateWrapper;


import support.FileUtils;

public final class StateWrapperSaver implements Consumer<Object> {
    /**
     * Shared instances, one per mode. Only stateImporter runs the copy logic; the other three
     * print stack traces.
     */
    public static final StateWrapperSaver errorPrinter = new StateWrapperSaver(0);
    public static final StateWrapperSaver errorPrinterAlt = new StateWrapperSaver(1);
    public static final StateWrapperSaver fontErrorPrinter = new StateWrapperSaver(2);
    public static final StateWrapperSaver stateImporter = new StateWrapperSaver(3);

    public final int mode;

    public StateWrapperSaver(int mode) {
        this.mode = mode;
    }

    @Override
    public final void accept(Object value) {
        // Mode 3, and any other value outside 0 to 2, reaches the default branch.
        switch (mode) {
            case 0:
                ((Throwable) value).printStackTrace();
                return;
            case 1:
                ((Throwable) value).printStackTrace();
                return;
            case 2:
                Throwable throwable = (Throwable) value;
                int flag = TextFontsFragmentEditor.initialFlag;
                throwable.printStackTrace();
                return;
            default:
                StateWrapper stateWrapper = (StateWrapper) value;
                Intrinsics.checkNotNullExpressionValue(stateWrapper, "stateWrapper");
                BackgroundFill background = stateWrapper.getStateBackground();
                // Only an ImageFill background has a file to copy. Any other kind becomes null and
                // is skipped.
                if (!(background instanceof BackgroundFill.ImageFill)) {
                    background = null;
                }
                BackgroundFill.ImageFill imageFill = (BackgroundFill.ImageFill) background;
                if (imageFill != null) {
                    Context context = AppContextHolder.context;
                    if (context == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("context");
                        throw null;
                    }
                    String imageFilePath = imageFill.getImageFilePath();
                    InputStream stream = FileUtils.openStream(context, imageFilePath);
                    if (stream != null) {
                        // The background always goes to the same cache file, so each import
                        // overwrites the previous copy. A null stream throws here, unlike the
                        // stickers, frame and layer below.
                        File file = CacheDirs.getFile(CacheDirs.getCacheDir(), "img_edit_bg");
                        if (FileUtils.copyStream(stream, file)) {
                            String absolutePath = file.getAbsolutePath();
                            Intrinsics.checkNotNullExpressionValue(absolutePath, "toFile.absolutePath");
                            imageFill.setImageFilePath(absolutePath);
                        } else {
                            throw new IllegalStateException("Failed when copy background");
                        }
                    } else {
                        throw new IllegalStateException("Failed when getStreamFromFile");
                    }
                }
                // Each bitmap sticker gets its own new sticker file. A sticker whose source cannot
                // be opened keeps its old path without any error.
                for (BitmapSticker sticker : stateWrapper.getImages()) {
                    Context context2 = AppContextHolder.context;
                    if (context2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("context");
                        throw null;
                    }
                    InputStream stream2 = FileUtils.openStream(context2, sticker.getPath());
                    if (stream2 != null) {
                        File newStickerFile = CacheDirs.newStickerFile();
                        if (FileUtils.copyStream(stream2, newStickerFile)) {
                            String absolutePath2 = newStickerFile.getAbsolutePath();
                            Intrinsics.checkNotNullExpressionValue(absolutePath2, "toFile.absolutePath");
                            sticker.setPath(absolutePath2);
                        } else {
                            throw new IllegalStateException("Failed when copy bitmap sticker");
                        }
                    }
                }
                // The asset font list is fetched once, blocking, and reused for every text
                // sticker.
                Iterable assetFontList = (List) OverlayRepository.INSTANCE.getOverlayGroups().blockingGet();
                for (StateTextSticker sticker2 : stateWrapper.getTexts()) {
                    try {
                        Context context3 = AppContextHolder.context;
                        if (context3 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("context");
                            throw null;
                        }
                        // The imported-fonts folder is created on demand before it is listed or
                        // written to.
                        File fontsDir = new File(context3.getFilesDir(), "FontsImported");
                        if (!fontsDir.exists()) {
                            fontsDir.mkdirs();
                        }
                        // Matching uses only the file name. For example, a sticker font path
                        // ending in Bold.ttf matches an asset whose URI also ends in Bold.ttf,
                        // whatever folders come before it.
                        String name = new File(sticker2.getFontPath()).getName();
                        Intrinsics.checkNotNullExpressionValue(assetFontList, "assetFontList");
                        Iterator iterator = assetFontList.iterator();
                        Object obj2 = null;
                        while (true) {
                            if (!iterator.hasNext()) {
                                break;
                            }
                            Object next = iterator.next();
                            if (Intrinsics.areEqual(new File(((AssetFontInfo) next).getAssetUri()).getName(), name)) {
                                obj2 = next;
                                break;
                            }
                        }
                        AssetFontInfo assetFontInfo = (AssetFontInfo) obj2;
                        // A null listing, such as from an unreadable folder, leaves file2 null, so
                        // no imported copy is found.
                        File[] listFiles = fontsDir.listFiles();
                        File file2 = null;
                        if (listFiles != null) {
                            int length = listFiles.length;
                            int i = 0;
                            while (true) {
                                if (i >= length) {
                                    break;
                                }
                                File file3 = listFiles[i];
                                if (Intrinsics.areEqual(file3.getName(), name)) {
                                    file2 = file3;
                                    break;
                                }
                                i++;
                            }
                        }
                        // Priority is a bundled asset font first, then a font already imported
                        // under the same name, and otherwise a fresh copy into FontsImported under
                        // that name.
                        if (assetFontInfo != null) {
                            sticker2.setFontPath(assetFontInfo.getAssetUri());
                        } else if (file2 != null) {
                            String absolutePath3 = file2.getAbsolutePath();
                            Intrinsics.checkNotNullExpressionValue(absolutePath3, "importedFont.absolutePath");
                            sticker2.setFontPath(absolutePath3);
                        } else {
                            Context context4 = AppContextHolder.context;
                            if (context4 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("context");
                                throw null;
                            }
                            InputStream stream3 = FileUtils.openStream(context4, sticker2.getFontPath());
                            if (stream3 != null) {
                                File file4 = new File(fontsDir, name);
                                if (FileUtils.copyStream(stream3, file4)) {
                                    String absolutePath4 = file4.getAbsolutePath();
                                    Intrinsics.checkNotNullExpressionValue(absolutePath4, "toFile.absolutePath");
                                    sticker2.setFontPath(absolutePath4);
                                } else {
                                    throw new IllegalStateException("Failed when copy fonts");
                                }
                            } else {
                                // An unopenable font source throws here, and the catch below keeps
                                // the sticker's old path.
                                throw new Exception();
                            }
                        }
                    } catch (Throwable unused) {
                        // A font that cannot be restored keeps its old path.
                    }
                    // After each text sticker, whether or not its font was restored, the overlay
                    // items are fetched with true and awaited, blocking this thread.
                    Single source = OverlayRepository.INSTANCE.getOverlayItems(true);
                    source.ignoreElement().blockingAwait();
                }
                BackgroundFrame frame = stateWrapper.getFrame();
                if (frame != null) {
                    Context context5 = AppContextHolder.context;
                    if (context5 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("context");
                        throw null;
                    }
                    InputStream stream4 = FileUtils.openStream(context5, frame.getFilePath());
                    if (stream4 != null) {
                        // The frame goes to the single frame cache file. A source that cannot be
                        // opened leaves the frame's path unchanged.
                        File frameFile = CacheDirs.getFrameFile();
                        if (FileUtils.copyStream(stream4, frameFile)) {
                            String absolutePath5 = frameFile.getAbsolutePath();
                            Intrinsics.checkNotNullExpressionValue(absolutePath5, "toFile.absolutePath");
                            frame.setFilePath(absolutePath5);
                        } else {
                            throw new IllegalStateException("Failed when copy frame");
                        }
                    }
                }
                BackgroundLayer layer = stateWrapper.getLayer();
                if (layer != null) {
                    BackgroundLayer.LayerContent layerType = layer.getLayerType();
                    // Only LayerImage content has a file. Other layer contents are skipped, and so
                    // is a missing layer.
                    if (!(layerType instanceof BackgroundLayer.LayerContent.LayerImage)) {
                        layerType = null;
                    }
                    BackgroundLayer.LayerContent.LayerImage layerImage = (BackgroundLayer.LayerContent.LayerImage) layerType;
                    if (layerImage != null) {
                        Context context6 = AppContextHolder.context;
                        if (context6 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("context");
                            throw null;
                        }
                        InputStream stream5 = FileUtils.openStream(context6, layerImage.getFilePath());
                        // A null stream returns quietly with the old path, while a failed copy
                        // throws.
                        if (stream5 != null) {
                            File layerFile = CacheDirs.getLayerFile();
                            if (FileUtils.copyStream(stream5, layerFile)) {
                                String absolutePath6 = layerFile.getAbsolutePath();
                                Intrinsics.checkNotNullExpressionValue(absolutePath6, "toFile.absolutePath");
                                layerImage.setFilePath(absolutePath6);
                                return;
                            }
                            throw new IllegalStateException("Failed when copy layer");
                        }
                        return;
                    }
                    return;
                }
                return;
        }
    }
}

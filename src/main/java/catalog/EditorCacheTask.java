/*
 * Runs one of three jobs chosen by an integer mode that is fixed at construction, and the three
 * shared instances ITEMS, SHAPES and CLEAR_CACHE carry modes 0, 1 and 2. Mode 0 builds one
 * export-size item per ResolutionPreset, mode 1 returns the shared shape buffer and fills it on
 * first use, and any other mode deletes the saved edit state and the editor's working folders. All
 * work runs synchronously on the thread that invokes call, and mode 1 can block there.
 */
package catalog;

import android.content.Context;

import app.editor.ResolutionPreset;
import app.scene.SafeFileWriter;
import app.storage.EditStateStore;
import binding.AppContextHolder;
import support.FileUtils;
import kotlin.jvm.internal.Intrinsics;
import ui.items.ExportSizeItem;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.concurrent.Callable;

public final class EditorCacheTask implements Callable {
   public static final EditorCacheTask ITEMS = new EditorCacheTask(0);
   public static final EditorCacheTask SHAPES = new EditorCacheTask(1);
   public static final EditorCacheTask CLEAR_CACHE = new EditorCacheTask(2);
   /**
    * Only 0 and 1 have their own branches; every other value, not just 2, falls through to
    * clearCache.
    */
   public final int mode;

   public EditorCacheTask(int mode) {
      this.mode = mode;
   }

   // Deletes the saved editing state and the editor's working folders; returns the result of the last deletion.
   private static Object clearCache() {
      EditStateStore store = EditStateStore.INSTANCE;
      SafeFileWriter writer = EditStateStore.INSTANCE.getFileStore();
      // The state file and its backup are each deleted only if they exist, so a missing file is
      // skipped rather than treated as an error.
      if (writer.baseFile.exists()) {
         FileUtils.deleteRecursively(writer.baseFile);
      }

      if (writer.getBackupFile().exists()) {
         FileUtils.deleteRecursively(writer.getBackupFile());
      }

      Context context = AppContextHolder.context;
      // AppContextHolder.context must be set before this runs; if it is null, the Kotlin intrinsic
      // throws an UninitializedPropertyAccessException and the trailing throw is never reached.
      if (context == null) {
         Intrinsics.throwUninitializedPropertyAccessException("context");
         throw null;
      } else {
         File editingDir = new File(context.getFilesDir(), "CurrentEditing");
         if (!editingDir.exists()) {
            editingDir.mkdirs();
         }

         FileUtils.deleteRecursively(editingDir);
         // The context is read again and null-checked before each folder, so every deletion
         // resolves its path against the current holder value.
         context = AppContextHolder.context;
         if (context == null) {
            Intrinsics.throwUninitializedPropertyAccessException("context");
            throw null;
         } else {
            FileUtils.deleteRecursively(new File(context.getFilesDir(), "temp_background_for_edit"));
            context = AppContextHolder.context;
            if (context == null) {
               Intrinsics.throwUninitializedPropertyAccessException("context");
               throw null;
            } else {
               return FileUtils.deleteRecursively(new File(context.getFilesDir(), "Draft Image"));
            }
         }
      }
   }

   @Override
   public Object call() {
      int mode = this.mode;
      // Mode 0 goes to loadItems and mode 1 to loadShapes; anything else, for example 2 or 7,
      // reaches clearCache.
      return mode != 0
            ? (mode != 1 ? clearCache() : loadShapes())
            : loadItems();
   }

   private static ArrayList loadItems() {
      ResolutionPreset[] presets = ResolutionPreset.values();
      // The capacity equals the preset count, and items are added in the order that values()
      // returns the presets.
      ArrayList items = new ArrayList<>(presets.length);

      for (ResolutionPreset preset : presets) {
         Intrinsics.checkNotNullParameter(preset, "item");
         items.add(new ExportSizeItem(preset));
      }

      return items;
   }

   private static ArrayList loadShapes() {
      // The static buffer itself is returned, not a copy. It is refilled only while empty, so a
      // source that yields an empty collection is queried again on every call.
      ArrayList shapes = FilterSourceHolder.filterBuffer;
      if (shapes.isEmpty()) {
         // blockingGet waits for the Single to emit, and an error from the source is rethrown out
         // of call.
         Object data = io.reactivex.rxjava3.core.Single.fromCallable(FilterSourceHolder.filterDataSource.getValue()).blockingGet();
         Intrinsics.checkNotNullExpressionValue(data, "shapeCutOutLocalDataRetr…r.getData().blockingGet()");
         shapes.addAll((Collection) data);
      }

      return shapes;
   }
}

/*
 * Holds three consumers, picked by $id, each with one captured argument. Id 0 stores a received
 * category list in CategoryRepository.categoryCache under the captured id. Id 1 ignores its input
 * and posts the localized unknown-error text to an editor view model's UI event. Any other id
 * copies the two colour lists from a palette result into the palette view model.
 */
package catalog;

import android.content.Context;

import app.base2.SingleEventLiveData;
import binding.AppContextHolder;
import checks.NonNullChecks;
import app.editor.observers2.EditorViewModel;
import app.functional.Consumer;
import bm.TextColorPaletteViewModel;
import timewarp.scan.video.timewarpscan.R;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

// $id selects which of the bundled callbacks runs
public final class ResultConsumer implements Consumer {
    /**
     * Holds the category id for $id 0, the EditorViewModel for $id 1, and the
     * TextColorPaletteViewModel otherwise.
     */
    public final Object argument;
    public final int $id;

    @Override
    public final void accept(Object obj) {
        switch ($id) {
            case 0:
                String categoryId = (String) this.argument;
                List categoryList = (List) obj;
                NonNullChecks.checkNotNullParameter(categoryId, "$categoryId");

                Map cache = CategoryRepository.categoryCache;
                NonNullChecks.checkNotNullExpressionValue(categoryList, "it");

                // put replaces any list cached earlier under the same category id.
                cache.put(categoryId, categoryList);
                return;

            case 1:
                EditorViewModel this_ = (EditorViewModel) this.argument;
                NonNullChecks.checkNotNullParameter(this_, "this$0");

                SingleEventLiveData<String> errorLiveData = this_.getUiEvent();
                // An empty argument array, so the string resource is formatted with no arguments.
                Object[] args = new Object[0];

                Context context = AppContextHolder.context;
                if (context != null) {
                    // The received value is never read, so every error produces the same message.
                    String errorText = context.getString(R.string.unknown_error_occurred, Arrays.copyOf(args, args.length));
                    NonNullChecks.checkNotNullExpressionValue(errorText, "EditorApp.context.getString(stringRes, *data)");
                    errorLiveData.setEventValue(errorText);
                    return;
                }

                NonNullChecks.throwUninitializedProperty("context");
                throw null;

            default:
                TextColorPaletteViewModel palette = (TextColorPaletteViewModel) this.argument;
                TextColorPaletteViewModel.Data colorLists = (TextColorPaletteViewModel.Data) obj;
                NonNullChecks.checkNotNullParameter(palette, "this$0");

                // The two LiveData values are set one after the other, so observers see two
                // separate updates: other colours first, then free style.
                palette.getOtherColors().setValue(colorLists.getOtherList());
                palette.getFreeStyleColors().setValue(colorLists.getFreeStyle());
        }
    }

    public ResultConsumer(Object obj, int i) {
        this.$id = i;
        this.argument = obj;
    }
}

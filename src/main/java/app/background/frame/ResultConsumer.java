/*
 * RxJava consumer with three branches selected by kind, each casting target to its own owner type.
 * Kind 0 hides lock icons on BackgroundFrameFragment's tab layout after an unlock. Kind 1 returns
 * a finished shape cutout file from ShapeCutoutActivity or shows its error. Any other kind marks
 * undo/redo as available on an AlnoZaViewModel. A target that does not match its kind fails with
 * ClassCastException.
 */
package app.background.frame;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import com.google.android.material.tabs.TabLayout;
import com.albevio.piceditor.photoeffect.ui.editor.feature.background.frame.BackgroundFrameFragment;
import com.albevio.piceditor.photoeffect.ui.editor.feature.bitmap.shape_cutout.ShapeCutoutActivity;

import app.editor.shape.ShapeCutoutResult;

import io.reactivex.rxjava3.functions.Consumer;

import app.editor.callbacks.AlnoZaViewModel;

import io.reactivex.rxjava3.disposables.Disposable;

import files.FileResult;

import toast.ToastUtil;

import checks.NonNullChecks;

import timewarp.scan.video.timewarpscan.R;

public final class ResultConsumer implements Consumer<Object> {
    public final int kind;
    /**
     * Held as Object because the three branches expect different owner types.
     */
    public final Object target;

    @Override
    public final void accept(Object o) {
        switch (kind) {
            case 0:
                BackgroundFrameFragment f = (BackgroundFrameFragment) this.target;
                Integer num = (Integer) o;
                int i = BackgroundFrameFragment.defaultPage;
                NonNullChecks.checkParameter(f, "this$0");
                // -1 means every tab, which is the value FrameUnlockTask returns after unlocking
                // all categories; a null position skips this branch and reaches the single-tab
                // path.
                if (num != null && num.intValue() == -1) {
                    int tabCount = ((TabLayout) f.findCachedViewById(R.id.tabLayout)).getTabCount();
                    // Each tab's lock image is looked up through its custom view, and tabs without
                    // a custom view or an imageLock view are skipped.
                    for (int index = 0; index < tabCount; index++) {
                        TabLayout.Tab tab = ((TabLayout) f.findCachedViewById(R.id.tabLayout)).getTabAt(index);
                        if (tab != null) {
                            View view = tab.getCustomView();
                            if (view != null) {
                                AppCompatImageView appCompatImageView = (AppCompatImageView) view.findViewById(R.id.imageLock);
                                if (appCompatImageView != null) {
                                    appCompatImageView.setVisibility(View.GONE);
                                }
                            }
                        }
                    }
                    break;
                } else {
                    TabLayout tabLayout = (TabLayout) f.findCachedViewById(R.id.tabLayout);
                    NonNullChecks.checkValue(num, "tabPosition");
                    // getTabAt returns null for a position outside the tab range, which the null
                    // check below turns into a no-op.
                    TabLayout.Tab tab = tabLayout.getTabAt(num.intValue());
                    if (tab != null) {
                        View view2 = tab.getCustomView();
                        if (view2 != null) {
                            AppCompatImageView appCompatImageView2 = (AppCompatImageView) view2.findViewById(R.id.imageLock);
                            if (appCompatImageView2 != null) {
                                appCompatImageView2.setVisibility(View.GONE);
                            }
                        }
                    }
                    break;
                }
            case 1:
                Activity this$0 = (ShapeCutoutActivity) this.target;
                FileResult fileResult = (FileResult) o;
                NonNullChecks.checkParameter(this$0, "this$0");
                if (fileResult instanceof FileResult.Success) {
                    NonNullChecks.checkValue(fileResult, "result");
                    FileResult.Success success = (FileResult.Success) fileResult;
                    // A result is delivered only while the activity is not already finishing, so
                    // an emission that arrives during finish is dropped.
                    if (!this$0.isFinishing()) {
                        Intent intent = new Intent();
                        String absolutePath = success.file.getAbsolutePath();
                        NonNullChecks.checkValue(absolutePath, "data.file.absolutePath");
                        intent.putExtra("extrasTransitionData", new ShapeCutoutResult.FinishedResult(absolutePath));
                        // -1 is Activity.RESULT_OK, and the path travels as a FinishedResult under
                        // the extrasTransitionData extra.
                        this$0.setResult(-1, intent);
                        this$0.finish();
                    }
                } else if (fileResult instanceof FileResult.Error) {
                    // A FileResult that is neither Success nor Error falls through with no action.
                    ToastUtil.show(this$0, ((FileResult.Error) fileResult).message);
                }
                break;
            default:
                AlnoZaViewModel viewModel = (AlnoZaViewModel) this.target;
                Disposable it = (Disposable) o;
                NonNullChecks.checkParameter(viewModel, "this$0");
                // The Disposable is not used; receiving one is the trigger that sets
                // undoRedoAvailable to TRUE.
                viewModel.getUndoRedoAvailable().setValue(Boolean.TRUE);
                break;
        }
    }

    public ResultConsumer(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }
}

/*
 * Routes values from several streams through one consumer, where kind picks the branch and owner
 * must match that branch. The four owners are a TestDeviceHelper updated from fetch responses, an
 * EditorActivity entering loading, an ImageProviderViewModel receiving a result, and an
 * EmojiViewModel receiving a file and bitmap. The owner is cast inside accept, so a mismatched
 * kind and owner fails with ClassCastException when the first value arrives, not at construction.
 */
package app.effects;

import android.graphics.Bitmap;

import app.base2.SingleEventLiveData;
import app.editor.observers3.ImageProviderViewModel;
import ui.editor.emoji.EmojiViewModel;
import app.feature.items.ImageFeatureItem;

import com.albevio.piceditor.photoeffect.ui.editor.EditorActivity;

import java.io.File;
import java.util.Iterator;

public final class EmojiLoadHandler implements io.reactivex.rxjava3.functions.Consumer<Object> {
    public final int kind;
    public final Object owner;

    /**
     * Kinds 0 to 2 choose fixed branches, and any other value, including a negative one, takes the
     * default branch.
     */
    public EmojiLoadHandler(Object obj, int kind) {
        this.kind = kind;
        this.owner = obj;
    }

    @Override
    public final void accept(Object obj) {
        switch (this.kind) {
            case 0: {
                TestDeviceHelper testDeviceHelper = (TestDeviceHelper) this.owner;
                cf.e_2 response = (cf.e_2) obj;
                // Once the device is marked as a test device, later responses change nothing.
                if (!testDeviceHelper.isTestDevice) {
                    if (testDeviceHelper.isFreshInstall) {
                        // The count rises only while the fresh-install flag holds. With fetchCount
                        // at 4, this call makes it 5, which clears the flag and stores false under
                        // fresh_install.
                        int fetchCount = testDeviceHelper.fetchCount + 1;
                        testDeviceHelper.fetchCount = fetchCount;
                        if (fetchCount >= 5) {
                            testDeviceHelper.isFreshInstall = false;
                            testDeviceHelper.preferences.setBoolean("fresh_install", false);
                        }
                    }
                    Iterator<bf.b_2> it = response.x().iterator();
                    boolean hasTestCampaign = false;
                    // The loop stops at the first campaign whose x() is true, and an empty
                    // campaign list leaves the device unmarked.
                    while (true) {
                        if (!it.hasNext()) {
                            break;
                        }
                        if (it.next().x()) {
                            hasTestCampaign = true;
                            break;
                        }
                    }
                    if (hasTestCampaign) {
                        // Both the in-memory flag and the test_device preference are set, so later
                        // calls on this helper take the early return above.
                        testDeviceHelper.isTestDevice = true;
                        testDeviceHelper.preferences.setBoolean("test_device", true);
                        b1.k_2.j("Setting this device as a test device");
                        return;
                    }
                    return;
                }
                return;
            }
            case 1: {
                EditorActivity editorActivity = (EditorActivity) this.owner;
                // The incoming value is not read; this branch only reacts to being called.
                no.b_2 disposable = (no.b_2) obj;
                EditorActivity.Companion intentFactory = EditorActivity.Companion;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(editorActivity, "this$0");
                editorActivity.setEditMode(false);
                editorActivity.getViewModel().setLoadingBackground(true);
                return;
            }
            case 2: {
                ImageProviderViewModel imageProviderViewModel = (ImageProviderViewModel) this.owner;
                ImageFeatureItem imageFeatureItem = (ImageFeatureItem) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(imageProviderViewModel, "this$0");
                SingleEventLiveData<ImageProviderViewModel.ProviderState> singleEventLiveData = imageProviderViewModel.providerState;
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(imageFeatureItem, "result");
                singleEventLiveData.postValue(new ImageProviderViewModel.ProviderState.ProviderSuccess(imageFeatureItem));
                return;
            }
            default: {
                EmojiViewModel emojiViewModel = (EmojiViewModel) this.owner;
                yp.g_2 pair = (yp.g_2) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(emojiViewModel, "this$0");
                // The pair's b slot must hold the File and its c slot the Bitmap. Only the file's
                // absolute path goes on, together with the bitmap, into the success state.
                File file = (File) pair.b;
                Bitmap bitmap = (Bitmap) pair.c;
                SingleEventLiveData<EmojiViewModel.EmojiLoadState> singleEventLiveData2 = emojiViewModel.getLoadState();
                String absolutePath = file.getAbsolutePath();
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(absolutePath, "file.absolutePath");
                singleEventLiveData2.m(new EmojiViewModel.EmojiLoadState.EmojiLoadStateSuccess(absolutePath, bitmap));
                return;
            }
        }
    }
}

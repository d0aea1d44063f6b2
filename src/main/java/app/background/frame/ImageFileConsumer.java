/*
 * Completes a frame download by turning the received image File into a DownloadState.Success event
 * on the view model's resultState, tagged with the frame id given at construction.
 */
package app.background.frame;

import java.io.File;

import app.base2.SingleEventLiveData;

import app.functional.Consumer;

import checks.NonNullChecks;

public final class ImageFileConsumer implements Consumer {
    public final BackgroundFrameViewModel viewModel;
    public final String frameId;

    public ImageFileConsumer(BackgroundFrameViewModel viewModel, String frameId) {
        this.viewModel = viewModel;
        this.frameId = frameId;
    }

    @Override
    public final void accept(Object obj) {
        BackgroundFrameViewModel backgroundFrameViewModel = this.viewModel;
        String id = frameId;
        File imageFilePath = (File) obj;
        NonNullChecks.checkParameter(backgroundFrameViewModel, "this$0");
        NonNullChecks.checkParameter(id, "$id");
        SingleEventLiveData<BackgroundFrameViewModel.DownloadState> singleEventLiveData = backgroundFrameViewModel.getResultState();
        String absolutePath = imageFilePath.getAbsolutePath();
        NonNullChecks.checkValue(absolutePath, "imageFilePath.absolutePath");
        // The event carries the absolute path, not the File; ViewObserver kind 0 builds a
        // BackgroundFrame from this id and path.
        singleEventLiveData.setEventValue(new BackgroundFrameViewModel.DownloadState.Success(id, absolutePath));
    }
}

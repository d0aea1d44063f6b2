/*
 * Handles a click for the item-detail or waterfall screen, chosen by kind. For kind 0, a video
 * item toggles playback: while the imageVideo view is visible, the player is restarted or rewound,
 * and otherwise it is paused. Any other item is offered to external apps through a VIEW chooser.
 * For any other kind, a progress dialog is shown on the waterfall fragment and its recorder is
 * stopped. That stops the encoder only if both its codec and its muxer exist.
 */
package detail;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import app.dialog2.BaseFragment;
import app.dialog2.ProgressDialog;
import encoding.VideoEncoder;
import app.media.MediaItem;
import app.media.MediaType;
import camera.WaterfallCameraHelper;
import checks.NonNullChecks;

import timewarp.scan.video.timewarpscan.R;
import timewarp.scan.video.timewarpscan.ui.feature.folder.detail.ItemDetailFragment;
import timewarp.scan.video.timewarpscan.ui.feature.scan.waterfall.WaterfallFragment;

public final class PlaybackClickListener implements  View.OnClickListener {
    public final int kind;

    public final BaseFragment host;

    public PlaybackClickListener(BaseFragment host, int kind) {
        this.kind = kind;
        this.host = host;
    }



    @Override
    public final void onClick(View view) {
       switch (this.kind){
            case 0:
                ItemDetailFragment detailFragment = (ItemDetailFragment) this.host;
                int requestCode = ItemDetailFragment.DEFAULT_REQUEST_CODE;
                NonNullChecks.checkParameter(detailFragment, "this$0");
                MediaItem itemDetail = detailFragment.getItemViewModel().getTransitionData();
                MediaType mediaType = itemDetail != null ? itemDetail.getType() : null;
                boolean isImageVisible = false;
                // Maps a video to 1 and anything else, including a missing item, to -1. A missing
                // item therefore falls into the open-externally branch, which then finds no item
                // and does nothing.
                switch (mediaType == MediaType.VIDEO ? 1 : -1) {
                    case 1:
                        AppCompatImageView appCompatImageView = (AppCompatImageView) detailFragment.findCachedView(R.id.imageVideo);
                        NonNullChecks.checkExpression(appCompatImageView, "imageVideo");
                        // Visibility 0 is View.VISIBLE; a visible imageVideo is read as playback
                        // not running, so the click starts it.
                        if (appCompatImageView.getVisibility() == 0) {
                            isImageVisible = true;
                        }
                        if (isImageVisible) {
                            Log.e("State", "current: " + detailFragment.getPlayerController().getPlayer().getPlaybackState());
                            // Any playback state other than 4 restarts the player; in state 4 it
                            // is only sought back to the start.
                            if (detailFragment.getPlayerController().getPlayer().getPlaybackState() != 4) {
                                detailFragment.getPlayerController().restart(false, false);
                                return;
                            }
                            detailFragment.getPlayerController().seekTo(0);
                            return;
                        }
                        detailFragment.getPlayerController().pause();
                        return;
                    default:
                        MediaItem currentItem = detailFragment.getItemViewModel().getTransitionData();
                        if (currentItem != null) {
                            String text = currentItem.getUriString();
                            if (text != null) {
                                Uri parse = Uri.parse(text);
                                NonNullChecks.checkExpression(parse, "parse(this)");
                                Context requireContext = detailFragment.requireContext();
                                NonNullChecks.checkExpression(requireContext, "requireContext()");
                                try {
                                    Intent intent = new Intent("android.intent.action.VIEW");
                                    intent.setDataAndType(parse, "*/*");
                                    // 268435456 is Intent.FLAG_ACTIVITY_NEW_TASK.
                                    intent.addFlags(268435456);
                                    requireContext.startActivity(Intent.createChooser(intent, "Open use with: "));
                                } catch (Exception exception) {
                                    // Failures such as no app handling the intent are printed and
                                    // ignored rather than crashing the click.
                                    exception.printStackTrace();
                                }
                            }
                        }
                        // Every path in the kind 0 branch returns, which is why no break precedes
                        // the outer default.
                        return;

                }
           default:
               WaterfallFragment waterfallFragment = (WaterfallFragment) this.host;
               int INITIAL_STATE = WaterfallFragment.INITIAL_STATE;
               NonNullChecks.checkParameter(waterfallFragment, "this$0");
               ProgressDialog loadingHelper = waterfallFragment.loadingHelper;
               if (loadingHelper == null) {
                   loadingHelper = new ProgressDialog();
               }
               // Storing the dialog back on the fragment means later clicks reuse one instance
               // instead of creating new ones.
               waterfallFragment.loadingHelper = loadingHelper;
               loadingHelper.showOn(waterfallFragment);

               WaterfallCameraHelper recorder = waterfallFragment.recorder;
               if (recorder != null) {
                   // Recording is flagged off even when the encoder never started.
                   recorder.recording = false;
                   VideoEncoder encoder = recorder.getEncoder();
                   if (encoder.codec == null || encoder.muxer == null) {
                       Log.d(encoder.tag, "Failed to stop encoding since it never started");
                   } else {
                       Log.d(encoder.tag, "Stopping encoding");
                       // stopRequested is set before finish.
                       encoder.stopRequested = true;
                       encoder.finish();
                   }
               }
               break;
       }
    }


}

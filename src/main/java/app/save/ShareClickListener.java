/*
 * Shares the save screen's current media Uri through the system chooser as a SEND intent with a
 * wildcard type. It does nothing until a Uri has been stored on the view model.
 */
package app.save;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import timewarp.scan.video.timewarpscan.R;
import timewarp.scan.video.timewarpscan.ui.feature.save.SaveFragment;

public final class ShareClickListener implements View.OnClickListener {
  public final SaveFragment fragment;

  @Override public final void onClick(View v) {
    SaveFragment fragment = this.fragment;
    Uri uri = fragment.getViewModel().mediaUri;
    if (uri != null) {
      Context context = fragment.requireContext();
      try {
        Intent intent = new Intent("android.intent.action.SEND");
        intent.setType("*/*");
        intent.addFlags(268435456);
        intent.putExtra("android.intent.extra.STREAM", uri);
        context.startActivity(Intent.createChooser(intent, "Share use with: "));
      } catch (Exception e) {
        String string = context.getString(R.string.error_share);
        Toast.makeText(context, string, 0).show();
      }
    }
  }

  public ShareClickListener(SaveFragment fragment) {
    this.fragment = fragment;
  }
}

/*
 * Fills a capture-config builder from a use-case config. It starts from the use case's default
 * capture config when one exists. Explicit options for template type and session capture callback
 * then override those defaults, and request options built from the config are added last.
 * ImageCaptureOptionsApplier calls this method first and then adds its own options.
 */
package app.camera2;

import android.hardware.camera2.CameraCaptureSession;
import android.util.ArrayMap;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.camera.core.impl.d_2;
import androidx.camera.core.impl.f_2;
import androidx.camera.core.impl.i_2;
import androidx.camera.core.impl.m_2;
import androidx.camera.core.impl.n_2;
import androidx.camera.core.impl.s_2;

import cameracore.CaptureEventCallback;
import cameracore.KeyValueBundle;
import cameracore.KeyValueBundles;
import cameracore.UseCaseConfigs;
import interop.RequestOptionSet;
import options.Camera2Options;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Objects;

/**
 * UseCase の設定から既定の撮影オプションを CaptureConfig のビルダーへ展開する。
 */
@RequiresApi(21)
public class CaptureOptionsApplier implements d_2.b_2 {

    public static final CaptureOptionsApplier INSTANCE = new CaptureOptionsApplier();

    @Override
    public void a(@NonNull s_2<?> config, @NonNull d_2.a_2 builder) {
        i_2 useCaseConfig = (i_2) config;
        Objects.requireNonNull(useCaseConfig);
        d_2 captureConfig = UseCaseConfigs.getDefaultCaptureConfig(useCaseConfig);
        f_2 implOptions = n_2.z;
        // -1 is the template fallback when there is no default capture config. Otherwise it is
        // replaced by that config's c field.
        int templateType = -1;

        // 既定の空の CaptureConfig を組み立てる (結果は使われない)。
        HashSet set = new HashSet<>();
        m_2 emptyOptions = m_2.B();
        ArrayList<CaptureEventCallback> callbacks = new ArrayList<>();
        KeyValueBundle tags = KeyValueBundles.create();
        ArrayList surfaces = new ArrayList<>(set);
        n_2 options = n_2.A(emptyOptions);
        ArrayMap<String, Object> map = new ArrayMap<>();
        for (String key : tags.keys()) {
            map.put(key, tags.get(key));
        }
        KeyValueBundle tagsCopy = new KeyValueBundle(map);
        new d_2(surfaces, options, -1, callbacks, false, tagsCopy, null);

        // Without a default capture config, nothing is passed to builder.a, implOptions stays
        // n_2.z and templateType stays -1.
        if (captureConfig != null) {
            templateType = captureConfig.c;
            builder.a(captureConfig.d);
            implOptions = captureConfig.b;
        }
        builder.i(implOptions);

        Integer defaultTemplateType = templateType;
        // The config's TEMPLATE_TYPE_OPTION wins, and the default only serves as the fallback.
        // Example: a default config with template 2 and no option set gives builder.c = 2.
        builder.c = (Integer) useCaseConfig.e(Camera2Options.TEMPLATE_TYPE_OPTION, defaultTemplateType);

        NoOpCaptureCallback defaultCallback = new NoOpCaptureCallback();
        // Without a SESSION_CAPTURE_CALLBACK_OPTION, a NoOpCaptureCallback is used, so the builder
        // receives a wrapped callback in every case.
        CameraCaptureSession.CaptureCallback callback = (CameraCaptureSession.CaptureCallback) useCaseConfig.e(
            Camera2Options.SESSION_CAPTURE_CALLBACK_OPTION, defaultCallback);
        builder.b(new CaptureCallbackAdapter(callback));

        // Added after the default options and the callback, as the final step for this config.
        builder.d(RequestOptionSet.Builder.from(config).build());
    }
}

/*
 * Chains a ProgressFilter and a PulseFilterBase in one filter group and sets their starting values
 * when initialised. Afterwards, progress controls only the pulse intensity, and the pulse rate is
 * fixed at 25.
 */
package app.shader;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilterGroup;
import wp.ProgressFilter;
import wp.ProgressTask;
import wp.PulseFilterBase;

/**
 * FilterGroupBase composing ProgressFilter and PulseFilterBase.
 */
public final class CompositeFilterGroup extends GPUImageFilterGroup implements Effect {
    public ProgressFilter progressFilter;
    public PulseFilterBase pulseFilter;

    public CompositeFilterGroup() {
        super(null);
        progressFilter = new ProgressFilter();
        addFilter(progressFilter);

        pulseFilter = new PulseFilterBase();
        addFilter(pulseFilter);

        getMergedFilters().add(progressFilter);
    }

    @Override
    public final void onProgress(float f) {
        pulseFilter.setRate(25.0f);
        // Progress 100 gives intensity 0.6 and progress 50 gives 0.3.
        pulseFilter.setIntensity(f * 0.6f / 100.0f);
    }

    @Override
    public final void onInitialized() {
        progressFilter.progress = 0.5f;
        progressFilter.runOnDraw(new ProgressTask(progressFilter));
        pulseFilter.setIntensity(0.2f);
        pulseFilter.setRate(10f);
    }
}

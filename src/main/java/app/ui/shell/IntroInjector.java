/*
 * Injection entry point that fills an IntroActivity's dependencies from the component.
 */
package app.ui.shell;

import timewarp.scan.video.timewarpscan.ui.feature.intro.IntroActivity;

public interface IntroInjector {
    void inject(IntroActivity activity);
}

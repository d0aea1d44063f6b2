/*
 * One RxJava consumer class serves three view models, and kind chooses which one. Kind 0 treats
 * the value as a Throwable, prints its stack trace and sets DecorationViewModel's network state to
 * ERROR. Kind 1 stores the value, cast to a List, as GradientsViewModel's gradient state. Any
 * other kind ignores the value and sets TemplateStyleViewModel's loading flag to TRUE.
 */
package app.decoration;

import ji.common.ui.StateNetworkView;

import io.reactivex.rxjava3.functions.Consumer;

import app.gradients.GradientsViewModel;

import java.util.List;

import app.editor.template.TemplateStyleViewModel;

import app.base2.BaseViewModel;

public final class StateConsumer implements Consumer {

    /**
     * Kind must match the concrete type of target, or the cast in accept throws
     * ClassCastException.
     */
    public final int kind;

    public final BaseViewModel target;

    public StateConsumer(BaseViewModel target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void accept(Object result) {
        switch (kind) {
            case 0:
                DecorationViewModel decorationModel = (DecorationViewModel) target;
                Throwable e = (Throwable) result;
                e.printStackTrace();
                decorationModel.getNetworkState().setValue(StateNetworkView.State.ERROR);
                break;
            case 1:
                GradientsViewModel gradientsModel = (GradientsViewModel) target;
                gradientsModel.getGradientsState().setValue((List) result);
                break;
            default:
                TemplateStyleViewModel templateModel = (TemplateStyleViewModel) target;
                templateModel.getLoading().setValue(Boolean.TRUE);
                break;
        }
    }
}

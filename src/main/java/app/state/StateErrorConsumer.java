/*
 * Handles one of two outcomes selected by kind: with 0 the value is a Throwable from
 * ElriTecViewModel work, which is printed and replaced by an Empty result event; with any other
 * value it is a list stored as TemplateStyleViewModel packs.
 */
package app.state;

import app.base2.BaseViewModel;

import app.editor.template.TemplateStyleViewModel;

import app.functional.Consumer;

import elritec.BitmapResult;

import java.util.List;

import checks.NonNullChecks;

import elritec.ElriTecViewModel;

public final class StateErrorConsumer implements Consumer {
    public final int kind;
    public final BaseViewModel owner;
    public StateErrorConsumer(BaseViewModel owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public void accept(Object o) {
        if(kind == 0) {
            ElriTecViewModel presenterState = (ElriTecViewModel) this.owner;
            // These casts rely on kind: kind 0 needs an ElriTecViewModel owner and a Throwable,
            // any other kind a TemplateStyleViewModel owner and a List.
            Throwable th = (Throwable) o;
            NonNullChecks.checkNotNullParameter(presenterState, "this$0");
            th.printStackTrace();
            presenterState.getResults().setEventValue(BitmapResult.Empty.INSTANCE);
            return;
        }
        TemplateStyleViewModel viewModel = (TemplateStyleViewModel) this.owner;
        List data = (List) o;
        NonNullChecks.checkNotNullParameter(viewModel, "this$0");
        viewModel.getPacks().setValue(data);
    }

}

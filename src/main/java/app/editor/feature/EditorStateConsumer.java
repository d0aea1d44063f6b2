/*
 * Forwards each emitted FeatureData to the router's publishFeatureData after checking that the
 * router and the value are non-null. TaggedCallbacks kind 0 accept does the same without those
 * checks and through the Rx Consumer interface.
 */
package app.editor.feature;

import app.editor.observers3.FeatureData;
import app.functional.Consumer;

import checks.NonNullChecks;

public final class EditorStateConsumer implements Consumer {
    public final EditorFeatureRouter editor;

    @Override
    public final void accept(Object obj) {
        EditorFeatureRouter editorFeatureRouter = this.editor;
        FeatureData featureData = (FeatureData) obj;
        NonNullChecks.checkParameter(editorFeatureRouter, "this$0");
        NonNullChecks.checkExpression(featureData, "it");
        editorFeatureRouter.publishFeatureData(featureData);
    }

    public EditorStateConsumer(EditorFeatureRouter editor) {
        this.editor = editor;
    }
}

/*
 * Produces a ComponentValue whose name is fixed at construction and whose value is computed on
 * each create call, by fetching the Context from the container and passing it to the extractor.
 */
package app.component;

import registry.ComponentContainer;
import registry.ComponentFactory;
import registry.ComponentRuntime;

import android.content.Context;

public final class ContextComponentFactory implements ComponentFactory {
    public final String name;
    public final ComponentFactories.Extractor extractor;

    public ContextComponentFactory(String str, ComponentFactories.Extractor extractor) {
        this.name = str;
        this.extractor = extractor;
    }

    @Override
    public final Object create(ComponentContainer componentContainer) {
        ComponentFactories.Extractor extractor = this.extractor;
        return new ComponentValue(this.name, extractor.extract((Context) ((ComponentRuntime) componentContainer).get(Context.class)));
    }
}

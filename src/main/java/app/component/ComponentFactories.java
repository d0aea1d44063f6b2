/*
 * Builds registry entries of type 1 that produce ComponentDescriptor values. createStaticComponent
 * wraps a fixed name/value pair in a ComponentInitializer. createContextComponent declares a
 * Context dependency and leaves the value to a ContextComponentFactory, which derives it from the
 * Context through the given Extractor when the component is created.
 */
package app.component;

import registry.ComponentBuilder;
import registry.ComponentInitializer;
import registry.Dependency;

import android.content.Context;

public final class ComponentFactories {

    public interface Extractor<T> {
        String extract(T t);
    }

    public static ComponentBuilder<?> createStaticComponent(String name, String value) {
        ComponentValue componentValue = new ComponentValue(name, value);
        ComponentBuilder.Builder builder = ComponentBuilder.builder(ComponentDescriptor.class);
        builder.type = 1;
        builder.factory = new ComponentInitializer(componentValue);
        return builder.build();
    }

    public static ComponentBuilder<?> createContextComponent(String name, Extractor<Context> extractor) {
        ComponentBuilder.Builder builder = ComponentBuilder.builder(ComponentDescriptor.class);
        builder.type = 1;
        builder.addDependency(new Dependency(Context.class, 1, 0));
        builder.factory = new ContextComponentFactory(name, extractor);
        return builder.build();
    }
}

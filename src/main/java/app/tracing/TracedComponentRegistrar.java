/*
 * Rebuilds a registrar's component list so that each named component is created through a
 * TracedComponent wrapper. Unnamed components pass through unchanged. Order is kept and every
 * other attribute is copied, so only the factory differs.
 */
package app.tracing;

import com.google.firebase.components.ComponentRegistrar;

import java.util.ArrayList;
import java.util.List;

import com.google.firebase.components.Component;
import com.google.firebase.components.ComponentRegistrarProcessor;

public final class TracedComponentRegistrar implements ComponentRegistrarProcessor {
    @Override
    public final List<Component<?>> processRegistrar(ComponentRegistrar registrar) {
        List<Component<?>> components = new ArrayList<>();
        for (Component<?> component : registrar.getComponents()) {
            String name = component.name;
            if (name != null) {
                // The wrapper must hold the original component; the copy built below has the
                // wrapper as its factory, so passing the copy would make creation recurse.
                TracedComponent factory = new TracedComponent(name, component);
                component = new Component<>(
                    /* name= */ name,
                    /* providedInterfaces= */ component.providedInterfaces,
                    /* dependencies= */ component.dependencies,
                    /* instantiation= */ component.instantiation,
                    /* type= */ component.type,
                    /* factory= */ factory,
                    /* publishedEvents= */ component.publishedEvents
                );
            }
            // Adds either the rebuilt copy or the untouched original, so the output has exactly as
            // many entries as the registrar returned.
            components.add(component);
        }
        return components;
    }
}

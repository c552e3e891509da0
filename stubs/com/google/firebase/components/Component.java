// Stand-in for firebase-components' Component (app/tracing): a named recipe for one
// component, with the fields the app reads.
package com.google.firebase.components;

import java.util.Set;

public final class Component<T> {
    public final String name;
    public final Set<Class<? super T>> providedInterfaces;
    public final Set<Object> dependencies;
    public final int instantiation;
    public final int type;
    public final ComponentFactory factory;
    public final Set<Class<?>> publishedEvents;

    /**
     * Firebase's own Component is made by Component.builder() and read by getters, not public
     * fields.
     */
    public Component(String name, Set<Class<? super T>> providedInterfaces, Set<Object> dependencies,
            int instantiation, int type, ComponentFactory factory, Set<Class<?>> publishedEvents) {
        this.name = name;
        this.providedInterfaces = providedInterfaces;
        this.dependencies = dependencies;
        this.instantiation = instantiation;
        this.type = type;
        this.factory = factory;
        this.publishedEvents = publishedEvents;
    }
}

/*
 * Wraps a Firebase component factory so that each creation is bracketed by an Android trace
 * section named after the component.
 */
package app.tracing;

import android.os.Trace;

import com.google.firebase.components.Component;
import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;

// Creates the wrapped component inside a named trace section.
public final class TracedComponent implements ComponentFactory {
    public final String traceName;
    public final Component delegate;

    public TracedComponent(String traceName, Component delegate) {
        this.traceName = traceName;
        this.delegate = delegate;
    }

    @Override
    public final Object create(ComponentContainer container) {
        String name = traceName;
        Component delegate = this.delegate;
        try {
            // The section name is the component's name, and the registrar wraps only components
            // whose name is non-null.
            Trace.beginSection(name);
            return delegate.factory.create(container);
        } finally {
            // Placed in finally so that a throwing factory still closes the section it opened on
            // this thread.
            Trace.endSection();
        }
    }
}

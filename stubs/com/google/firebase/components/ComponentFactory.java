// Stand-in for firebase-components' ComponentFactory (app/tracing).
package com.google.firebase.components;

public interface ComponentFactory {
    Object create(ComponentContainer container);
}

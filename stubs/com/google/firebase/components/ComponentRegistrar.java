// Stand-in for firebase-components' ComponentRegistrar (app/tracing), typed with the Component stand-in.
package com.google.firebase.components;

import java.util.List;

public interface ComponentRegistrar {
    List<Component<?>> getComponents();
}

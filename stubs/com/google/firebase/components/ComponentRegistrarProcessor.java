// Stand-in for firebase-components' ComponentRegistrarProcessor (app/tracing).
package com.google.firebase.components;

import java.util.List;

public interface ComponentRegistrarProcessor {
    List<Component<?>> processRegistrar(ComponentRegistrar registrar);
}

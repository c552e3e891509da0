// Stand-in for firebase-components' ComponentRegistrar (app/tracing), typed with the t8 Component stand-in.
package com.google.firebase.components;

import java.util.List;
import t8.Component;

public interface ComponentRegistrar {
    List<Component<?>> getComponents();
}

// Stand-in for firebase-components' ComponentRegistrarProcessor under its obfuscated name (app/tracing).
package t8;

import com.google.firebase.components.ComponentRegistrar;
import java.util.List;

public interface ComponentRegistrarProcessor {
    List<Component<?>> processRegistrar(ComponentRegistrar registrar);
}

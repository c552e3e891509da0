// Stand-in for firebase-components' ComponentFactory under its obfuscated name (app/tracing).
package t8;

public interface ComponentFactory {
    Object create(ComponentContainer container);
}

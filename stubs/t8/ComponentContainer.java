// Stand-in for firebase-components' ComponentContainer under its obfuscated name (app/tracing).
package t8;

public interface ComponentContainer {}

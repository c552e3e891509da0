// Stand-in for Flutter's MessageCodec under its obfuscated name (app/sync): no Flutter engine runs here.
package jd;

public interface Client {}

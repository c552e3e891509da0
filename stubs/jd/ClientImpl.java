// Stand-in for the generated message codec of the app/sync channels (Flutter, not served here).
package jd;

public class ClientImpl implements Client {}

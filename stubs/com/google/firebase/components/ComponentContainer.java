// Stand-in for firebase-components' ComponentContainer (app/tracing).
package com.google.firebase.components;

public interface ComponentContainer {}

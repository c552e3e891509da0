// Stand-in for Flutter's FlutterJNI (not served here): no Flutter engine runs, so a decoded image header goes nowhere.
package io.flutter.embedding.engine;

import android.graphics.ImageDecoder;

public class FlutterJNI {
    public static void a(long nativeHandle, ImageDecoder decoder, ImageDecoder.ImageInfo info, ImageDecoder.Source source) {}
}

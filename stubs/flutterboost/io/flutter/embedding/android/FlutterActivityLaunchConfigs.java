// Stand-in for the Flutter embedding (io.flutter.embedding.android.FlutterActivityLaunchConfigs).
package io.flutter.embedding.android;

public class FlutterActivityLaunchConfigs {
    public enum BackgroundMode {
        opaque, transparent
    }
}

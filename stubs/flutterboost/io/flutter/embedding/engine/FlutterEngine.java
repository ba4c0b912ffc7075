// Stand-in for the Flutter embedding (io.flutter.embedding.engine.FlutterEngine): the Flutter
// engine is a host program and is not rebuilt; this names the engine handed to setup callbacks.
package io.flutter.embedding.engine;

public class FlutterEngine {
}

// Stand-in for FlutterBoost 3.x: the view a Flutter page container shows in place of the Flutter UI
// (the engine is not rebuilt): the page's route name.
package com.idlefish.flutterboost.containers;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

final class FlutterPagePlaceholder {
    private FlutterPagePlaceholder() {
    }

    static View create(Context context, String url) {
        TextView view = new TextView(context);
        view.setGravity(Gravity.CENTER);
        view.setText(url == null ? "" : url);
        return view;
    }
}

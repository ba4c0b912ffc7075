// Stand-in for DoKit (DoraemonKit, com.didichuxing.doraemonkit.kit.AbstractKit): one entry of the
// debug panel, added by the app as a custom kit.
package com.didichuxing.doraemonkit.kit;

import android.app.Activity;
import android.content.Context;

public abstract class AbstractKit {
    /** Opens the entry; true when it handled the click. */
    public abstract boolean onClickWithReturn(Activity activity);

    /** Called once when the panel is set up. */
    public abstract void onAppInit(Context context);

    public abstract int getCategory();

    public abstract int getIcon();

    public abstract int getName();
}

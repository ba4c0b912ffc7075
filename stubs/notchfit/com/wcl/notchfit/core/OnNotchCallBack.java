// Stand-in for NotchFit (com.wcl.notchfit): called once the cut-out is known.
package com.wcl.notchfit.core;

import com.wcl.notchfit.args.NotchProperty;

public interface OnNotchCallBack {
    void onNotchReady(NotchProperty notchProperty);
}

package com.belderen.teacher.view.progress;

import com.belderen.teacher.base.BaseDialogFragment;

/**
 * Dialog fragment base; it reaches its host only through getHostActivity(), which is null once the
 * fragment is detached.
 */
public class LeakDialogFragment extends BaseDialogFragment {
}

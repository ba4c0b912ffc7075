// Stand-in for YCUpdateLib (com.ycbjie.ycupdatelib.UpdateFragment): the update dialog. It shows the
// description, and "Update" hands the APK address to the system (a browser or download app);
// a forced update can't be dismissed.
package com.ycbjie.ycupdatelib;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

public class UpdateFragment extends DialogFragment {
    private static final String TAG = "UpdateFragment";
    private static final String ARG_FORCE = "isForceUpdate";
    private static final String ARG_URL = "apkUrl";
    private static final String ARG_NAME = "apkName";
    private static final String ARG_DESC = "desc";
    private static final String ARG_PACKAGE = "packageName";
    private static final String ARG_MD5 = "apkMd5";

    /**
     * apkName, packageName and apkMd5 are stored but never read in this stub, unlike the library,
     * which downloads the APK itself and checks it against apkMd5.
     */
    public static void showFragment(FragmentActivity activity, boolean isForceUpdate, String apkUrl,
                                    String apkName, String desc, String packageName, String apkMd5) {
        UpdateFragment fragment = new UpdateFragment();
        Bundle args = new Bundle();
        args.putBoolean(ARG_FORCE, isForceUpdate);
        args.putString(ARG_URL, apkUrl);
        args.putString(ARG_NAME, apkName);
        args.putString(ARG_DESC, desc);
        args.putString(ARG_PACKAGE, packageName);
        args.putString(ARG_MD5, apkMd5);
        fragment.setArguments(args);
        fragment.setCancelable(!isForceUpdate);
        fragment.show(activity.getSupportFragmentManager(), TAG);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        final Bundle args = requireArguments();
        final boolean force = args.getBoolean(ARG_FORCE);
        AlertDialog.Builder builder = new AlertDialog.Builder(requireContext())
                .setMessage(args.getString(ARG_DESC))
                .setPositiveButton("Update", null);
        if (!force) {
            builder.setNegativeButton("Cancel", null);
        }
        final AlertDialog dialog = builder.create();
        dialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface d) {
                dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(v -> {
                    openDownload(args.getString(ARG_URL));
                    if (!force) {
                        dismiss();
                    }
                });
            }
        });
        return dialog;
    }

    private void openDownload(String url) {
        if (url == null || url.isEmpty()) {
            return;
        }
        try {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        } catch (ActivityNotFoundException ignored) {
            // no app on the device can open the address
        }
    }
}

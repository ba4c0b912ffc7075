/*
 * Shows a MaterialDialog with a three-column grid of share choices and sends each tap either to
 * the Umeng share SDK or to an OnShareOptionListener. The texts and link travel in the fragment
 * arguments. The entity lists and share listener are plain fields set through setters, which must
 * be called before onCreateDialog reads them. By default the grid shows QQ and WeChat, then any
 * extra entities. Positions 0 and 1 share straight to those platforms with the app logo, and later
 * positions go to the listener. Calling setShareEntities replaces the defaults and turns SDK
 * sharing off, so every tap then goes to the listener.
 */
package com.belderen.teacher.component.ui;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.afollestad.materialdialogs.MaterialDialog;
import com.belderen.teacher.R;
import com.belderen.teacher.exercisebank.entity.ShareEntity;
import com.belderen.teacher.exercisebank.ui.adapter.CustomShareAdapter;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;

import java.util.ArrayList;

/**
 * 自定义分享
 */
public class ShareDialogFragment extends DialogFragment implements CustomShareAdapter.OnItemClickListener2 {

  private static final String ARG_DIALOG_TITLE = "dialog_title";
  private static final String ARG_SHARE_TITLE = "share_title";
  private static final String ARG_SHARE_CONTENT = "share_content";
  private static final String ARG_SHARE_URL = "share_url";

  /**
   * Parallel arrays read by index when the defaults are built, so they must keep the same length
   * and order; onItemClick assumes QQ at 0 and WeChat at 1.
   */
  public static final int[] SHARE_ICONS = {R.drawable.ic_share_qq, R.drawable.ic_share_wechat};
  public static final String[] SHARE_LABELS = {"QQ好友", "微信好友"};

  private Unbinder unbinder;

  @BindView(R.id.recycler_view)
  RecyclerView recyclerView;

  private String dialogTitle;
  private String shareTitle;
  private String shareContent;
  private String shareUrl;

  private CustomShareAdapter shareAdapter;
  private ArrayList<ShareEntity> shareEntities;
  private ArrayList<ShareEntity> extraEntities;
  private UMShareListener shareListener;

  /**
   * True until setShareEntities is called; onItemClick uses it to choose between SDK sharing and
   * listener callbacks.
   */
  private boolean useSdkShare = true;

  /**
   * 分享事件回调
   */
  public interface OnShareOptionListener {
    /**
     * 选择分享项
     *
     * @param position 选择项的position
     */
    void onShareOptionSelected(int position);
  }

  /**
   * 获取选项点击回调
   *
   * @return 选项点击回调事件
   */
  private OnShareOptionListener getOptionListener() {
    // A target fragment is cast without a check, so it must implement OnShareOptionListener or a
    // ClassCastException follows. The host activity is used only when it implements it; otherwise null is
    // returned.
    Fragment target = getTargetFragment();
    if (target != null) {
      return (OnShareOptionListener) target;
    }
    if (getActivity() instanceof OnShareOptionListener) {
      return (OnShareOptionListener) getActivity();
    }
    return null;
  }

  /**
   * 实例化
   *
   * @param dialogTitle  对话框标题
   * @param shareTitle   分享内容标题
   * @param shareContent 分享内容
   * @param shareURL     分享内容链接
   * @param callback     回调事件宿主
   * @return 分享对话框实例化
   */
  public static ShareDialogFragment newInstance(String dialogTitle, String shareTitle,
                                                String shareContent, String shareURL,
                                                Fragment callback) {
    ShareDialogFragment fragment = new ShareDialogFragment();
    Bundle args = new Bundle();
    args.putString(ARG_DIALOG_TITLE, dialogTitle);
    args.putString(ARG_SHARE_TITLE, shareTitle);
    args.putString(ARG_SHARE_CONTENT, shareContent);
    args.putString(ARG_SHARE_URL, shareURL);
    fragment.setArguments(args);
    // With no callback there is no target fragment, so option clicks reach only a host activity that
    // implements the listener.
    if (callback != null) {
      fragment.setTargetFragment(callback, 0);
    }
    return fragment;
  }

  /**
   * Extras are appended after the base list in onCreateDialog, so their positions start after it,
   * e.g. at 2 after the two defaults.
   */
  public void setExtraEntities(ArrayList<ShareEntity> shareEntities) {
    this.extraEntities = shareEntities;
  }

  /**
   * The given list object is kept, and the extras are later appended to it, so the caller's list
   * grows by their count. A null or empty list still falls back to the two defaults, but SDK
   * sharing stays off, so even QQ and WeChat taps go to the listener.
   */
  public void setShareEntities(ArrayList<ShareEntity> shareEntities) {
    this.shareEntities = shareEntities;
    useSdkShare = false;
  }

  /**
   * Passed to both SDK shares as their result callback; it may be null.
   */
  public void setShareListener(UMShareListener listener) {
    this.shareListener = listener;
  }

  @Override
  public void onActivityCreated(Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);
  }

  @Override
  public void onCancel(DialogInterface dialog) {
    super.onCancel(dialog);
  }

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
  }

  @NonNull
  @Override
  public Dialog onCreateDialog(Bundle savedInstanceState) {
    // Expects creation through newInstance, which supplies the arguments bundle read here.
    dialogTitle = getArguments().getString(ARG_DIALOG_TITLE);
    shareTitle = getArguments().getString(ARG_SHARE_TITLE);
    shareContent = getArguments().getString(ARG_SHARE_CONTENT);
    shareUrl = getArguments().getString(ARG_SHARE_URL);

    LayoutInflater inflater = LayoutInflater.from(getActivity());
    View view = inflater.inflate(R.layout.share_dialog_layout, null, false);
    // Binding must come before the recycler view is used below; onDestroyView releases the
    // returned unbinder.
    unbinder = ButterKnife.bind(this, view);
    MaterialDialog dialog = new MaterialDialog.Builder(getActivity())
        .title(dialogTitle)
        .customView(view, false)
        .negativeText(R.string.btn_cancel).build();

    recyclerView.setHasFixedSize(true);
    // Three columns, so the two defaults fill part of the first row and extras continue along it.
    GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 3);
    recyclerView.setLayoutManager(layoutManager);
    recyclerView.setItemAnimator(new DefaultItemAnimator());
    shareAdapter = new CustomShareAdapter(getContext());
    shareAdapter.setOnItemClickListener(this);
    recyclerView.setAdapter(shareAdapter);

    if (shareEntities == null || shareEntities.size() == 0) {
      // Five is only the initial capacity; the list grows as extras are added.
      shareEntities = new ArrayList<>(5);
      for (int i = 0; i < SHARE_ICONS.length; i++) {
        ShareEntity shareEntity = new ShareEntity();
        shareEntity.setIcon(SHARE_ICONS[i]);
        shareEntity.setName(SHARE_LABELS[i]);
        shareEntities.add(shareEntity);
      }
    }

    if (extraEntities != null && extraEntities.size() > 0) {
      shareEntities.addAll(extraEntities);
    }

    shareAdapter.setEntities(shareEntities);

    return dialog;

  }

  @Override
  public void onDestroyView() {
    if (unbinder != null) {
      unbinder.unbind();
    }
    super.onDestroyView();
  }

  @Override
  public void onItemClick(View view, int position) {
    // The dialog closes first, whichever branch the tap then takes.
    dismissAllowingStateLoss();
    if (useSdkShare) {
      Resources resources = getResources();
      // The logo is decoded on every tap and attached as the share image for both platforms.
      Bitmap logoBitmap = BitmapFactory.decodeResource(resources, R.drawable.ic_logo_share);
      UMImage umImage = new UMImage(getActivity(), logoBitmap);
      switch (position) {
        case 0:
          new ShareAction(getActivity())
              .setPlatform(SHARE_MEDIA.QQ)
              .setCallback(shareListener)
              .withTitle(shareTitle)
              .withText(shareContent)
              .withMedia(umImage)
              .withTargetUrl(shareUrl).share();
          break;
        case 1:
          new ShareAction(getActivity())
              .setPlatform(SHARE_MEDIA.WEIXIN)
              .setCallback(shareListener)
              .withTitle(shareTitle)
              .withText(shareContent)
              .withMedia(umImage)
              .withTargetUrl(shareUrl).share();
          break;
        // In SDK mode, positions from 2 up are the extra entities, so only they reach the
        // listener.
        default:
          if (getOptionListener() != null) {
            getOptionListener().onShareOptionSelected(position);
          }
          break;
      }
    } else {
      // With custom entities nothing is shared through the SDK, and position 0 is reported like
      // any other.
      if (getOptionListener() != null) {
        getOptionListener().onShareOptionSelected(position);
      }
    }
  }
}

/*
 * Holds the beauty on/off flag and the beauty and whiteness levels for whichever engine the
 * adapter builds. Setters called before binding only store values. bindEngine picks the TX or Boom
 * beauty object by the engine's runtime class, then pushes every stored setting through
 * applyBeautySettings.
 */
package org.jaltavia.sdk.impl;

import com.tencent.liteav.beauty.TXBeautyManager;

import org.dalsano.webrtc.sdk.BeautyFilter;
import org.jaltavia.sdk.BeautyManager;
import org.jaltavia.sdk.adapter.boomcore.BoomRTCAdaptee;
import org.jaltavia.sdk.factory.AdapteeFactory;
import org.jaltavia.sdk.impl.trtc.TXRTCAdaptee;

public class BeautyManagerImpl implements BeautyManager {
  private static final String TAG = "BRTCBeautyManagerImpl";

  private TXBeautyManager txBeautyManager;
  private BeautyFilter boomBeautyManager;

  /**
   * BoomRTC by default; only bindEngine changes it.
   */
  private AdapteeFactory.EngineType engineType = AdapteeFactory.EngineType.BoomRTC;
  private boolean enabled;
  /**
   * Kept within 0 to 1 by the setters.
   */
  private float beautyLevel = 0.2f;
  private float whitenessLevel = 0.2f;

  /**
   * The TX object takes integers scaled by 10, or 0 when disabled; for example 0.5 becomes 5. The
   * Boom object takes the enabled flag and the raw floats.
   */
  private void applyBeautySettings() {
    if (txBeautyManager != null) {
      txBeautyManager.setBeautyStyle(1);
      txBeautyManager.setBeautyLevel(enabled ? (int)(beautyLevel * 10) : 0);
      txBeautyManager.setWhitenessLevel(enabled ? (int)(whitenessLevel * 10) : 0);
    }
    if (boomBeautyManager != null) {
      boomBeautyManager.setEnabled(enabled);
      boomBeautyManager.setBeautyLevel(beautyLevel);
      boomBeautyManager.setWhitenessLevel(whitenessLevel);
    }
  }

  @Override
  public void setBeautyLevel(float level) {
    beautyLevel = Math.min(1.0f, Math.max(0.0f, level));
    if (engineType == AdapteeFactory.EngineType.TXRTC) {
      if (txBeautyManager != null) {
        // On TX the level is further capped at 0.9, so the scaled value is at most 9. The capped
        // value is stored as well.
        beautyLevel = Math.min(0.9f, beautyLevel);
        txBeautyManager.setBeautyLevel(enabled ? (int)(beautyLevel * 10) : 0);
      }
    } else if (engineType == AdapteeFactory.EngineType.BoomRTC) {
      if (boomBeautyManager != null) {
        boomBeautyManager.setBeautyLevel(beautyLevel);
      }
    }
  }

  @Override
  public void setWhitenessLevel(float level) {
    whitenessLevel = Math.min(1.0f, Math.max(0.0f, level));
    if (engineType == AdapteeFactory.EngineType.TXRTC) {
      if (txBeautyManager != null) {
        whitenessLevel = Math.min(0.9f, whitenessLevel);
        txBeautyManager.setWhitenessLevel(enabled ? (int)(whitenessLevel * 10) : 0);
      }
    } else if (engineType == AdapteeFactory.EngineType.BoomRTC) {
      if (boomBeautyManager != null) {
        boomBeautyManager.setWhitenessLevel(whitenessLevel);
      }
    }
  }

  /**
   * An engine of neither class leaves both beauty objects unchanged, but the stored settings are
   * still reapplied.
   */
  public void bindEngine(org.jaltavia.sdk.impl.BaseReporter engine) {
    if (engine instanceof TXRTCAdaptee) {
      engineType = AdapteeFactory.EngineType.TXRTC;
      txBeautyManager = ((TXRTCAdaptee)engine).getTXBeautyManager();
    } else if (engine instanceof BoomRTCAdaptee) {
      engineType = AdapteeFactory.EngineType.BoomRTC;
      boomBeautyManager = ((BoomRTCAdaptee)engine).getBoomBeautyFilter();
    }
    applyBeautySettings();
  }

  @Override
  public void setEnabled(boolean enabled) {
    this.enabled = enabled;
    // Reapplies all settings, because TX has no enable switch and needs its levels set to 0 to
    // turn beauty off.
    applyBeautySettings();
  }
}

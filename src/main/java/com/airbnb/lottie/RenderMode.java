package com.airbnb.lottie;

import android.os.Build;

/**
 * Defines which render mode to use.
 * <p>
 * If you prefer to opt out of software rendering in all cases, use HARDWARE.
 */
public enum RenderMode {
  AUTOMATIC,
  HARDWARE,
  SOFTWARE;

  /**
   * Returns whether software rendering should be used. AUTOMATIC decides from the SDK level,
   * a dash pattern and the number of masks and mattes.
   */
  public boolean useSoftwareRendering(int sdkInt, boolean hasDashPattern, int numMasksAndMattes) {
    switch (this) {
      case HARDWARE:
        return false;
      case SOFTWARE:
        return true;
      case AUTOMATIC:
      default:
        // A dash pattern only forces software below SDK 28; at 28 or later it falls through to the
        // later checks.
        if (hasDashPattern && sdkInt < Build.VERSION_CODES.P) {
          return true;
        }
        // More than four masks and mattes forces software at any SDK level, e.g. five on SDK 30.
        if (numMasksAndMattes > 4) {
          return true;
        }
        if (sdkInt <= Build.VERSION_CODES.N_MR1) {
          return true;
        }
        return false;
    }
  }
}

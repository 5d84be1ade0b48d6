/*
 * Passes one VodInfoCallback, possibly null, on success, or a possibly null message on failure.
 */
package com.galvalio.smarterspro.interfaces;

import com.galvalio.smarterspro.callback.VodInfoCallback;

import org.jetbrains.annotations.Nullable;

public interface VodInterface extends BaseInterface {
   void vodInfo(@Nullable VodInfoCallback vodInfoCallback);

   void vodInfoError(@Nullable String error);
}

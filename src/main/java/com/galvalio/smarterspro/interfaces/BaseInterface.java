package com.galvalio.smarterspro.interfaces;

import org.jetbrains.annotations.Nullable;

/** What every presenter listener hears around a request: atStart before it, onFinish when it ends. */
public interface BaseInterface {
   void atStart();

   void atProcess();

   void onFinish();

   /**
    * error may be null, so no message can be relied on.
    */
   void onFailed(@Nullable String error);
}

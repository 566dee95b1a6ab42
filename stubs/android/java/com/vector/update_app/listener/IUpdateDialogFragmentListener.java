// Stand-in for update_app: the built-in dialog's cancel (the stand-in has no built-in dialog).
package com.vector.update_app.listener;

import com.vector.update_app.UpdateAppBean;

public interface IUpdateDialogFragmentListener {
    void onUpdateNotifyDialogCancel(UpdateAppBean updateApp);
}

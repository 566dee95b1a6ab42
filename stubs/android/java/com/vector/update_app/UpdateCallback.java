// Stand-in for update_app: the version check's steps, all on the main thread.
package com.vector.update_app;

public abstract class UpdateCallback {
    public abstract UpdateAppBean parseJson(String json);

    public void hasNewApp(UpdateAppBean updateApp, UpdateAppManager updateAppManager) {}

    public void noNewApp(String error) {}

    public void onBefore() {}

    public void onAfter() {}
}

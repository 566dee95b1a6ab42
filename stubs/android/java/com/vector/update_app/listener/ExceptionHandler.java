// Stand-in for update_app: gets what went wrong during a check or download.
package com.vector.update_app.listener;

public interface ExceptionHandler {
    void onException(Exception e);
}

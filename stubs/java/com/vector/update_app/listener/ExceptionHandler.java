// Stand-in for UpdateAppUtils' handler of update errors.
package com.vector.update_app.listener;

public interface ExceptionHandler {
    void onException(Exception e);
}

// Stand-in for the AndPermission library's rationale handle: goes on with or drops a request.
package com.yanzhenjie.permission;

public interface Rationale {
    void cancel();

    void resume();
}

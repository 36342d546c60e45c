// Stands in for SophixManager of the Alibaba Sophix hot-fix SDK: a plain stand-in for an outside
// service, not the library.
package com.taobao.sophix;

/**
 * Hot-fix patches. The real SDK loads patches from Alibaba Cloud and, when asked, ends the process
 * so a new patch takes effect on the next start. No patch is ever loaded here, so there is
 * nothing to take effect and the process is left running.
 */
public class SophixManager {

    private static final SophixManager INSTANCE = new SophixManager();

    public static SophixManager getInstance() {
        return INSTANCE;
    }

    /**
     * Does nothing: no patch waits to be applied.
     */
    public void killProcessSafely() {
    }
}

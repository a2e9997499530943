/*
 * Runnable that passes its config to SetupController.runLoad for the controller that owns its
 * parent callback; LoadResultCallback starts it on the setup executor.
 */
package core.setup;

public final class LoadRunnable implements Runnable {

    public final LoadTask result;

    public final SetupConfig config;

    public final LoadResultCallback parent;

    public LoadRunnable(LoadResultCallback parent, LoadTask result, SetupConfig config) {
        this.parent = parent;
        this.result = result;
        this.config = config;
    }

    @Override
    public final void run() {
        SetupController.runLoad(parent.owner, config);
    }
}

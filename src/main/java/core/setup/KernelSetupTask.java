/*
 * Kernel setup task that applies setup steps, replaying cached steps when the reporter is enabled
 * and a cache exists, or else building them from the CONTEXT option and the options map. Each
 * KernelStep it creates registers verification jobs with CheckFlow in the VERIFY group. These are
 * a version check (skipped for sdk setups), an old-kernel check, and SO and PAK checks chosen by
 * bits of the VERIFY_POLICY option. All of a step's jobs report to one shared callback. Script
 * injection is a separate entry that turns any injector failure into a setup exception with code
 * 4031.
 */
package core.setup;

import android.content.Context;
import android.webkit.ValueCallback;

import com.uc.webview.export.internal.setup.UCSetupException;
import inject.Injection;
import trace.TraceMarker;
import util.SdkUtils;

/**
 * Setup Task for checking kernel and version.
 */
public final class KernelSetupTask extends BaseSetupTask {

    @Override
    public final void run() {
        TraceMarker.mark(279);

        if (SetupReporter.isEnabled() && getCachedSteps() != null) {
            applyCachedSteps(getCachedSteps());
        } else {
            applySteps(SdkUtils.buildSteps((Context) options.get("CONTEXT"), options));
        }
        TraceMarker.mark(280);
    }

    @Override
    public final SetupStep createStep(SetupSession params) {
        return new KernelStep(this, params);
    }

    @Override
    public final void injectScript(final String requestId, final Object injector) {
        // An empty request id or a null injector makes this a no-op, not an error.
        if (!SdkUtils.isEmpty(requestId) && injector != null) {
            try {
                // The injector's result is cast to Boolean, and false raises code 4031. The catch
                // below rewraps that exception, and any cast or call failure, with the same code.
                if (!(Boolean) ((Injection.ScriptInjector) injector).call(requestId)) {
                    throw new UCSetupException(4031, "inject failed.");
                }
            } catch (Exception e) {
                throw new UCSetupException(4031, e);
            }
        }
    }

    public final class KernelStep extends SetupStep {

        public KernelStep(SetupPipeline pipeline, SetupSession params) {
            super(pipeline, params);
        }

        /**
         * This one callback instance is shared by every job the step registers and is also passed
         * as addCheck's own callback argument.
         */
        public final ValueCallback<Object> callback = new StepCallback(this);

        @Override
        public final boolean checkVersionAndKernel() {
            TraceMarker.mark(298);
            final Context context = (Context) pipeline.getOption("CONTEXT");
            boolean isSdkSetup = SdkUtils.isTrue((Boolean) options.get("sdk_setup"));
            // The version check is added only outside sdk setup, and the old-kernel checker is
            // given the same flag.
            final boolean shouldCheckingKernel = !isSdkSetup;

            if (shouldCheckingKernel) {
                // Version check
                addCheck(CheckFlow.Group.VERIFY, CheckFlow.Type.CHECK_VERSION, CheckFlow.get().new Job(new VersionChecker(this, context), callback), callback);
            }

            addCheck(CheckFlow.Group.VERIFY, CheckFlow.Type.CHECK_OLD_KERNEL, CheckFlow.get().new Job(new OldKernelChecker(this, context, shouldCheckingKernel), callback), callback);
            TraceMarker.mark(299);
            // Returns true no matter which checks were added.
            return true;
        }

        @Override
        public final void checkIntegrity() {
            TraceMarker.mark(300);
            final Context context = (Context) pipeline.getOption("CONTEXT");
            final Integer policy = (Integer) pipeline.getOption("VERIFY_POLICY");

            TraceMarker.mark(302);

            TraceMarker.mark(303);
            // Example: a policy of 0x28 has bits 8 and 0x20 set, so both the SO and PAK checks are
            // added; a null policy adds neither.
            if (policy != null && (policy & 8) != 0) {
                addCheck(CheckFlow.Group.VERIFY, CheckFlow.Type.CHECK_SO, CheckFlow.get().new Job(new SoChecker(this, context, policy), callback), callback);
            }

            TraceMarker.mark(304);
            if (policy != null && (policy & 0x20) != 0) {
                addCheck(CheckFlow.Group.VERIFY, CheckFlow.Type.CHECK_PAK, CheckFlow.get().new Job(new PakChecker(this, context, policy), callback), callback);
            }

            TraceMarker.mark(301);
        }
    }
}

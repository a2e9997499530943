package app.network;

import pi.k0_2;

// Discards all HTTP log output
public final class SilentHttpLogger implements kk.a.b {

    public static final SilentHttpLogger instance = new SilentHttpLogger();

    @Override
    public void log(@bl.d_2 String message) {
        // Nothing beyond the argument check runs, so no HTTP log line is ever written.
        k0_2.f(message, "message");
    }
}

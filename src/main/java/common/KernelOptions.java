package common;

/**
 * Kernel options a SetupConfig carries; no setup step reads them yet.
 */
public final class KernelOptions {
}

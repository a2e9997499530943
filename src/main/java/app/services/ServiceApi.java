package app.services;

/**
 * Marks an interface that ServiceCenter can serve.
 */
public interface ServiceApi {
}

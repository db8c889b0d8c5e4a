package push.connection;

/**
 * An enumeration for TLS security modes that are available when making a connection.
 */
public enum SecurityMode {

    /**
     * Security via TLS encryption is required.
     */
    required,

    /**
     * Security via TLS encryption is enabled.
     */
    enabled,

    /**
     * Security via TLS encryption is disabled.
     */
    disabled;
}

/*
 * Abstract unchecked exception carrying two texts: a public message, which also becomes the
 * RuntimeException message, and an internal message that defaults to the public text when none is
 * given. Each subclass supplies its own status code.
 */
package com.jalrenor.bh.acl.error.base;

import lombok.Getter;
import lombok.NonNull;

public abstract class BundleException extends RuntimeException {

    @Getter
    private final String publicMessage;

    @Getter
    private final String internalMessage;

    public abstract int getStatusCode();

    protected BundleException(@NonNull String publicMessage) {
        this(publicMessage, publicMessage);
    }

    protected BundleException(@NonNull String publicMessage, @NonNull Throwable cause) {
        this(publicMessage, publicMessage, cause);
    }

    /**
     * getMessage() returns the public text; the internal text can be read only through
     * getInternalMessage().
     */
    protected BundleException(@NonNull String publicMessage, @NonNull String internalMessage) {
        super(publicMessage);
        this.publicMessage = publicMessage;
        this.internalMessage = internalMessage;
    }

    protected BundleException(@NonNull String publicMessage, @NonNull String internalMessage, @NonNull Throwable cause) {
        super(publicMessage, cause);
        this.publicMessage = publicMessage;
        this.internalMessage = internalMessage;
    }
}

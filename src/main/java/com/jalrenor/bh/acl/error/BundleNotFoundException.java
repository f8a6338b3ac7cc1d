/*
 * Reports a missing resource as HTTP 404 (Not Found); every constructor passes its public message,
 * optional internal message and optional cause straight through to the matching BundleException
 * constructor.
 */
package com.jalrenor.bh.acl.error;

import com.jalrenor.bh.acl.error.base.BundleException;

import lombok.NonNull;

public class BundleNotFoundException extends BundleException {
    /**
     * The code is fixed for the class, so every instance reports 404.
     */
    @Override
    public int getStatusCode() {
        return 404;
    }

    public BundleNotFoundException(@NonNull String publicMessage) {
        super(publicMessage);
    }

    public BundleNotFoundException(@NonNull String publicMessage, @NonNull Throwable cause) {
        super(publicMessage, cause);
    }

    public BundleNotFoundException(@NonNull String publicMessage, @NonNull String internalMessage) {
        super(publicMessage, internalMessage);
    }

    public BundleNotFoundException(@NonNull String publicMessage, @NonNull String internalMessage, @NonNull Throwable cause) {
        super(publicMessage, internalMessage, cause);
    }
}

/*
 * A forbidden-access exception that also carries a violation link, readable through its generated
 * getter. Each of the four constructors passes its messages and cause to the matching
 * BundleForbiddenException constructor, then stores the link.
 */
package com.jalrenor.bh.acl.error;

import lombok.Getter;
import lombok.NonNull;

public class BundleXrayForbiddenException extends BundleForbiddenException {
    @Getter
    private final String violationLink;

    public BundleXrayForbiddenException(@NonNull String violationLink, @NonNull String publicMessage) {
        super(publicMessage);
        this.violationLink = violationLink;
    }

    public BundleXrayForbiddenException(@NonNull String violationLink, @NonNull String publicMessage, @NonNull Throwable cause) {
        super(publicMessage, cause);
        this.violationLink = violationLink;
    }

    public BundleXrayForbiddenException(@NonNull String violationLink, @NonNull String publicMessage, @NonNull String internalMessage) {
        super(publicMessage, internalMessage);
        this.violationLink = violationLink;
    }

    public BundleXrayForbiddenException(@NonNull String violationLink, @NonNull String publicMessage, @NonNull String internalMessage, @NonNull Throwable cause) {
        super(publicMessage, internalMessage, cause);
        this.violationLink = violationLink;
    }
}

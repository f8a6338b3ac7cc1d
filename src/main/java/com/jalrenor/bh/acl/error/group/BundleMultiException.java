/*
 * Exception holding several status-and-message pairs. Its public and internal message is their
 * join, such as "[400] bad id; [404] no user", and its status is the one its creator chose. The
 * constructor is package-private, so only code in this package can build one.
 */
package com.jalrenor.bh.acl.error.group;

import com.jalrenor.bh.acl.error.base.BundleException;

import java.util.List;
import java.util.StringJoiner;

import lombok.Getter;
import lombok.NonNull;

import org.apache.commons.lang3.tuple.Pair;

public class BundleMultiException extends BundleException {

    @Getter
    private final List<Pair<Integer, String>> statusesWithMessages;

    private final int statusCode;

    BundleMultiException(@NonNull List<Pair<Integer, String>> statusesWithMessages, int statusCode) {
        super(buildCompoundMessage(statusesWithMessages));

        this.statusesWithMessages = statusesWithMessages;
        this.statusCode = statusCode;
    }

    @NonNull
    private static String buildCompoundMessage(@NonNull List<Pair<Integer, String>> statusesWithMessages) {
        StringJoiner message = new StringJoiner("; ");

        statusesWithMessages.forEach(e -> message.add("[" + e.getKey() + "] " + e.getValue()));

        return message.toString();
    }

    /**
     * Returns the stored status, not one derived from the pairs.
     */
    @Override
    public int getStatusCode() {
        return statusCode;
    }
}

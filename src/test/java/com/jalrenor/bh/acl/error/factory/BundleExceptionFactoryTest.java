/*
 * Tests the exception factory and the fixed-status errors: each builder formats its message from
 * the given arguments, the public message is capped while the internal one stays raw, and a
 * wrapper either inherits its cause's status or takes the one given.
 */
package com.jalrenor.bh.acl.error.factory;

import static com.jalrenor.bh.acl.error.factory.BundleExceptionFactory.*;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.jalrenor.bh.acl.error.BundleNotSupportedException;
import com.jalrenor.bh.acl.error.BundleUpdateLockException;
import com.jalrenor.bh.acl.error.BundleWrappedException;
import com.jalrenor.bh.acl.error.BundleXrayForbiddenException;
import com.jalrenor.bh.acl.error.base.BundleException;

import java.io.IOException;
import java.util.IllegalFormatException;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;

class BundleExceptionFactoryTest {
    private final IOException cause = new IOException("disk");

    @Test
    void eachErrorCarriesItsStatusAndFormattedMessages() {
        // Takes the violation link first and the message second; its expected status is 403.
        BundleXrayForbiddenException xray = new BundleXrayForbiddenException("http://xray/v/1", "m a 1");
        // Each entry pairs the expected status with an error whose formatted message should be "m
        // a 1", which is what "m %s %d" with "a" and 1 yields.
        List<Map.Entry<Integer, BundleException>> cases = List.of(
                Map.entry(400, buildBadRequestException("m %s %d", "a", 1)),
                Map.entry(403, buildForbiddenException(cause, "m %s %d", "a", 1)),
                Map.entry(404, buildNotFoundException("m %s %d", "a", 1)),
                Map.entry(409, buildConflictException("m %s %d", "a", 1)),
                Map.entry(422, buildUnprocessableEntityException("m %s %d", "a", 1)),
                Map.entry(500, buildInternalServerException("m %s %d", "a", 1)),
                Map.entry(501, buildNotImplementedException("m %s %d", "a", 1)),
                Map.entry(503, buildServiceUnavailableException("m %s %d", "a", 1)),
                Map.entry(405, new BundleNotSupportedException("m a 1")),
                Map.entry(503, new BundleUpdateLockException("m a 1", cause)),
                Map.entry(403, xray));
        cases.forEach(c -> {
            // The class's simple name is the failure message, so a wrong status names the error
            // type that produced it.
            assertEquals(c.getKey(), c.getValue().getStatusCode(), c.getValue().getClass().getSimpleName());
            assertEquals("m a 1", c.getValue().getMessage());
            assertEquals("m a 1", c.getValue().getPublicMessage());
            assertEquals("m a 1", c.getValue().getInternalMessage());
        });
        // Index 1 is the forbidden error, the only factory call in the list that is given a cause.
        assertSame(cause, cases.get(1).getValue().getCause());
        assertEquals("http://xray/v/1", xray.getViolationLink());
    }

    @Test
    void publicMessageIsCappedAndInternalMessageKeptRaw() {
        String longText = "x".repeat(2000);
        // Text over the cap is cut to 1020 characters plus "...", so 2000 x's become 1023
        // characters, while exactly 1024 characters pass unchanged.
        assertEquals("x".repeat(1020) + "...", buildNotFoundException("%s", longText).getPublicMessage());
        assertEquals(1024, buildNotFoundException("x".repeat(1024)).getPublicMessage().length());

        String internal = "100% raw " + longText;
        // The internal message is not formatted, so its lone "%" is kept as written; only the
        // public message takes the arguments.
        BundleException e = buildBadRequestException(internal, cause, "public %s", "msg");
        assertEquals("public msg", e.getPublicMessage());
        assertEquals(internal, e.getInternalMessage());
        assertSame(cause, e.getCause());

        // Formatting happens when the error is built, so "%d" given a string fails at once.
        assertThrows(IllegalFormatException.class, () -> buildConflictException("%d", "text"));
    }

    @Test
    void wrappedErrorKeepsTheWrappedStatusOrTakesTheGivenOne() {
        BundleException conflict = buildConflictException("taken");
        BundleWrappedException wrapped = buildWrappedException(conflict, "wrap %s", "it");
        assertEquals(409, wrapped.getStatusCode());
        assertEquals("wrap it", wrapped.getPublicMessage());
        assertSame(conflict, wrapped.getCause());

        // With a plain throwable, the given status is used, here 502.
        BundleWrappedException given = buildWrappedException(502, cause, "io %d", 7);
        assertEquals(502, given.getStatusCode());
        assertEquals("io 7", given.getPublicMessage());
        assertSame(cause, given.getCause());
    }
}

package com.jalrenor.bh.test;

import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;
import org.opentest4j.AssertionFailedError;

/**
 * Runs in the fixture module src/test/fixture/undeclared (see the surefire configuration).
 */
class UndeclaredThrowsTest {
    @Test
    void undeclaredThrowFailsNamingTheMethod() {
        AssertionFailedError error = assertThrows(AssertionFailedError.class,
                TestExceptionsDeclared::verifyAllExceptionsDeclaredInModule);
        // Thrown from a parallel stream, the error may carry the message only in its cause.
        String message = error.getMessage() != null ? error.getMessage() : error.getCause().getMessage();
        assertTrue(message.contains("Throws mismatch on the method") && message.contains("void undeclared()'"), message);
    }
}

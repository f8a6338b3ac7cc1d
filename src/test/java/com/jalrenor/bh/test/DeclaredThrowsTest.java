package com.jalrenor.bh.test;

import static org.junit.jupiter.api.Assertions.assertDoesNotThrow;

import org.junit.jupiter.api.Test;

/**
 * Runs in the fixture module src/test/fixture/declared (see the surefire configuration).
 */
class DeclaredThrowsTest {
    @Test
    void declaredSupertypeCaughtRethrownAndCalledThrowsPass() {
        assertDoesNotThrow(TestExceptionsDeclared::verifyAllExceptionsDeclaredInModule);
    }
}

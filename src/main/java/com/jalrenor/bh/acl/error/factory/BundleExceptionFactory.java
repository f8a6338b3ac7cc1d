/*
 * Static builders that format a printf-style message, cap its length and wrap it in one of the
 * status-specific exception types. Every builder passes its message and args through
 * formatAndLimit before calling a constructor, so each public message built here is at most
 * MESSAGE_LENGTH_LIMIT characters. Overloads taking a Throwable attach it as the cause, and those
 * that also take an internalMessage hand it over as given, neither formatted nor capped.
 */
package com.jalrenor.bh.acl.error.factory;

import com.jalrenor.bh.acl.error.BundleBadRequestException;
import com.jalrenor.bh.acl.error.BundleConflictException;
import com.jalrenor.bh.acl.error.BundleForbiddenException;
import com.jalrenor.bh.acl.error.BundleInternalServerException;
import com.jalrenor.bh.acl.error.BundleNotFoundException;
import com.jalrenor.bh.acl.error.BundleNotImplementedException;
import com.jalrenor.bh.acl.error.BundleServiceUnavailableException;
import com.jalrenor.bh.acl.error.BundleUnprocessableEntityException;
import com.jalrenor.bh.acl.error.BundleWrappedException;
import com.jalrenor.bh.acl.error.base.BundleException;

import jakarta.annotation.Nullable;

import lombok.NonNull;
import lombok.experimental.UtilityClass;

@UtilityClass
public class BundleExceptionFactory {

    /**
     * Longer text is cut so that, with its "..." suffix, it comes to 1023 characters, one under
     * this limit.
     */
    private static final int MESSAGE_LENGTH_LIMIT = 1024;

    /**
     * The message goes straight to String.format, so a literal percent sign must be written as %%
     * or formatting throws an IllegalFormatException before any exception is built.
     */
    @NonNull
    public static BundleBadRequestException buildBadRequestException(
            @NonNull String message, @Nullable Object... args) {

        return new BundleBadRequestException(formatAndLimit(message, args));
    }

    @NonNull
    public static BundleBadRequestException buildBadRequestException(
            @NonNull Throwable exception, @NonNull String message, @Nullable Object... args) {

        return new BundleBadRequestException(formatAndLimit(message, args), exception);
    }

    /**
     * The internalMessage comes first, ahead of the cause, and is stored unchanged, while the
     * public text is built from message and args.
     */
    @NonNull
    public static BundleBadRequestException buildBadRequestException(
            @NonNull String internalMessage, @NonNull Throwable exception, @NonNull String message,
            @Nullable Object... args) {

        return new BundleBadRequestException(formatAndLimit(message, args), internalMessage, exception);
    }

    @NonNull
    public static BundleForbiddenException buildForbiddenException(
            @NonNull String message, @Nullable Object... args) {

        return new BundleForbiddenException(formatAndLimit(message, args));
    }

    @NonNull
    public static BundleForbiddenException buildForbiddenException(
            @NonNull Throwable exception, @NonNull String message, @Nullable Object... args) {

        return new BundleForbiddenException(formatAndLimit(message, args), exception);
    }

    @NonNull
    public static BundleNotFoundException buildNotFoundException(
            @NonNull String message, @Nullable Object... args) {

        return new BundleNotFoundException(formatAndLimit(message, args));
    }

    @NonNull
    public static BundleNotFoundException buildNotFoundException(
            @NonNull Throwable exception, @NonNull String message, @Nullable Object... args) {

        return new BundleNotFoundException(formatAndLimit(message, args), exception);
    }

    @NonNull
    public static BundleConflictException buildConflictException(
            @NonNull String message, @Nullable Object... args) {

        return new BundleConflictException(formatAndLimit(message, args));
    }

    @NonNull
    public static BundleConflictException buildConflictException(
            @NonNull Throwable exception, @NonNull String message, @Nullable Object... args) {

        return new BundleConflictException(formatAndLimit(message, args), exception);
    }

    @NonNull
    public static BundleInternalServerException buildInternalServerException(
            @NonNull String message, @Nullable Object... args) {

        return new BundleInternalServerException(formatAndLimit(message, args));
    }

    @NonNull
    public static BundleInternalServerException buildInternalServerException(
            @NonNull Throwable exception, @NonNull String message, @Nullable Object... args) {

        return new BundleInternalServerException(formatAndLimit(message, args), exception);
    }

    @NonNull
    public static BundleInternalServerException buildInternalServerException(
            @NonNull String internalMessage, @NonNull Throwable exception, @NonNull String message,
            @Nullable Object... args) {

        return new BundleInternalServerException(formatAndLimit(message, args), internalMessage, exception);
    }

    @NonNull
    public static BundleServiceUnavailableException buildServiceUnavailableException(
            @NonNull String message, @Nullable Object... args) {

        return new BundleServiceUnavailableException(formatAndLimit(message, args));
    }

    @NonNull
    public static BundleNotImplementedException buildNotImplementedException(
            @NonNull String message, @Nullable Object... args) {

        return new BundleNotImplementedException(formatAndLimit(message, args));
    }

    @NonNull
    public static BundleUnprocessableEntityException buildUnprocessableEntityException(
            @NonNull String message, @Nullable Object... args) {

        return new BundleUnprocessableEntityException(formatAndLimit(message, args));
    }

    @NonNull
    public static BundleUnprocessableEntityException buildUnprocessableEntityException(
            @NonNull Throwable exception, @NonNull String message, @Nullable Object... args) {

        return new BundleUnprocessableEntityException(formatAndLimit(message, args), exception);
    }

    @NonNull
    public static BundleUnprocessableEntityException buildUnprocessableEntityException(
            @NonNull String internalMessage, @NonNull Throwable exception, @NonNull String message,
            @Nullable Object... args) {

        return new BundleUnprocessableEntityException(formatAndLimit(message, args), internalMessage, exception);
    }

    /**
     * No status is passed here; the wrapped exception's constructor receives only the formatted
     * message and the BundleException cause.
     */
    @NonNull
    public static BundleWrappedException buildWrappedException(
            @NonNull BundleException cause, @NonNull String message, @Nullable Object... args) {

        return new BundleWrappedException(formatAndLimit(message, args), cause);
    }

    /**
     * The status comes first among this method's parameters but is passed last to the constructor,
     * after the message and the cause.
     */
    @NonNull
    public static BundleWrappedException buildWrappedException(
            int status, @NonNull Throwable exception, @NonNull String message, @Nullable Object... args) {

        return new BundleWrappedException(formatAndLimit(message, args), exception, status);
    }

    /**
     * Formats, then truncates. Example: a message that formats to 1500 characters keeps its first
     * 1020 characters plus "...", 1023 in all, while one of exactly 1024 characters is returned
     * unchanged because the check is strictly greater-than.
     */
    @NonNull
    private static String formatAndLimit(@NonNull String message, @Nullable Object... args) {
        // String.format ignores args beyond the format specifiers and throws
        // MissingFormatArgumentException when too few are given.
        String formattedMessage = String.format(message, args);
        // Limit message length
        if (formattedMessage.length() > MESSAGE_LENGTH_LIMIT) {
            formattedMessage = formattedMessage.substring(0, MESSAGE_LENGTH_LIMIT - 4) + "...";
        }
        return formattedMessage;
    }
}

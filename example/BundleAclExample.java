/*
 * Runs the error helpers end to end: a not-found error is wrapped under a new message, three
 * distinct errors fill a group with a limit of three, and a file record prints its joined repo
 * path.
 */
import com.jalrenor.bh.acl.consumer.model.BundleFileInfo;
import com.jalrenor.bh.acl.error.BundleWrappedException;
import com.jalrenor.bh.acl.error.base.BundleException;
import com.jalrenor.bh.acl.error.factory.BundleExceptionFactory;
import com.jalrenor.bh.acl.error.group.BundleGroupedErrors;
import com.jalrenor.bh.acl.error.group.BundleMultiException;

/**
 * Builds bundle errors, wraps one, throws several as a group and prints a stored file's repo path.
 */
public class BundleAclExample {
    public static void main(String[] args) {
        BundleException notFound = BundleExceptionFactory.buildNotFoundException("Bundle %s/%s not found", "app", "1.0");
        // The wrapper keeps its cause's 404, so the next line prints "wrapped: [404] Promotion of
        // app failed".
        BundleWrappedException wrapped = BundleExceptionFactory.buildWrappedException(notFound, "Promotion of %s failed", "app");
        System.out.println("wrapped: [" + wrapped.getStatusCode() + "] " + wrapped.getPublicMessage());

        BundleGroupedErrors errors = new BundleGroupedErrors(3, false);
        try {
            errors.add(notFound);
            errors.add(BundleExceptionFactory.buildConflictException("Version %s exists", "1.0"));
            // This third distinct error reaches the limit of three, so add throws the group, and
            // the catch prints all three messages with the first error's 404.
            errors.add(BundleExceptionFactory.buildBadRequestException("Bad name '%s'", "a b"));
        } catch (BundleMultiException e) {
            System.out.println("grouped: " + e.getMessage() + " -> status " + e.getStatusCode());
        }

        BundleFileInfo file = BundleFileInfo.builder().repoKey("libs").path("a/b.jar").isFile(true).build();
        System.out.println("repo path: " + file.getRepoPath());
    }
}

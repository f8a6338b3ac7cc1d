/*
 * Checks that every exception a method's throw statements can let escape is covered by its throws
 * clause, whether checked or not. verifyAllExceptionsDeclaredInModule walks src/main/java and
 * parses each .java file with JavaParser. For each non-interface class, it analyzes the methods
 * whose bodies hold a throw statement. Thrown and declared type names are resolved to fully
 * qualified names from the file's package and imports. Types caught by enclosing try statements
 * are removed, and whatever the throws clause does not cover by name or by subclassing fails the
 * test through Assertions.fail.
 */
package com.jalrenor.bh.test;

import com.github.javaparser.JavaParser;
import com.github.javaparser.ParseResult;
import com.github.javaparser.ParserConfiguration;
import com.github.javaparser.ast.CompilationUnit;
import com.github.javaparser.ast.Node;
import com.github.javaparser.ast.body.ClassOrInterfaceDeclaration;
import com.github.javaparser.ast.body.MethodDeclaration;
import com.github.javaparser.ast.expr.Expression;
import com.github.javaparser.ast.nodeTypes.NodeWithName;
import com.github.javaparser.ast.stmt.BlockStmt;
import com.github.javaparser.ast.stmt.CatchClause;
import com.github.javaparser.ast.stmt.ThrowStmt;
import com.github.javaparser.ast.stmt.TryStmt;
import com.github.javaparser.ast.type.Type;

import java.io.IOException;
import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Arrays;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.Optional;
import java.util.Set;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import lombok.NonNull;
import lombok.SneakyThrows;
import lombok.Value;

import org.junit.jupiter.api.Assertions;

public class TestExceptionsDeclared {
    /**
     * Used in two ways: to probe wildcard imports for a .class resource, and to load classes for
     * reflection and assignability checks. The analyzed classes and their exceptions must
     * therefore be on the system class path.
     */
    public static final ClassLoader CLASS_LOADER = ClassLoader.getSystemClassLoader();

    /**
     * The path is relative to the working directory, and Files.walk descends recursively.
     * Try-with-resources closes the stream and releases its directory handles. The first
     * unparsable file or failing method ends the walk with an exception.
     */
    public static void verifyAllExceptionsDeclaredInModule() throws IOException {
        try (Stream<Path> paths = Files.walk(Paths.get("src/main/java"))) {
            paths
                    .filter(path -> Files.isRegularFile(path) && path.toString().endsWith(".java"))
                    .forEach(TestExceptionsDeclared::verifyAllExceptionsDeclaredInUnit);
        }
    }

    /**
     * Package and imports are read once per file and shared by every class found in it. findAll
     * also reaches nested classes, and each one is checked against the file's own imports.
     */
    private static void verifyAllExceptionsDeclaredInUnit(@NonNull final Path path) {
        CompilationUnit unit = parseJavaFile(path);

        String classPackage = getPackageUnderTest(unit);
        Set<String> classImports = getImportsUnderTest(unit);
        // The classes are checked in parallel, but an assertion failure thrown inside the parallel
        // forEach still propagates to the caller.
        unit
                .findAll(ClassOrInterfaceDeclaration.class)
                .parallelStream()
                .filter(declaration -> !declaration.isInterface())
                .forEach(declaration -> verifyAllExceptionsDeclaredInClass(declaration, classImports, classPackage));
    }

    private static void verifyAllExceptionsDeclaredInClass(
            @NonNull final ClassOrInterfaceDeclaration classDeclaration,
            @NonNull final Set<String> classImports,
            @NonNull final String classPackage) {
        // The binary name within the package: a nested class is written Outer$Inner.
        String className = classDeclaration
                .getFullyQualifiedName()
                .map(name -> name.substring(classPackage.isEmpty() ? 0 : classPackage.length() + 1).replace('.', '$'))
                .orElse(classDeclaration.getNameAsString());
        // Methods without a body, and methods whose body has no throw statement, are skipped. Only
        // results with leftover undeclared types reach failOnMismatch.
        classDeclaration
                .getMethods()
                .parallelStream()
                .filter(method -> method
                        .getBody()
                        .flatMap(body -> body.findFirst(ThrowStmt.class))
                        .isPresent())
                .map(method -> analyzeMethodExceptions(method, classImports, classPackage, className))
                .filter(ThrowsAnalysesResult::methodThrowsUndeclaredExceptions)
                .forEach(ThrowsAnalysesResult::failOnMismatch);
    }

    @NonNull
    @SneakyThrows
    private static CompilationUnit parseJavaFile(@NonNull final Path path) {
        // @SneakyThrows lets an IOException from reading the file escape undeclared.
        ParseResult<CompilationUnit> parseResult = buildJavaParser().parse(path);
        if (!parseResult.isSuccessful()) {
            // The message lists the parser's problems, so a syntax error in any source file stops
            // the whole check.
            throw new IllegalArgumentException("Failed to parse java code: " + parseResult.getProblems());
        }
        return parseResult
                .getResult()
                .orElseThrow(() -> new IllegalArgumentException("Missing parsed result"));
    }

    @NonNull
    private static JavaParser buildJavaParser() {
        // Setting the Java 17 level keeps sources that use newer syntax parsable, and sources are
        // read as UTF-8.
        ParserConfiguration parseConfig = new ParserConfiguration();
        parseConfig.setCharacterEncoding(StandardCharsets.UTF_8);
        parseConfig.setLanguageLevel(ParserConfiguration.LanguageLevel.JAVA_17);
        parseConfig.setTabSize(4);
        return new JavaParser(parseConfig);
    }

    @NonNull
    private static String getPackageUnderTest(@NonNull final CompilationUnit unit) {
        // A file in the default package gives the empty string, which the callers test with
        // isEmpty before joining names.
        return unit
                .getPackageDeclaration()
                .map(NodeWithName::getNameAsString)
                .orElse("");
    }

    @NonNull
    private static Set<String> getImportsUnderTest(@NonNull final CompilationUnit unit) {
        // A wildcard import is kept as "package.*". The file's own package comes first as one,
        // because its classes need no import and shadow those of wildcard imports.
        String classPackage = getPackageUnderTest(unit);
        // For example, package com.x with imports java.io.IOException and java.util.* gives
        // [com.x.*, java.io.IOException, java.util.*]. The LinkedHashSet keeps this order, so the
        // wildcard lookup tries the own package before other wildcards.
        return Stream.concat(
                        Stream.of(classPackage.isEmpty() ? "*" : classPackage + ".*"),
                        unit
                                .getImports()
                                .stream()
                                .map(declaration -> declaration.getName() + (declaration.isAsterisk() ? ".*" : "")))
                .collect(Collectors.toCollection(LinkedHashSet::new));
    }

    @NonNull
    private static ThrowsAnalysesResult analyzeMethodExceptions(
            @NonNull final MethodDeclaration method,
            @NonNull final Set<String> classImports,
            @NonNull final String classPackage,
            @NonNull final String className) {
        // Both sets hold fully qualified names built by the same resolution, so they can be
        // compared as strings and loaded by name.
        Set<String> exceptionsThrows = collectExceptionsThrows(method, classImports);
        Set<String> exceptionsThrown = collectExceptionsThrown(method, classImports, classPackage, className);

        return new ThrowsAnalysesResult(method, exceptionsThrows, exceptionsThrown);
    }

    @NonNull
    private static Set<String> collectExceptionsThrows(
            @NonNull final MethodDeclaration method,
            @NonNull final Set<String> classImports) {
        // Each type in the throws clause is resolved like a thrown type, so "IOException" and
        // "java.io.IOException" compare equal.
        return method
                .getThrownExceptions()
                .stream()
                .map(Type::asString)
                .map(exceptionType -> getTypeWithPackage(exceptionType, classImports))
                .collect(Collectors.toSet());
    }

    @NonNull
    private static Set<String> collectExceptionsThrown(
            @NonNull final MethodDeclaration method,
            @NonNull final Set<String> classImports,
            @NonNull final String classPackage,
            @NonNull final String className) {
        // The caller passes only methods whose body holds a throw statement, so the body is
        // present here.
        BlockStmt methodBody = method.getBody().orElseThrow();
        return methodBody
                .findAll(ThrowStmt.class)
                .stream()
                .flatMap(throwStatement -> {
                    Set<String> thrownExceptionTypes = getExceptionTypes(throwStatement, classImports, classPackage, className);
                    // The set is copied because getExceptionTypes may return an immutable Set.of,
                    // and the next step removes caught types in place.
                    Set<String> uncaughtExceptionTypes = new HashSet<>(thrownExceptionTypes);
                    retainUncaughtExceptionTypes(throwStatement, uncaughtExceptionTypes, classImports);
                    return uncaughtExceptionTypes.stream();
                })
                .collect(Collectors.toSet());
    }

    @NonNull
    private static Set<String> getExceptionTypes(
            @NonNull final ThrowStmt throwStatement,
            @NonNull final Set<String> classImports,
            @NonNull final String classPackage,
            @NonNull final String className) {
        // Three throw forms are understood. "new X(...)" yields X. A method call yields the return
        // type of a same-named method declared in the analyzed class. A bare name inside a catch
        // clause yields the types of the innermost enclosing catch. Any other form, including a
        // bare name outside a catch, ends in IllegalArgumentException.
        Expression expression = throwStatement.getExpression();
        if (expression.isObjectCreationExpr()) {
            String exceptionType = expression.asObjectCreationExpr().getType().toString();
            return Set.of(getTypeWithPackage(exceptionType, classImports));
        } else if (expression.isMethodCallExpr()) {
            String methodName = expression.asMethodCallExpr().getNameAsString();
            return Set.of(getTypeWithPackage(classPackage, className, methodName));
        } else if (expression.isNameExpr()) {
            Optional<CatchClause> catchClause = getParentCatchClause(throwStatement);
            if (catchClause.isPresent()) {
                // Rethrowing the catch variable of catch (IOException | SQLException e) yields
                // both IOException and SQLException, each resolved through the imports.
                return getCaughtExceptionTypes(catchClause.get(), classImports);
            }
        }
        throw new IllegalArgumentException("Cannot parse throw statement: " + expression);
    }

    @NonNull
    private static Optional<CatchClause> getParentCatchClause(@NonNull final ThrowStmt throwStatement) {
        // Walks up from the throw and returns the first catch clause met, which is the innermost
        // one.
        Node current = throwStatement;
        while (current.hasParentNode()) {
            current = current.getParentNode().orElseThrow();
            if (current instanceof CatchClause) {
                return Optional.of((CatchClause) current);
            }
        }
        return Optional.empty();
    }

    private static void retainUncaughtExceptionTypes(
            @NonNull final ThrowStmt throwStatement,
            @NonNull final Set<String> thrownExceptionTypes,
            @NonNull final Set<String> classImports) {
        // Every enclosing try statement is visited, from the innermost outward. Each one whose try
        // block contains the throw removes the types its catch clauses cover. For example, a
        // FileNotFoundException thrown inside try { ... } catch (IOException e) is removed,
        // because IOException is assignable from it.
        Node current = throwStatement;
        while (current.hasParentNode()) {
            current = current.getParentNode().orElseThrow();
            if (current instanceof TryStmt) {
                TryStmt tryStatement = (TryStmt) current;
                // Catch clauses cover only the try block, so a throw from a catch clause or the
                // finally block is not caught by any clause of the same try.
                if (!tryStatement.getTryBlock().isAncestorOf(throwStatement)) {
                    continue;
                }
                for (Node tryStatementNode : tryStatement.getChildNodes()) {
                    if (tryStatementNode instanceof CatchClause) {
                        CatchClause catchClause = (CatchClause) tryStatementNode;
                        Set<String> caughtExceptionTypes = getCaughtExceptionTypes(catchClause, classImports);
                        retainUndeclaredExceptions(caughtExceptionTypes, thrownExceptionTypes);
                    }
                }
            }
        }
    }

    @NonNull
    private static Set<String> getCaughtExceptionTypes(
            @NonNull final CatchClause catchClause,
            @NonNull final Set<String> classImports) {
        // A multi-catch parameter has a union type, so its text is split on the bar into separate
        // type names.
        String[] exceptionTypes = catchClause.getParameter().getType().asString().split("\\|");
        return Arrays
                .stream(exceptionTypes)
                .map(type -> getTypeWithPackage(type, classImports))
                .collect(Collectors.toSet());
    }

    @NonNull
    private static String getTypeWithPackage(
            @NonNull final String exceptionType,
            @NonNull final Set<String> classImports) {
        // A qualified name stays. A simple name resolves through a single-type import, then a class
        // of the own package or of a wildcard import, and falls back to java.lang. For example,
        // "IOException" with "import java.io.IOException" gives "java.io.IOException", and
        // "IllegalStateException" gives "java.lang.IllegalStateException".
        if (exceptionType.contains(".")) {
            return exceptionType;
        }
        // findAny on single-type imports matches by name suffix. A wildcard counts only when the
        // class loader finds the .class resource, and findFirst takes the earliest match in the
        // set's order.
        return classImports
                .stream()
                .filter(classImport -> classImport.endsWith("." + exceptionType))
                .findAny()
                .or(() -> classImports
                        .stream()
                        .filter(classImport -> classImport.endsWith("*"))
                        .map(classImport -> classImport.replace("*", exceptionType))
                        .filter(type -> CLASS_LOADER.getResource(type.replace('.', '/') + ".class") != null)
                        .findFirst())
                .orElse("java.lang." + exceptionType);
    }

    @NonNull
    @SneakyThrows
    private static String getTypeWithPackage(
            @NonNull final String classPackage,
            @NonNull final String className,
            @NonNull final String methodName) {
        // The analyzed class is loaded by its binary name, for example com.x plus Outer$Inner
        // gives com.x.Outer$Inner. Methods are matched by name alone, and if no declared method
        // has that name, orElseThrow fails.
        Class<?> thisClass = CLASS_LOADER.loadClass(classPackage.isEmpty() ? className : classPackage + "." + className);
        return Arrays.stream(thisClass.getDeclaredMethods())
                .filter(method -> method.getName().equals(methodName))
                .map(Method::getReturnType)
                .map(Class::getName)
                .findAny()
                .orElseThrow();
    }

    private static void retainUndeclaredExceptions(
            @NonNull final Set<String> declaredExceptions,
            @NonNull final Set<String> undeclaredExceptions) {
        // Mutates the second set. Exact name matches go first; then any type that is a subclass of
        // a declared or caught type goes. For example, with java.io.IOException declared,
        // java.io.FileNotFoundException is dropped.
        undeclaredExceptions.removeAll(declaredExceptions);
        undeclaredExceptions.removeIf(type -> isImplicitlyDeclaredException(type, declaredExceptions));
    }

    @SneakyThrows
    private static boolean isImplicitlyDeclaredException(
            @NonNull final String exceptionType,
            @NonNull final Set<String> declaredExceptions) {
        // Every name involved must be loadable. A ClassNotFoundException escapes through
        // @SneakyThrows.
        Class<?> thrownClass = CLASS_LOADER.loadClass(exceptionType);
        for (String declaredException : declaredExceptions) {
            Class<?> declaredClass = CLASS_LOADER.loadClass(declaredException);
            if (declaredClass.isAssignableFrom(thrownClass)) {
                return true;
            }
        }
        return false;
    }

    @Value
    private static class ThrowsAnalysesResult {
        MethodDeclaration method;
        Set<String> throwsExceptions;
        Set<String> thrownExceptions;

        private boolean methodThrowsUndeclaredExceptions() {
            // The copy keeps thrownExceptions intact, so the failure message shows the full set of
            // thrown types.
            Set<String> undeclaredExceptions = new HashSet<>(thrownExceptions);
            retainUndeclaredExceptions(throwsExceptions, undeclaredExceptions);
            return !undeclaredExceptions.isEmpty();
        }

        private void failOnMismatch() {
            // Assertions.fail throws an assertion error, which ends the check at the first
            // mismatching method.
            Assertions.fail(formatFailedTestMessage());
        }

        private String formatFailedTestMessage() {
            return String.format(
                    "\nThrows mismatch on the method '%s'\nDeclared: %s\nActually thrown: %s\n",
                    method.getDeclarationAsString(),
                    throwsExceptions,
                    thrownExceptions);
        }
    }
}

package io.quarkus.picocli.runtime.annotations;

import jakarta.enterprise.util.AnnotationLiteral;

/**
 * Literal of the @TopCommand qualifier, the one HelmCommand_Bean lists and the main looks up.
 */
public final class TopCommand_ArcAnnotationLiteral extends AnnotationLiteral<TopCommand> implements TopCommand {

    public static final TopCommand_ArcAnnotationLiteral INSTANCE = new TopCommand_ArcAnnotationLiteral();
}

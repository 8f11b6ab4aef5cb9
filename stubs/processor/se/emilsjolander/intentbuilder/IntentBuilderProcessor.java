// Replaces IntentBuilder's annotation processor (se.emilsjolander, not served): writes <Activity>IntentBuilder
// with the required extras (no @Nullable) as constructor parameters, a setter per @Nullable extra, build and inject.
package se.emilsjolander.intentbuilder;

import java.io.IOException;
import java.io.Writer;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import javax.annotation.processing.AbstractProcessor;
import javax.annotation.processing.RoundEnvironment;
import javax.lang.model.SourceVersion;
import javax.lang.model.element.AnnotationMirror;
import javax.lang.model.element.Element;
import javax.lang.model.element.ElementKind;
import javax.lang.model.element.TypeElement;
import javax.tools.Diagnostic;

public class IntentBuilderProcessor extends AbstractProcessor {

    @Override
    public Set<String> getSupportedAnnotationTypes() {
        return Set.of(IntentBuilder.class.getName(), Extra.class.getName());
    }

    @Override
    public SourceVersion getSupportedSourceVersion() {
        return SourceVersion.latestSupported();
    }

    @Override
    public boolean process(Set<? extends TypeElement> annotations, RoundEnvironment env) {
        for (Element element : env.getElementsAnnotatedWith(IntentBuilder.class)) {
            try {
                write((TypeElement) element);
            } catch (IOException e) {
                processingEnv.getMessager().printMessage(Diagnostic.Kind.ERROR, e.toString(), element);
            }
        }
        return true;
    }

    private void write(TypeElement activity) throws IOException {
        String pkg = processingEnv.getElementUtils().getPackageOf(activity).getQualifiedName().toString();
        String act = activity.getSimpleName().toString();
        String name = act + "IntentBuilder";
        TypeElement parcelable = processingEnv.getElementUtils().getTypeElement("android.os.Parcelable");
        List<Element> required = new ArrayList<>();
        List<Element> optional = new ArrayList<>();
        for (Element field : activity.getEnclosedElements()) {
            if (field.getKind() == ElementKind.FIELD && field.getAnnotation(Extra.class) != null) {
                (isNullable(field) ? optional : required).add(field);
            }
        }
        StringBuilder s = new StringBuilder();
        if (!pkg.isEmpty()) {
            s.append("package ").append(pkg).append(";\n\n");
        }
        s.append("@SuppressWarnings({\"unchecked\", \"deprecation\"})\npublic final class ").append(name).append(" {\n");
        List<String> params = new ArrayList<>();
        StringBuilder assign = new StringBuilder();
        for (Element f : required) {
            params.add(f.asType() + " " + f.getSimpleName());
            assign.append("        this.").append(f.getSimpleName()).append(" = ").append(f.getSimpleName()).append(";\n");
        }
        for (Element f : required) {
            s.append("    private final ").append(f.asType()).append(' ').append(f.getSimpleName()).append(";\n");
        }
        for (Element f : optional) {
            s.append("    private ").append(f.asType()).append(' ').append(f.getSimpleName()).append(";\n");
        }
        s.append("\n    public ").append(name).append('(').append(String.join(", ", params)).append(") {\n")
                .append(assign).append("    }\n");
        for (Element f : optional) {
            s.append("\n    public ").append(name).append(' ').append(key(f)).append('(').append(f.asType()).append(" value) {\n")
                    .append("        this.").append(f.getSimpleName()).append(" = value;\n        return this;\n    }\n");
        }
        s.append("\n    public android.content.Intent build(android.content.Context context) {\n")
                .append("        android.content.Intent intent = new android.content.Intent(context, ").append(act).append(".class);\n");
        List<Element> all = new ArrayList<>(required);
        all.addAll(optional);
        for (Element f : all) {
            // A class that is both Parcelable and Serializable would make putExtra ambiguous.
            String cast = parcelable != null && processingEnv.getTypeUtils().isAssignable(f.asType(), parcelable.asType()) ? "(android.os.Parcelable) " : "";
            s.append("        intent.putExtra(\"").append(key(f)).append("\", ").append(cast).append("this.").append(f.getSimpleName()).append(");\n");
        }
        s.append("        return intent;\n    }\n\n    public static void inject(android.content.Intent intent, ").append(act).append(" activity) {\n")
                .append("        android.os.Bundle extras = intent.getExtras();\n        if (extras == null) {\n            return;\n        }\n");
        for (Element f : all) {
            s.append("        if (extras.containsKey(\"").append(key(f)).append("\")) {\n            activity.").append(f.getSimpleName())
                    .append(" = (").append(f.asType()).append(") extras.get(\"").append(key(f)).append("\");\n        }\n");
        }
        s.append("    }\n}\n");
        try (Writer writer = processingEnv.getFiler().createSourceFile(pkg.isEmpty() ? name : pkg + "." + name, activity).openWriter()) {
            writer.write(s.toString());
        }
    }

    private static String key(Element field) {
        String key = field.getAnnotation(Extra.class).value();
        return key.isEmpty() ? field.getSimpleName().toString() : key;
    }

    private static boolean isNullable(Element field) {
        for (AnnotationMirror mirror : field.getAnnotationMirrors()) {
            if (mirror.getAnnotationType().asElement().getSimpleName().contentEquals("Nullable")) {
                return true;
            }
        }
        return false;
    }
}

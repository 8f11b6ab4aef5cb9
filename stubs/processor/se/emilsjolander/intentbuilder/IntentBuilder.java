// Replaces IntentBuilder's annotation (se.emilsjolander, not served): marks an Activity to get a <Activity>IntentBuilder.
package se.emilsjolander.intentbuilder;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.CLASS)
@Target(ElementType.TYPE)
public @interface IntentBuilder {
}

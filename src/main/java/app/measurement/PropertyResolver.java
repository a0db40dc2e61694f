/*
 * Declares one lookup that maps a package name and a property name to a string value.
 */
package app.measurement;

public interface PropertyResolver {
    String resolve(String packageName, String propertyName);
}

/*
 * Single-method contract that takes a model class and its CreationExtras and returns a
 * ModelFactory.
 */
package factory;

import app.descriptor.CreationExtras;

public interface ModelFactory {

    ModelFactory create(Class modelClass, CreationExtras extras);
}

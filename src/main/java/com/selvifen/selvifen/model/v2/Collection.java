package com.selvifen.selvifen.model.v2;

/**
 * A collection as listed inside a category on the home screen. Same JSON as
 * Collections.Collection (id, name, description, media and the rest), whose fields it inherits.
 */
public class Collection extends com.selvifen.selvifen.model.v2.Collections.Collection {
}

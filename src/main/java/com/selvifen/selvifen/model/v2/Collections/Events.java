package com.selvifen.selvifen.model.v2.Collections;

/**
 * Upload events of a source file. No caller reads them yet.
 */
public class Events {
}

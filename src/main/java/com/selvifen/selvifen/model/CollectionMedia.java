package com.selvifen.selvifen.model;

/**
 * Media of a v1 Collection. No caller reads its contents yet.
 */
public class CollectionMedia {
}

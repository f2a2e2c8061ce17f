package com.selvifen.selvifen.model;

/**
 * Body of the v1 artwork reorder call. No caller builds it yet.
 */
public class ArtworkOrder {
}

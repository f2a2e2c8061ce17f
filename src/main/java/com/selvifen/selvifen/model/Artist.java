package com.selvifen.selvifen.model;

/**
 * An artist of the v1 endpoints; same JSON as the v2 Artists.Artist, whose fields it inherits.
 */
public class Artist extends com.selvifen.selvifen.model.v2.Artists.Artist {
}

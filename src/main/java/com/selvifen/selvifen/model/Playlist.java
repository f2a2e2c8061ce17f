package com.selvifen.selvifen.model;

/**
 * A playlist of the v1 endpoints. No caller reads its contents yet.
 */
public class Playlist {
}

package com.selvifen.selvifen.model;

/**
 * Reply of the v1 artist follow check. No caller reads its contents yet.
 */
public class ArtistFollowingStatus {
}

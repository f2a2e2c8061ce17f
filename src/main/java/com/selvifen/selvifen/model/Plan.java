package com.selvifen.selvifen.model;

/**
 * One plan of GET /plans. No caller reads its contents yet.
 */
public class Plan {
}

package com.selvifen.selvifen.model.v2.Pricing;

/**
 * INSTALLATION's in-home price entry. No caller reads its contents yet.
 */
public class InHome {
}
